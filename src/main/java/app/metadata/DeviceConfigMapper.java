/*
 * Turns an incoming UserApi into whatever the static UpsWifiSelectViewModel helper returns.
 */
package app.metadata;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the user API through {@link UpsWifiSelectViewModel#loginUser}.
 */
public final class DeviceConfigMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        // Any input that is not a UserApi fails here with ClassCastException.
        return UpsWifiSelectViewModel.loginUser((UserApi) obj);
    }
}
