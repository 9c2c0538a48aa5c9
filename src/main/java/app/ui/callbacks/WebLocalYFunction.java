/*
 * Function that returns WebLocalActivity.asMapObject for any input object, untyped, without checks
 * of its own.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.WebLocalActivity;

import java.util.function.Function;

/**
 * Function wrapper for WebLocalActivity::asMapValue.
 */
public final class WebLocalYFunction implements Function<Object, Object> {
    @Override
    public Object apply(Object value) {
        return WebLocalActivity.asMapObject(value);
    }
}
