/*
 * RxJava Function that casts each input to OpenSiteService and returns its queryDeviceCount
 * result.
 */
package app.configuration.opensite;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

public final class StatusValueFunction implements Function {
    public StatusValueFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).queryDeviceCount();
    }
}
