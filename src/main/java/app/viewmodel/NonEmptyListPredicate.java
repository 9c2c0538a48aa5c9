/*
 * Predicate that casts its argument to a raw List and returns DisplayConfigViewModel.isNotEmpty
 * for it; a non-List argument throws ClassCastException.
 */
package app.viewmodel;

import java.util.List;
import java.util.function.Predicate;

// 方法引用
public final class NonEmptyListPredicate implements Predicate {
    @Override
    public final boolean test(Object list) {
        return DisplayConfigViewModel.isNotEmpty((List)list);
    }
}
