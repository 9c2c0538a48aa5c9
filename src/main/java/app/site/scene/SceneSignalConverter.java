/*
 * Raw RxJava Function that casts its input to SignalService and returns the scene-loading result
 * for it.
 */
package app.site.scene;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts a SignalService to SiteSceneViewModel.applyLoadScenes for function chains.
 */
public final class SceneSignalConverter implements Function {
    public SceneSignalConverter() {}

    @Override
    public final Object apply(final Object obj) {
        return SiteSceneViewModel.applyLoadScenes((SignalService) obj);
    }
}
