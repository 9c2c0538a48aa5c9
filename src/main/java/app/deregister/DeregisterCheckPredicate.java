/*
 * Predicate that passes each element, uncast, to DeregisterActivity.isMapValue and returns its
 * verdict.
 */
package app.deregister;

import com.velrotia.app.login.ui.deregister.DeregisterActivity;

import java.util.function.Predicate;

public final class DeregisterCheckPredicate implements Predicate {
    public DeregisterCheckPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return DeregisterActivity.isMapValue(obj);
    }
}
