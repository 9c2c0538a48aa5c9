/*
 * Stateless java.util.function.Function that reads the device id of a ChargeHostSignalInfo through
 * LiveBinMonitorService; any other input throws ClassCastException.
 */
package app.charger3;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Function;

public final class ChargeHostSignalMapper2 implements Function {
    public ChargeHostSignalMapper2() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiveBinMonitorService.extractDeviceId((ChargeHostSignalInfo) obj);
    }
}
