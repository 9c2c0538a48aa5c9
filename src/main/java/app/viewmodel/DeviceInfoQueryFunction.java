/*
 * Maps a UserApi to the result of its getVerificationRule call with the fixed key "65535#3".
 */
package app.viewmodel;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

public final class DeviceInfoQueryFunction implements Function {
    public DeviceInfoQueryFunction() {}

    @Override
    public Object apply(Object param) {
        return ((UserApi) param).getVerificationRule("65535#3");
    }
}
