/*
 * Standard Java Function that casts its argument to ChargeHostSignalInfo and returns whatever
 * LiveBinMonitorService.mapChargeHostSignal builds from it.
 */
package app.charger3;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Function;

public final class ChargeHostSignalMapper3 implements Function {
    @Override
    public final Object apply(Object obj) {
        return LiveBinMonitorService.mapChargeHostSignal((ChargeHostSignalInfo) obj);
    }
}
