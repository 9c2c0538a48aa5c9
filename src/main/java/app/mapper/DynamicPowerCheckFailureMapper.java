package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.dynamicPowerSignalFallback; the input must be a Throwable.
 */
public final class DynamicPowerCheckFailureMapper implements Function {
    public DynamicPowerCheckFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.dynamicPowerSignalFallback((Throwable) input);
    }
}
