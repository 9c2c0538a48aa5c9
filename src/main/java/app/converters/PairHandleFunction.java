package app.converters;

import functions.ThrowingFunction;

/**
 * Handles the android.util.Pair via toBooleanResponse; its exceptions propagate.
 */
public final class PairHandleFunction implements ThrowingFunction {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.toBooleanResponse( (android.util.Pair) obj );
    }
}
