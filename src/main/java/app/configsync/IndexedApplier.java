/*
 * RxJava function that calls queryIpdConfig on the given OpenSiteService, using the index fixed at
 * construction, and returns that call's result.
 */
package app.configsync;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

public final class IndexedApplier implements Function {
    public final int index;

    public IndexedApplier(int index) {
        this.index = index;
    }

    @Override
    public final Object apply(Object openSiteService) {
        int index = this.index;
        return ((OpenSiteService) openSiteService).queryIpdConfig(index);
    }
}
