/*
 * Turns an incoming UserApi into whatever the static UpsWifiSelectViewModel fallback helper
 * returns.
 */
package app.metadata;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the user API through {@link UpsWifiSelectViewModel#loginUserFallbackAlt}.
 */
public final class DeviceInfoAltMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        // Cast or helper failures propagate through the declared Throwable.
        return UpsWifiSelectViewModel.loginUserFallbackAlt((UserApi) obj);
    }
}
