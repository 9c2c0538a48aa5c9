/*
 * Maps a SignalDefinition to the result of SignalInfoHelper.loadSignal; input of any other type
 * throws ClassCastException.
 */
package app.charger3;

import app.charge.signal.SignalInfoHelper;
import app.signal.model.SignalDefinition;

import java.util.function.Function;

public final class DeviceInfoFunction implements Function {
    public DeviceInfoFunction() {}

    @Override
    public final Object apply(Object obj) {
        return SignalInfoHelper.loadSignal((SignalDefinition) obj);
    }
}
