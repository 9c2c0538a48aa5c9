package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Function;

/**
 * Maps a ChargeHostSignalInfo to its soft address via ChargeHostSignalPage.
 */
public final class SignalInfoLookupFunction implements Function {
    public SignalInfoLookupFunction() {}

    @Override
    public final Object apply(Object o) {
        return SetupGunNumberFragment.getSoftAddress((ChargeHostSignalInfo) o);
    }
}
