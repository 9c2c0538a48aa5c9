/*
 * Typed java.util.function Function returning the UserParam held by an HttpServiceConnector; no
 * cast is needed because the generic types are declared.
 */
package alarm;

import app.http.retrofit.HttpServiceConnector;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import java.util.function.Function;

public final class UserParamGetter implements Function<HttpServiceConnector, UserParam>
{
    public UserParamGetter() {}

    @Override
    public final UserParam apply(HttpServiceConnector t)
    {
        return t.getUserParam();
    }
}
