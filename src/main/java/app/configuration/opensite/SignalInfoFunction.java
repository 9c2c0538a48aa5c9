/*
 * Maps a ChargeHostSignalInfo element to its signal info via getSignalInfo; any other element type
 * throws ClassCastException.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Function;

public final class SignalInfoFunction implements Function<Object, Object> {
    public SignalInfoFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((ChargeHostSignalInfo) obj).getSignalInfo();
    }
}
