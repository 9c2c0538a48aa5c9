/*
 * An RxJava function that casts its input to UserApi and returns the result of
 * ConfigItemView.createDeviceRequestFallback for it.
 */
package app.adapter2;

import com.velrotia.app.configuration.customview.ConfigItemView;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

public final class ConfigItemStateMapper implements Function {
    public ConfigItemStateMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ConfigItemView.createDeviceRequestFallback((UserApi) obj);
    }
}
