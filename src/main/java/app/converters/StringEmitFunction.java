package app.converters;

import functions.ThrowingFunction;

/**
 * Emits via LiveHttpSignalService.emitString; exceptions propagate out of apply.
 */
public final class StringEmitFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpSignalService.emitString( (String) obj );
    }
}
