/*
 * Reads the app client id from a UserParam, as a java.util.function.Function on raw Object input.
 */
package alarm;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import java.util.function.Function;

public final class AppClientIdExtractor implements Function {
    public AppClientIdExtractor() {}

    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        return ((UserParam) obj).getAppClientId();
    }
}
