package app.metadata;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the user API to setting the login status to false.
 */
public final class DeviceStateMapper implements Function {
    /**
     * Always passes Boolean.FALSE, so this mapper never sets the login status to true.
     */
    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).setLoginStatus(Boolean.FALSE);
    }
}
