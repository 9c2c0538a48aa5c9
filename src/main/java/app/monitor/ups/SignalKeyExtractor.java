/*
 * Maps a SignalValue to the string buildSignalKey forms from its moc id and id, the key in
 * toSignalMapByKey.
 */
package app.monitor.ups;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

public final class SignalKeyExtractor implements Function {
    public SignalKeyExtractor() {}

    @Override
    public final Object apply(Object value) {
        return UpsMonitorDataManager.buildSignalKey((SignalValue) value);
    }
}
