/*
 * Maps an AppActivityInfo to its intent flag, boxed as an Integer, for use wherever a
 * java.util.function.Function is expected.
 */
package app.login.adapter;

import com.velrotia.app.base.appinfo.AppActivityInfo;

import java.util.function.Function;

public final class AppActivityIntentFlagFunction implements Function {
    public AppActivityIntentFlagFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return Integer.valueOf(((AppActivityInfo) obj).getIntentFlag());
    }
}
