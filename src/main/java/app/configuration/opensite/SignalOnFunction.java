/*
 * Function adapter that casts its input to ChargeHostSignalInfo and returns
 * SetupGunNumberFragment.isSignalOnCopy's result; other types throw ClassCastException.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Function;

public final class SignalOnFunction implements Function {
    public SignalOnFunction() {}

    @Override
    public final Object apply(Object obj) {
        return SetupGunNumberFragment.isSignalOnCopy((ChargeHostSignalInfo) obj);
    }
}
