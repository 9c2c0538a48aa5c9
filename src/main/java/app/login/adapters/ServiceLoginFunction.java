/*
 * Casts the item to UserApi and returns LoginActivity.loadOnlineStatusPlain for it, so that static
 * helper can serve as an RxJava mapping step.
 */
package app.login.adapters;

import com.velrotia.app.login.ui.login.LoginActivity;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class ServiceLoginFunction implements Function {
    public ServiceLoginFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LoginActivity.loadOnlineStatusPlain((UserApi) obj);
    }
}
