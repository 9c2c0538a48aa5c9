/*
 * Predicate that returns WebLocalActivity.isStringObject for any input object and adds no further
 * logic.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.WebLocalActivity;

import java.util.function.Predicate;

/**
 * Predicate wrapper for WebLocalActivity::isStringValue.
 */
public final class WebLocalXPredicate implements Predicate<Object> {
    @Override
    public boolean test(Object value) {
        return WebLocalActivity.isStringObject(value);
    }
}
