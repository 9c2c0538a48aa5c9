/*
 * Function that returns WebLocalActivity.asStringObject for any input, typed as Object, without
 * checks of its own.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.WebLocalActivity;

import java.util.function.Function;

/**
 * Function wrapper for WebLocalActivity::asStringValue.
 */
public final class WebLocalWFunction implements Function<Object, Object> {
    @Override
    public Object apply(Object value) {
        return WebLocalActivity.asStringObject(value);
    }
}
