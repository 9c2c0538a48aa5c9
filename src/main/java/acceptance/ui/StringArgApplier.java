/*
 * An RxJava Function that holds one string; applying it to an OpenSiteService calls queryVersions
 * with that string and returns the result.
 */
package acceptance.ui;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

/**
 * 适配器，参数携带。
 */
public final class StringArgApplier implements Function {

    public final String arg;

    public StringArgApplier(String arg) {
        this.arg = arg;
    }

    @Override
    public final Object apply(Object service) {
        String arg = this.arg;
        return ((OpenSiteService) service).queryVersions(arg);
    }

}
