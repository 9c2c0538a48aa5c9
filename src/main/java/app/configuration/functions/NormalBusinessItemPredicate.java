/*
 * Accepts a NormalBusinessItem only when its id is the string "104"; checkItem104 and
 * scrollToFirstItem104 both use it.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.NormalBusinessItem;

import java.util.function.Predicate;

/**
 * Predicate
 */
public final class NormalBusinessItemPredicate implements Predicate {
    public NormalBusinessItemPredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return BusinessFragment2.matchesItem104((NormalBusinessItem) obj);
    }
}
