/*
 * RxJava mapping function that captures a UserParam and turns a UserApi into the result of logging
 * out.
 */
package app.viewmodel;

import app.usermanager.api.UserApi;

import com.velrotia.app.platform.usermanager.bean.UserParam;

import io.reactivex.rxjava3.functions.Function;

public final class LogoutFunction3 implements Function {
    public final UserParam userParam;

    public LogoutFunction3(UserParam userParam) {
        this.userParam = userParam;
    }

    @Override // Function
    public final Object apply(Object obj) {
        // Any input that is not a UserApi throws ClassCastException.
        return ((UserApi) obj).logout(this.userParam);
    }
}
