/*
 * RxJava Function that hands a ChargerControlApi to UpgradeViewModel.requestUpgradeStatus.
 * Anything it throws becomes a stream error.
 */
package app.upgrade.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceStatusMapper implements Function {
    public Object apply(Object o) throws Throwable {
        return UpgradeViewModel.requestUpgradeStatus((ChargerControlApi) o);
    }
}
