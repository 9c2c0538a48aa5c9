/*
 * Stateless Predicate that passes each object to PreAboutActivity.isMapValue and returns that
 * boolean unchanged.
 */
package app.login.adapter;

import com.velrotia.app.login.ui.activity.PreAboutActivity;

import java.util.function.Predicate;

public final class AboutMapPredicate implements Predicate {

    @Override
    public final boolean test(Object obj) {
        return PreAboutActivity.isMapValue(obj);
    }

}
