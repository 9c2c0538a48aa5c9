/*
 * RxJava Function that, applied to a UserApi, logs out with the UserParam captured at construction
 * and returns that call's result.
 */
package app.viewmodel;

import app.usermanager.api.UserApi;

import com.velrotia.app.platform.usermanager.bean.UserParam;
import io.reactivex.rxjava3.functions.Function;

public final class LogoutFunction implements Function {
    public final UserParam userParam;

    public LogoutFunction(UserParam userParam) {
        this.userParam = userParam;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).logout(this.userParam);
    }
}
