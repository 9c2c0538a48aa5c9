/*
 * Raw java.util.Function adapter that casts each input to SignalValue and returns
 * LiBatteryViewModel.isOpSuccess for it.
 */
package app.battery;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

public final class SignalMapFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return LiBatteryViewModel.isOpSuccess((SignalValue) obj);
    }
}
