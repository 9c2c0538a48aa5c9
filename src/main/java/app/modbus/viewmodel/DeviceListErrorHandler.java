package app.modbus.viewmodel;

/**
 * Delegates to onDeviceListError, so any throwable becomes a logged empty list.
 */
public final class DeviceListErrorHandler implements kj.o_2 {
    public DeviceListErrorHandler() {
    }

    public DeviceListErrorHandler(int i) {
    }

    @Override
    public final Object apply(Object arg) throws Throwable {
        return ModbusConfigViewModel.onDeviceListError((Throwable) arg);
    }
}
