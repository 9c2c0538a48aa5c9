package app.mapper;

import app.renbedor.api.ChargerDeviceApi;

/**
 * Input must be a ChargerDeviceApi; the result comes from getHemsChildDevice.
 */
public final class DeviceListMapper implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        ChargerDeviceApi chargerDeviceApi = (ChargerDeviceApi) obj;
        return PileSignalSettingViewModel.queryMeterOnline(chargerDeviceApi);
    }
}
