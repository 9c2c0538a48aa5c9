/*
 * Maps a ConfigSignalInfo to its signal id as a String through String.valueOf, giving a text key
 * per signal.
 */
package app.configuration.functions;

import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;

import java.util.function.Function;

/**
 * Function
 */
public final class ConfigSignalInfoFunction implements Function {
    public ConfigSignalInfoFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str;
        str = String.valueOf(((ConfigSignalInfo) obj).getSignalId());
        return str;
    }
}
