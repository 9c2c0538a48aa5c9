package app.converters;

import io.reactivex.rxjava3.functions.Function;

/**
 * Handles the android.util.Pair via toBooleanResponse; its exceptions propagate.
 */
public final class PairHandleFunction implements Function {
    @Override
    public final Object apply( Object obj ) throws Throwable {
        return LiveHttpGeneralService.toBooleanResponse( (android.util.Pair) obj );
    }
}
