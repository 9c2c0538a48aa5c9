package app.converters;

import functions.ThrowingFunction;

/**
 * Decodes the String via decodeString; exceptions propagate out of apply.
 */
public final class StringDecodeFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpSignalService.decodeString( (String) obj );
    }
}
