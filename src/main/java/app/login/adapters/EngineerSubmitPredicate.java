/*
 * java.util.function Predicate that casts each item to String and accepts it only when
 * EngineerSubmitActivity.isValidFilePath returns true.
 */
package app.login.adapters;

import com.velrotia.app.login.ui.login.EngineerSubmitActivity;

import java.util.function.Predicate;

public final class EngineerSubmitPredicate implements Predicate {
    public EngineerSubmitPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return EngineerSubmitActivity.isValidFilePath((String) obj);
    }
}
