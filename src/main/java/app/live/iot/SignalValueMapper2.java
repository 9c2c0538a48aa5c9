/*
 * Raw function adapter that casts its argument to LiveSignalInfo and returns
 * BinSignalSettingManager.getChildSignals applied to it.
 */
package app.live.iot;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Function;

public final class SignalValueMapper2 implements Function {
    @Override
    public final Object apply(Object obj) {
        return BinSignalSettingManager.getChildSignals((LiveSignalInfo) obj);
    }
}
