package app.converters;

import functions.ThrowingFunction;

/**
 * Handles the android.util.Pair via handlePair; its exceptions propagate.
 */
public final class PairHandleFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.handlePair( (android.util.Pair) obj );
    }
}
