/*
 * Function that takes a raw Map and returns WebLocalActivity.getCurrentLanguageUrl for it, typed
 * only as Object.
 */
package app.ui.callbacks;

import com.velrotia.app.profile.ui.WebLocalActivity;

import java.util.Map;
import java.util.function.Function;

/**
 * Map function wrapper for WebLocalActivity::getCurrentLanguageUrlValue.
 */
public final class WebLocalMapVFunction implements Function<Map, Object> {
    @Override
    public Object apply(Map map) {
        return WebLocalActivity.getCurrentLanguageUrl(map);
    }
}
