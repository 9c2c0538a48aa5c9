/*
 * Maps a ChargeHostSignalInfo to its string signal value by delegating to
 * SetupGunNumberFragment.getSigValueOf, so the lookup can be passed wherever a
 * java.util.function.Function is expected.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Function;

/**
 * charge host signal
 */
public final class ChargeHostSignalFunction implements Function<ChargeHostSignalInfo, String> {
    public ChargeHostSignalFunction() {
    }

    @Override
    public String apply(ChargeHostSignalInfo info) {
        return SetupGunNumberFragment.getSigValueOf(info);
    }
}
