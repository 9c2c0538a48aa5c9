/*
 * Tests an android.util.Pair input with LiveHttpFileManager.checkPair and returns its verdict.
 */
package app.converters;

import java.util.function.Predicate;

public final class PairCheckPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpFileManager.checkPair( (android.util.Pair) obj );
    }
}
