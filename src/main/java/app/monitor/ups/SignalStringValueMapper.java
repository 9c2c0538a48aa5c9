/*
 * Casts each element to SignalValue and returns its stringValue(); unlike the raw sibling mappers,
 * its declared result type is String.
 */
package app.monitor.ups;

import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.function.Function;

public final class SignalStringValueMapper implements Function<Object, String> {
    public SignalStringValueMapper() {}

    @Override
    public final String apply(Object value) {
        return ((SignalValue) value).stringValue();
    }
}
