/*
 * RxJava error function that logs the throwable through the view model and substitutes an empty
 * device list.
 */
package app.modbus.viewmodel;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceListErrorHandler implements Function {
    public DeviceListErrorHandler() {
    }

    @Override
    public final Object apply(Object arg) throws Throwable {
        return ModbusConfigViewModel.onDeviceListError((Throwable) arg);
    }
}
