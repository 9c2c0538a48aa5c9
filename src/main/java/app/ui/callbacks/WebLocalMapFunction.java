/*
 * Function that casts its argument to a raw Map and returns
 * WebLocalActivity.getLanguageUrlMapObject of it; input that is not a Map throws
 * ClassCastException.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.WebLocalActivity;

import java.util.Map;
import java.util.function.Function;

/**
 * Map function wrapper for WebLocalActivity::getLanguageUrlMapValue.
 */
public final class WebLocalMapFunction implements Function<Object, Object> {
    @Override
    public Object apply(Object object) {
        return WebLocalActivity.getLanguageUrlMapObject((Map) object);
    }
}
