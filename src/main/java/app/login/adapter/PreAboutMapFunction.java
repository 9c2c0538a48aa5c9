/*
 * Passes a Map input to PreAboutActivity.parseJsonMap and returns its result; any input that is
 * not a Map fails the cast.
 */
package app.login.adapter;

import com.velrotia.app.login.ui.activity.PreAboutActivity;

import java.util.Map;
import java.util.function.Function;

public final class PreAboutMapFunction implements Function {
    public PreAboutMapFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return PreAboutActivity.parseJsonMap((Map) obj);
    }
}
