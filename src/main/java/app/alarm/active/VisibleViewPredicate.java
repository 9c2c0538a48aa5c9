/*
 * Raw-typed Predicate that casts its argument to View and tests it with
 * HistoryAlarmListFragment.isViewShown.
 */
package app.alarm.active;

import android.view.View;

import java.util.function.Predicate;

public final class VisibleViewPredicate implements Predicate {
    public VisibleViewPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return HistoryAlarmListFragment.isViewShown((View) obj);
    }
}
