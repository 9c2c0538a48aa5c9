/*
 * Stateless Predicate whose answer comes entirely from PreAboutActivity.isText applied to the
 * tested object.
 */
package app.login.adapter;

import com.velrotia.app.login.ui.activity.PreAboutActivity;

import java.util.function.Predicate;

public final class AboutTextPredicate implements Predicate {

    @Override
    public final boolean test(Object obj) {
        return PreAboutActivity.isText(obj);
    }

}
