/*
 * Casts the input to ChargerDeviceApi and returns PileSignalSettingViewModel.queryMeterOnline for
 * that api, so each incoming api becomes its query result.
 */
package app.mapper;

import app.renbedor.api.ChargerDeviceApi;
import io.reactivex.rxjava3.functions.Function;

public final class DeviceListMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        ChargerDeviceApi chargerDeviceApi = (ChargerDeviceApi) obj;
        return PileSignalSettingViewModel.queryMeterOnline(chargerDeviceApi);
    }
}
