/*
 * Function adapter that casts its input to a raw Map and returns
 * PreAboutActivity.readLanguageUrlMap for it; input that is not a Map throws ClassCastException.
 */
package app.login.adapter;

import com.velrotia.app.login.ui.activity.PreAboutActivity;

import java.util.Map;
import java.util.function.Function;

public final class AboutLanguageUrlFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return PreAboutActivity.readLanguageUrlMap((Map) obj);
    }

}
