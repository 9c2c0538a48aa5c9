package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.startPowerFallback; the input must be a Throwable.
 */
public final class StartPowerFailureMapper implements Function {
    public StartPowerFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.startPowerFallback((Throwable) input);
    }
}
