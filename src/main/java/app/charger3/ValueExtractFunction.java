package app.charger3;

import app.live.ServiceLocator;

import java.util.function.Function;

/**
 * Maps a ServiceLocator to the result of LiveBinPlatformService.getPlatformServiceApi; input must
 * be a ServiceLocator.
 */
public final class ValueExtractFunction implements Function {
    public ValueExtractFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveBinPlatformService.getPlatformServiceApi((ServiceLocator) obj);
    }
}
