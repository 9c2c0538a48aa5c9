package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.queryFixedMaxPowerSignal; any input that is not a
 * ChargerControlApi throws ClassCastException.
 */
public final class FixedMaxPowerSignalQuery implements ThrowingFunction {
    public FixedMaxPowerSignalQuery() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.queryFixedMaxPowerSignal((ChargerControlApi) input);
    }
}
