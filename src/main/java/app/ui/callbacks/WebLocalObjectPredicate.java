/*
 * Predicate over any object that returns WebLocalActivity.isMapObject for it and adds no logic of
 * its own.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.WebLocalActivity;

import java.util.function.Predicate;

/**
 * Object predicate wrapper for WebLocalActivity::isLanguageMap.
 */
public final class WebLocalObjectPredicate implements Predicate<Object> {
    @Override
    public boolean test(Object object) {
        return WebLocalActivity.isMapObject(object);
    }
}
