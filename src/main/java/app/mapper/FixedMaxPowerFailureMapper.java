package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.fixedMaxChargingPowerFallback; the input must be a Throwable.
 */
public final class FixedMaxPowerFailureMapper implements Function {
    public FixedMaxPowerFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.fixedMaxChargingPowerFallback((Throwable) input);
    }
}
