/*
 * RxJava function that replaces an OpenSiteService with its getToken result; setGuideSiteName
 * flatMaps through it.
 */
package app.site.scene;

import io.reactivex.rxjava3.functions.Function;

import app.opensite.OpenSiteService;

public final class TokenExtractor implements Function {
    @Override
    public final Object apply(Object openSiteService) {
        return ((OpenSiteService) openSiteService).getToken();
    }
}
