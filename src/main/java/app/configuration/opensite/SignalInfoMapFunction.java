package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Function;

/**
 * Maps a ChargeHostSignalInfo to its device id via ChargeHostSignalPage.
 */
public final class SignalInfoMapFunction implements Function {
    public SignalInfoMapFunction() {}

    @Override
    public final Object apply(Object o) {
        return SetupGunNumberFragment.getDeviceId((ChargeHostSignalInfo) o);
    }
}
