/*
 * Function that returns getDeviceId of a LiveSignalInfo argument; a null argument throws
 * NullPointerException.
 */
package app.charger3;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Function;

public final class SignalDeviceIdGetter implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((LiveSignalInfo) obj).getDeviceId();
    }
}
