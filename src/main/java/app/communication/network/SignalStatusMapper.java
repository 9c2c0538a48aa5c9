/*
 * RxJava function that passes a SignalService to the static
 * CommunicationNetworkViewModel.queryConnectNmsMode and returns its result; anything that call
 * throws propagates through apply.
 */
package app.communication.network;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalStatusMapper implements Function {
    public SignalStatusMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return CommunicationNetworkViewModel.queryConnectNmsMode((SignalService) obj);
    }
}
