/*
 * A mapping step for RxJava flatMap. It holds one password-change request and, given the user
 * service, returns that service's changePassword call for that request.
 */
package app.userprofile;

import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class ChangePasswordCall implements Function {

    public final ChangePwdBean changePwd;

    public ChangePasswordCall(ChangePwdBean changePwdBean) {
        this.changePwd = changePwdBean;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).changePassword(this.changePwd);
    }
}
