/*
 * A mapping step that takes the user service and returns its getVoidResult call as the next
 * source.
 */
package app.userprofile;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class LogoutSessionCall implements Function {
    public LogoutSessionCall() {}

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).getVoidResult();
    }
}
