/*
 * Adapts SetupGunNumberFragment.getDeviceIdForInfo to a raw java.util.function.Function for
 * mapping signal info to a device id.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Function;

/**
 * Function forwarding to SetupGunNumberFragment.getDeviceIdForInfo. Input must be a
 * ChargeHostSignalInfo.
 */
public final class SignalDeviceIdFunction implements Function {
    public SignalDeviceIdFunction() {}

    @Override
    public final Object apply(Object obj) {
        // Any other input type makes the cast throw ClassCastException.
        return SetupGunNumberFragment.getDeviceIdForInfo((ChargeHostSignalInfo) obj);
    }
}
