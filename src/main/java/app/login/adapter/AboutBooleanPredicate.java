/*
 * Predicate adapter whose test result is exactly what PreAboutActivity.isBooleanValue returns for
 * the object.
 */
package app.login.adapter;

import com.velrotia.app.login.ui.activity.PreAboutActivity;

import java.util.function.Predicate;

public final class AboutBooleanPredicate implements Predicate {

    @Override
    public final boolean test(Object obj) {
        return PreAboutActivity.isBooleanValue(obj);
    }

}
