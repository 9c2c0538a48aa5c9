package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.startPowerFallback; the input must be a Throwable.
 */
public final class StartPowerFailureMapper implements ThrowingFunction {
    public StartPowerFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.startPowerFallback((Throwable) input);
    }
}
