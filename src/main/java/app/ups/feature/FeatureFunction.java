/*
 * Function adapter for Optional.map chains: casts its input to SupportFeature, registers the 240V
 * feature flag on it and returns TRUE.
 */
package app.ups.feature;

import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.function.Function;

/**
 * 特性功能
 */
public final class FeatureFunction implements Function {
    public FeatureFunction() {}

    @Override
    public final Object apply(Object t) {
        return Ups2000Features.enable240VFeature((SupportFeature) t);
    }
}
