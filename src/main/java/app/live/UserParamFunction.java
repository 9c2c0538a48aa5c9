/*
 * Wraps HttpServiceConnector.getUserParam as a java.util.function.Function, so it can be passed
 * wherever a mapping function is expected, such as Optional.map.
 */
package app.live;

import app.http.retrofit.HttpServiceConnector;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import java.util.function.Function;

public final class UserParamFunction implements Function<HttpServiceConnector, UserParam> {
    public UserParamFunction() {}

    @Override
    public final UserParam apply(HttpServiceConnector connector) {
        return connector.getUserParam();
    }
}
