package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.queryGunWireCurrent; the input must be a ChargerControlApi.
 */
public final class GunWireCurrentQuery implements ThrowingFunction {
    public GunWireCurrentQuery() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.queryGunWireCurrent((ChargerControlApi) input);
    }
}
