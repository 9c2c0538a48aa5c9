package app.configuration.opensite;

import java.util.function.Predicate;

/**
 * Raw predicate: any element of another type throws ClassCastException at the cast.
 */
public final class SiteNodePredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ParamsConfigFragment.acceptsItem((hj.e_2) obj);
    }
}
