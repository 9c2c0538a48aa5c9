/*
 * Stateless Predicate that returns PreAboutActivity.isString for the tested object and adds no
 * checks of its own.
 */
package app.login.adapter;

import com.velrotia.app.login.ui.activity.PreAboutActivity;

import java.util.function.Predicate;

public final class AboutPredicate implements Predicate {

    @Override
    public final boolean test(Object obj) {
        return PreAboutActivity.isString(obj);
    }

}
