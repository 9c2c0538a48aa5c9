/*
 * Adapts DeviceNameCallback.logDeviceItemValue to a raw java.util.function.Consumer. Each accepted
 * object is cast to ICommonSettingData and handed on, so an object of any other type throws
 * ClassCastException.
 */
package app.configuration.opensite;

import app.configuration.opensite.ParamsConfigViewModel.DeviceNameCallback;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Consumer;

/**
 * 参数设置
 */
public final class CommonSettingConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        DeviceNameCallback.logDeviceItemValue((ICommonSettingData) obj);
    }
}
