/*
 * RxJava Function that hands a SignalService to LiBatteryViewModel.mapSignalValue and returns its
 * result, passing any Throwable on to the stream.
 */
package app.battery;

import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.functions.Function;

public final class SignalValueMapper implements Function {
    public SignalValueMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiBatteryViewModel.mapSignalValue((SignalService) obj);
    }
}
