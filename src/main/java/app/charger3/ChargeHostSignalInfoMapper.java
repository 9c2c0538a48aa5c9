/*
 * Stateless java.util.function.Function that reads the signal value out of a ChargeHostSignalInfo
 * through LiveBinMonitorService; any other input throws ClassCastException.
 */
package app.charger3;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Function;

public final class ChargeHostSignalInfoMapper implements Function {
    public ChargeHostSignalInfoMapper() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return LiveBinMonitorService.extractSigValue((ChargeHostSignalInfo) obj);
    }
}
