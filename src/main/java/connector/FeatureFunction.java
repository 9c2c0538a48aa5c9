/*
 * Maps a SupportFeature to whether it reports the mixed-scenes feature, for use inside an Optional
 * chain.
 */
package connector;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Function;

public final class FeatureFunction implements Function {
    public FeatureFunction() {}

    @Override
    public final Object apply(Object obj) {
        return NetworkServiceConnector.isMixedScenesSupported((SupportFeature) obj);
    }
}
