/*
 * Raw Function that maps each SignalKey to its signal id for use in streams.
 */
package app.modbus;

import com.velrotia.app.platform.signalmanager.SignalKey;

import java.util.function.Function;

public final class SignalIdMapper implements Function {
    public SignalIdMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((SignalKey) obj).getSignalId();
    }
}
