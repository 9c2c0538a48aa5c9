/*
 * Keeps non-null elements, cast to GenericItem; a non-null element of another type throws
 * ClassCastException.
 */
package app.site.scene;

import com.velrotia.app.uikit.bean.multitype.GenericItem;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullItemPredicate implements Predicate {
    @Override
    public final boolean test(Object candidate) {
        return Objects.nonNull((GenericItem) candidate);
    }
}
