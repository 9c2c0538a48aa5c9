/*
 * Maps a SignalDefinition to the value of its id() accessor; any other argument type throws
 * ClassCastException.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalDefinition;

import java.util.function.Function;

public final class SignalIdMapper implements Function {
    public SignalIdMapper() {}

    @Override
    public Object apply(Object param) {
        return ((SignalDefinition) param).id();
    }
}
