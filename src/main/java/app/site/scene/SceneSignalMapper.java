package app.site.scene;

import com.velrotia.app.platform.signalmanager.SignalService;

import functions.ThrowingFunction;

/**
 * Adapts a SignalService to SiteSceneViewModel.applyQueryScenes for function chains.
 */
public final class SceneSignalMapper implements ThrowingFunction {
    public SceneSignalMapper() {}

    @Override
    public final Object apply(final Object obj) {
        return SiteSceneViewModel.applyQueryScenes((SignalService) obj);
    }

    /**
     * The int is ignored, so both constructors build the same stateless instance.
     */
    public SceneSignalMapper(int i) {}
}
