package app.converters;

import functions.ThrowingFunction;

/**
 * Hands the String to LiveHttpSignalService.lookupString; its exceptions propagate from apply.
 */
public final class LookupNbStringFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpSignalService.lookupString( (String) obj );
    }
}
