/*
 * Raw predicate that casts each item to a View and returns ActiveAlarmListFragment2.isVisible for
 * it.
 */
package app.alarm.active;

import android.view.View;

import java.util.function.Predicate;

public final class ViewPredicate implements Predicate {
    public ViewPredicate() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ActiveAlarmListFragment2.isVisible((View) obj);
    }
}
