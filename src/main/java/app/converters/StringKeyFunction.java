package app.converters;

import functions.ThrowingFunction;

/**
 * Derives a key from the String with keyFromString; its exceptions propagate.
 */
public final class StringKeyFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpAlarmService.keyFromString( (String) obj );
    }
}
