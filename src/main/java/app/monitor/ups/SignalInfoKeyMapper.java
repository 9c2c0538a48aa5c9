/*
 * Maps a SignalKey to the string buildInfoKey forms from its moc id and signal id, used for
 * ordering.
 */
package app.monitor.ups;

import com.velrotia.app.platform.signalmanager.SignalKey;

import java.util.function.Function;

public final class SignalInfoKeyMapper implements Function {
    public SignalInfoKeyMapper() {}

    @Override
    public final Object apply(Object value) {
        return UpsMonitorDataManager.buildInfoKey((SignalKey) value);
    }
}
