/*
 * RxJava Function that, applied to an OpenSiteService, exports configuration with the string and
 * flag captured at construction and returns that call's result.
 */
package app.viewmodel;

import app.opensite.OpenSiteService;
import io.reactivex.rxjava3.functions.Function;

public final class StringBooleanQueryFunction implements Function {
    public final String text;
    public final boolean flag;

    public StringBooleanQueryFunction(String text, boolean flag) {
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).exportConfig(this.text, this.flag);
    }
}
