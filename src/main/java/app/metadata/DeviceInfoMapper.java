package app.metadata;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the user API to the authentication status query.
 */
public final class DeviceInfoMapper implements Function {
    /**
     * Emits the result of checkAuthStatus; nothing else is queried here.
     */
    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).checkAuthStatus();
    }
}
