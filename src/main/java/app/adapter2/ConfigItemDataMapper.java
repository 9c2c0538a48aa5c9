package app.adapter2;

import com.velrotia.app.configuration.customview.ConfigItemView;

import app.usermanager.api.UserApi;

import rxfunctions.ThrowingFunction;

/**
 * Maps a UserApi to the device request built by ConfigItemView.createDeviceRequest.
 */
public final class ConfigItemDataMapper implements ThrowingFunction {
    public ConfigItemDataMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ConfigItemView.createDeviceRequest((UserApi) obj);
    }
}
