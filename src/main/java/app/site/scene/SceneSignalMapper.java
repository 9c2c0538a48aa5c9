/*
 * Raw RxJava Function that casts its input to SignalService and returns the scene-query result for
 * it.
 */
package app.site.scene;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts a SignalService to SiteSceneViewModel.applyQueryScenes for function chains.
 */
public final class SceneSignalMapper implements Function {
    public SceneSignalMapper() {}

    @Override
    public final Object apply(final Object obj) {
        return SiteSceneViewModel.applyQueryScenes((SignalService) obj);
    }
}
