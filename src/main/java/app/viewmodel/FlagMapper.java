/*
 * Rx function that casts its input to OpenSiteService and calls importConfigFile with the boolean
 * captured at construction, returning that call's result.
 */
package app.viewmodel;

import io.reactivex.rxjava3.functions.Function;

import app.opensite.OpenSiteService;

public final class FlagMapper implements Function {
    public final boolean flag;

    public FlagMapper(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object apply(Object service) {
        boolean flag = this.flag;
        return ((OpenSiteService) service).importConfigFile(flag);
    }
}
