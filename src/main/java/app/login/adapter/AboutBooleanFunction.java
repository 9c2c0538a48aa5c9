/*
 * Stateless java.util.function adapter that forwards each value to PreAboutActivity.asBoolean and
 * returns its result.
 */
package app.login.adapter;

import com.velrotia.app.login.ui.activity.PreAboutActivity;

import java.util.function.Function;

public final class AboutBooleanFunction implements Function {

    @Override
    public final Object apply(Object obj) {
        return PreAboutActivity.asBoolean(obj);
    }

}
