/*
 * An RxJava function that casts its input to UserApi and returns whatever
 * ConfigItemView.createDeviceRequest builds from it.
 */
package app.adapter2;

import com.velrotia.app.configuration.customview.ConfigItemView;

import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.functions.Function;

public final class ConfigItemDataMapper implements Function {
    public ConfigItemDataMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ConfigItemView.createDeviceRequest((UserApi) obj);
    }
}
