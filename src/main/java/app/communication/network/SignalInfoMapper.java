package app.communication.network;

import com.velrotia.app.base.function.ThrowingFunction;
import com.velrotia.app.platform.signalmanager.SignalService;

public final class SignalInfoMapper implements ThrowingFunction {
    @Override
    public Object apply(Object service) throws Throwable {
        // The input must be a SignalService; any other type throws ClassCastException.
        return CommunicationNetworkViewModel.queryFeParamList((SignalService) service);
    }
}
