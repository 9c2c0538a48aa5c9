package app.communication.network;

import com.velrotia.app.platform.signalmanager.SignalService;

import com.velrotia.app.base.function.ThrowingFunction;

public final class SignalDataMapper implements ThrowingFunction {
    @Override
    public Object apply(Object service) throws Throwable {
        // The input must be a SignalService; any other type throws ClassCastException.
        return CommunicationNetworkViewModel.queryDeviceStatus((SignalService) service);
    }
}
