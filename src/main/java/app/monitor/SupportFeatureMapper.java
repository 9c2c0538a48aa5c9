/*
 * Maps each SupportFeature to the result of UpsUserService.isDev240vSupported; any other input
 * throws ClassCastException.
 */
package app.monitor;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Function;

public final class SupportFeatureMapper implements Function {
    public SupportFeatureMapper() {}

    @Override
    public final Object apply(Object obj) {
        return UpsUserService.isDev240vSupported((SupportFeature) obj);
    }
}
