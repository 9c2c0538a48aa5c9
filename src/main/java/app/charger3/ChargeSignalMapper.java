/*
 * Maps a ChargeHostSignalInfo to the value LiveBinMonitorService.getSignalIdOf returns for it,
 * typed only as Object.
 */
package app.charger3;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Function;

public final class ChargeSignalMapper implements Function {
    public ChargeSignalMapper() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Object signalIdOf;
        // Any other input type throws ClassCastException at the cast rather than mapping to null.
        signalIdOf = LiveBinMonitorService.getSignalIdOf((ChargeHostSignalInfo) obj);
        return signalIdOf;
    }
}
