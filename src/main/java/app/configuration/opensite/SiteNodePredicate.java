/*
 * Raw Predicate that casts each element to an RxJava Disposable and leaves the test to
 * ParamsConfigFragment.isNotDisposedCheck; any other type throws ClassCastException.
 */
package app.configuration.opensite;

import java.util.function.Predicate;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SiteNodePredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ParamsConfigFragment.isNotDisposedCheck((Disposable) obj);
    }
}
