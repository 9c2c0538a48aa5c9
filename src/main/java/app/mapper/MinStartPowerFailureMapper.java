package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.minStartPowerLimitFallback; the input must be a Throwable.
 */
public final class MinStartPowerFailureMapper implements ThrowingFunction {
    public MinStartPowerFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.minStartPowerLimitFallback((Throwable) input);
    }
}
