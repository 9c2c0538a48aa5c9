package app.galvarex;

import app.charge.signal.SignalInfoHelper;
import app.signal.model.SignalDefinition;

import java.util.function.Function;

public final class ProxyConverter implements Function {
    public ProxyConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        // Converts a SignalDefinition into signal info via SignalInfoHelper.
        return SignalInfoHelper.createSignalInfo((SignalDefinition) obj);
    }
}
