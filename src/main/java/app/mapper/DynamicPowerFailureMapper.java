package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.dynamicPowerControlFallback; the input must be a Throwable.
 */
public final class DynamicPowerFailureMapper implements Function {
    public DynamicPowerFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.dynamicPowerControlFallback((Throwable) input);
    }
}
