package app.deregister;

import com.velrotia.app.login.ui.deregister.DeregisterActivity;

import java.util.Map;
import java.util.function.Predicate;

/**
 * Predicate that casts each element to Map and keeps it only when
 * DeregisterActivity.isSuccessFalse returns true.
 */
public final class MapPredicate implements Predicate {
    public MapPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return DeregisterActivity.isSuccessFalse((Map) obj);
    }
}
