/*
 * RxJava function that keeps a UserParam from construction and, given the UserApi emitted
 * upstream, returns that API's login stream for it; loginWithResponse uses it in flatMap.
 */
package app.startup;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import app.usermanager.api.UserApi;
import io.reactivex.rxjava3.functions.Function;

public final class UserLoginFunction implements Function {
    public final UserParam userParam;

    public UserLoginFunction(UserParam arg) {
        this.userParam = arg;
    }

    @Override
    public final Object apply(Object arg) {
        UserParam param = this.userParam;
        return ((UserApi) arg).login(param);
    }
}
