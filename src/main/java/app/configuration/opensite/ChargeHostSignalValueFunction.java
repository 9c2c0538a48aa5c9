/*
 * Maps a charge-host signal to the string from its getSignalEnumValue, for use in stream or
 * Optional mapping chains.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Function;

public final class ChargeHostSignalValueFunction implements Function<ChargeHostSignalInfo, String> {
    @Override
    public String apply(ChargeHostSignalInfo signalInfo) {
        return signalInfo.getSignalEnumValue();
    }
}
