package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.queryInverterPower; the input must be a ChargerControlApi.
 */
public final class InverterPowerQuery implements Function {
    public InverterPowerQuery() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.queryInverterPower((ChargerControlApi) input);
    }
}
