/*
 * Holds the request parameter map and, as a flatMap step, turns the resolved UserApi into its
 * queryDefaultPassUsers call with that map; ForceUpdateViewModel.updateUserList uses it.
 */
package app.login.adapter;

import app.usermanager.api.UserApi;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class DefaultPassUsersFunction implements Function {
    public final Map params;

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).queryDefaultPassUsers(this.params);
    }

    public DefaultPassUsersFunction(Map params) {
        this.params = params;
    }
}
