package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.inverterPowerFallback; the input must be a Throwable or
 * the cast throws.
 */
public final class InverterPowerFallbackMapper implements Function {
    public InverterPowerFallbackMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.inverterPowerFallback((Throwable) input);
    }
}
