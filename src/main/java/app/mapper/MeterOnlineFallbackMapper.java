package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.handleMeterOnlineFallback; the input must be a Throwable or the
 * cast throws.
 */
public final class MeterOnlineFallbackMapper implements ThrowingFunction {
    public MeterOnlineFallbackMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.handleMeterOnlineFallback((Throwable) input);
    }
}
