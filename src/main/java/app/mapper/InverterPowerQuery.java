package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.queryInverterPower; the input must be a ChargerControlApi.
 */
public final class InverterPowerQuery implements ThrowingFunction {
    public InverterPowerQuery() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.queryInverterPower((ChargerControlApi) input);
    }
}
