/*
 * Predicate that keeps an element only when DeregisterActivity.isNonEmptyString accepts it, with
 * the element passed uncast.
 */
package app.deregister;

import com.velrotia.app.login.ui.deregister.DeregisterActivity;

import java.util.function.Predicate;

public final class DeregisterTypePredicate implements Predicate {
    public DeregisterTypePredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return DeregisterActivity.isNonEmptyString(obj);
    }
}
