package app.mapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.handleDefaultFloatFailure; the input must be a Throwable.
 */
public final class DefaultFloatFailureMapper implements Function {
    public DefaultFloatFailureMapper() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.fixedMaxChargingPowerFallback((Throwable) input);
    }
}
