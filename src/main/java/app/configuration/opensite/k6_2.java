package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Function;

/**
 * Function forwarding to SetupGunNumberFragment.isSignalOnCopy. Input must be a
 * ChargeHostSignalInfo.
 */
public final class k6_2 implements Function {
    public k6_2() {}

    @Override
    public final Object apply(Object obj) {
        return SetupGunNumberFragment.isSignalOnCopy((ChargeHostSignalInfo) obj);
    }
}
