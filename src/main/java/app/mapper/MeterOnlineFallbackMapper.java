package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.handleMeterOnlineFallback; the input must be a Throwable or the
 * cast throws.
 */
public final class MeterOnlineFallbackMapper implements Function {
    public MeterOnlineFallbackMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.handleMeterOnlineFallback((Throwable) input);
    }
}
