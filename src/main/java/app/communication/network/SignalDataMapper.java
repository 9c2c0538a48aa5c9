/*
 * RxJava function that maps a SignalService to CommunicationNetworkViewModel.queryDeviceStatus's
 * result, which does all the work.
 */
package app.communication.network;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalDataMapper implements Function {
    @Override
    public Object apply(Object service) throws Throwable {
        return CommunicationNetworkViewModel.queryDeviceStatus((SignalService) service);
    }
}
