/*
 * Stream predicate that keeps non-null CheckListItemBean values; a non-null object of another type
 * fails the cast.
 */
package app.configcheck;

import com.velrotia.app.configuration.bean.CheckListItemBean;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullItemPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
                return Objects.nonNull((CheckListItemBean) obj);}


    public NonNullItemPredicate() {
    }
}
