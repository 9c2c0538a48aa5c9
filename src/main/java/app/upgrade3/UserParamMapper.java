/*
 * RxJava mapping function that turns a UserApi into its login-token request for the stored
 * UserParam, passing true; HttpsUtils.exitApp uses it in flatMap.
 */
package app.upgrade3;

import io.reactivex.rxjava3.functions.Function;
import app.usermanager.api.UserApi;

import com.velrotia.app.platform.usermanager.bean.UserParam;

public final class UserParamMapper implements Function {
    public final UserParam userParam;

    public UserParamMapper(UserParam userParam) {
        this.userParam = userParam;
    }

    @Override
    public final Object apply(Object obj) {
        UserParam userParam = this.userParam;
        return ((UserApi) obj).getLoginToken(userParam, true);
    }
}
