package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.queryDynamicPowerSignal; any input that is not a
 * ChargerControlApi throws ClassCastException.
 */
public final class DynamicPowerValueCheck implements Function {
    public DynamicPowerValueCheck() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.queryDynamicPowerSignal((ChargerControlApi) input);
    }
}
