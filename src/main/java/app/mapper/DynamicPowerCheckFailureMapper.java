package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.dynamicPowerSignalFallback; the input must be a Throwable.
 */
public final class DynamicPowerCheckFailureMapper implements ThrowingFunction {
    public DynamicPowerCheckFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.dynamicPowerSignalFallback((Throwable) input);
    }
}
