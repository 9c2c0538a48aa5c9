package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.fixedMaxChargingPowerFallback; the input must be a Throwable.
 */
public final class FixedMaxPowerFailureMapper implements ThrowingFunction {
    public FixedMaxPowerFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.fixedMaxChargingPowerFallback((Throwable) input);
    }
}
