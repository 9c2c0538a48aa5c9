/*
 * Maps a LiveSignalInfo element to its signal value for stream mapping; any other element type
 * throws ClassCastException.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Function;

public final class SigValueFunction implements Function<Object, Object> {
    public SigValueFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((LiveSignalInfo) obj).getSigValue();
    }
}
