package app.login.adapter;

import app.usermanager.api.UserApi;

import java.util.Map;

import kj.o_2;

/**
 * Async step calling queryDefaultPassUsers with the stored map, which is held by reference.
 */
public final class DefaultPassUsersFunction implements o_2 {
    public final Map params;

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).queryDefaultPassUsers(this.params);
    }

    public DefaultPassUsersFunction(Map params) {
        this.params = params;
    }
}
