package app.monitor;

import com.velrotia.app.platform.signalmanager.SignalService;

import kj.o_2;

public final class SignalMapper implements o_2 {
    public SignalMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Any input other than a SignalService throws ClassCastException here.
        return ModbusLogFileService.resolveSource((SignalService) obj);
    }

    public SignalMapper(int i) {}
}
