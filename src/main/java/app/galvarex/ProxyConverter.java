/*
 * A typed Function that turns each SignalDefinition into a ChargeHostSignalInfo by delegating to
 * SignalInfoHelper.createSignalInfo, with no logic of its own.
 */
package app.galvarex;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import app.charge.signal.SignalInfoHelper;
import app.signal.model.SignalDefinition;

import java.util.function.Function;

public final class ProxyConverter implements Function<SignalDefinition, ChargeHostSignalInfo> {
    public ProxyConverter() {
    }

    @Override
    public final ChargeHostSignalInfo apply(SignalDefinition obj) {
        return SignalInfoHelper.createSignalInfo(obj);
    }
}
