/*
 * Implements java.util.function.Function rather than the RxJava one; any input that is not a
 * ServiceLocator makes the cast throw ClassCastException.
 */
package app.charger3;

import app.live.ServiceLocator;

import java.util.function.Function;

/**
 * Adapter that maps a ServiceLocator through LiveBinPlatformService.getPlatformServiceApi.
 */
public final class ResultMapper implements Function {
    public ResultMapper() {}

    @Override
    public final Object apply(Object obj) {
        return LiveBinPlatformService.getPlatformServiceApi((ServiceLocator) obj);
    }
}
