package app.converters;

import functions.ThrowingFunction;

/**
 * Prepares the String via prepareString; its exceptions propagate.
 */
public final class StringPrepareFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpSignalService.prepareString( (String) obj );
    }
}
