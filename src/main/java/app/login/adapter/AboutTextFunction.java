/*
 * Stateless Function returning whatever PreAboutActivity.asText produces for the given object.
 */
package app.login.adapter;

import com.velrotia.app.login.ui.activity.PreAboutActivity;

import java.util.function.Function;

public final class AboutTextFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return PreAboutActivity.asText(obj);
    }

}
