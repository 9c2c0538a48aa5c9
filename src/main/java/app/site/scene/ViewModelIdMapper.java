/*
 * RxJava function mapping an OpenSiteService to its querySignals result; buildSignalBeans flatMaps
 * through it.
 */
package app.site.scene;

import io.reactivex.rxjava3.functions.Function;

import app.opensite.OpenSiteService;

public final class ViewModelIdMapper implements Function {
    @Override
    public final Object apply(Object openSiteService) {
        return ((OpenSiteService) openSiteService).querySignals();
    }
}
