package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.minStartPowerLimitFallback; the input must be a Throwable.
 */
public final class MinStartPowerFailureMapper implements Function {
    public MinStartPowerFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.minStartPowerLimitFallback((Throwable) input);
    }
}
