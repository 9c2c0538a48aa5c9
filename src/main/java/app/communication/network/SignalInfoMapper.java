/*
 * RxJava function that maps a SignalService to CommunicationNetworkViewModel.queryFeParamList's
 * result, which does all the work.
 */
package app.communication.network;

import io.reactivex.rxjava3.functions.Function;
import com.velrotia.app.platform.signalmanager.SignalService;

public final class SignalInfoMapper implements Function {
    @Override
    public Object apply(Object service) throws Throwable {
        return CommunicationNetworkViewModel.queryFeParamList((SignalService) service);
    }
}
