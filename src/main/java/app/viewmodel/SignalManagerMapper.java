/*
 * Function adapter that casts its input to SignalDefinition and returns the value
 * ConfigViewModel.getDeviceIdValue derives from it.
 */
package app.viewmodel;

import com.velrotia.app.platform.signalmanager.SignalDefinition;

import java.util.function.Function;

public final class SignalManagerMapper implements Function {
    public SignalManagerMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ConfigViewModel.getDeviceIdValue((SignalDefinition) obj);
    }
}
