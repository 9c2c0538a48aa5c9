/*
 * Predicate that delegates to DeregisterActivity.isMapValue, the same check
 * DeregisterCheckPredicate makes.
 */
package app.deregister;

import com.velrotia.app.login.ui.deregister.DeregisterActivity;

import java.util.function.Predicate;

public final class DeregisterValidPredicate implements Predicate {
    public DeregisterValidPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return DeregisterActivity.isMapValue(obj);
    }
}
