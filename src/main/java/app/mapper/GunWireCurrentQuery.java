package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.queryGunWireCurrent; the input must be a ChargerControlApi.
 */
public final class GunWireCurrentQuery implements Function {
    public GunWireCurrentQuery() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.queryGunWireCurrent((ChargerControlApi) input);
    }
}
