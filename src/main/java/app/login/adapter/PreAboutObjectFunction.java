/*
 * Forwards any object, with no cast or check, to PreAboutActivity.parseJsonObject and returns
 * whatever that produces.
 */
package app.login.adapter;

import com.velrotia.app.login.ui.activity.PreAboutActivity;

import java.util.function.Function;

public final class PreAboutObjectFunction implements Function {
    public PreAboutObjectFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return PreAboutActivity.parseJsonObject(obj);
    }
}
