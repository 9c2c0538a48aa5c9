package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.queryDynamicPowerSignal; any input that is not a
 * ChargerControlApi throws ClassCastException.
 */
public final class DynamicPowerValueCheck implements ThrowingFunction {
    public DynamicPowerValueCheck() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.queryDynamicPowerSignal((ChargerControlApi) input);
    }
}
