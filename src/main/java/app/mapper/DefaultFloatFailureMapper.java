package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.handleDefaultFloatFailure; the input must be a Throwable.
 */
public final class DefaultFloatFailureMapper implements ThrowingFunction {
    public DefaultFloatFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.fixedMaxChargingPowerFallback((Throwable) input);
    }
}
