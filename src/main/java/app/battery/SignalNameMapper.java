/*
 * Maps a SignalDefinition to its name(); the monitor fragment uses it to build its signal-name
 * list.
 */
package app.battery;

import com.velrotia.app.platform.signalmanager.SignalDefinition;

import java.util.function.Function;

public final class SignalNameMapper implements Function {

    public SignalNameMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((SignalDefinition) obj).name();
    }
}
