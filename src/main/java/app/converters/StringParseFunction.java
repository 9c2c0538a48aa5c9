package app.converters;

import functions.ThrowingFunction;

/**
 * Parses the String with LiveHttpAlarmService.parseString; exceptions propagate.
 */
public final class StringParseFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpAlarmService.parseString( (String) obj );
    }
}
