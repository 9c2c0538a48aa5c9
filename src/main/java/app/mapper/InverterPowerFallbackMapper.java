package app.mapper;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.inverterPowerFallback; the input must be a Throwable or
 * the cast throws.
 */
public final class InverterPowerFallbackMapper implements ThrowingFunction {
    public InverterPowerFallbackMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.inverterPowerFallback((Throwable) input);
    }
}
