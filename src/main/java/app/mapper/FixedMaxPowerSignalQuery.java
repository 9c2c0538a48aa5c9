package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.queryFixedMaxPowerSignal; any input that is not a
 * ChargerControlApi throws ClassCastException.
 */
public final class FixedMaxPowerSignalQuery implements Function {
    public FixedMaxPowerSignalQuery() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.queryFixedMaxPowerSignal((ChargerControlApi) input);
    }
}
