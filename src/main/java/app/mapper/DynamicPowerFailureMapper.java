package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.dynamicPowerControlFallback; the input must be a Throwable.
 */
public final class DynamicPowerFailureMapper implements ThrowingFunction {
    public DynamicPowerFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.dynamicPowerControlFallback((Throwable) input);
    }
}
