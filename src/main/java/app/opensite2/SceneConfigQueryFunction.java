package app.opensite2;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns a service emitted upstream into its scene query: the judged scene names, the first of
 * which is the site's scene.
 */
public final class SceneConfigQueryFunction implements Function {
    public SceneConfigQueryFunction() {
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).queryDeviceTypes();
    }
}
