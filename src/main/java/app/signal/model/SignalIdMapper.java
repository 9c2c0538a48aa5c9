/*
 * Raw Function that casts its input to SignalDefinition and returns its signalId field; any other
 * input throws ClassCastException.
 */
package app.signal.model;

import java.util.function.Function;

public final class SignalIdMapper implements Function {
    public SignalIdMapper() {}

    @Override
    public final Object apply(Object obj) {
        SignalDefinition signalDefinition = (SignalDefinition) obj;
        return signalDefinition.signalId;
    }
}
