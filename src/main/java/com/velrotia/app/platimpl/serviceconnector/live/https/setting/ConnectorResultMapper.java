package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

/**
 * 转换设置信号回调结果
 */
public final class ConnectorResultMapper implements Function {
    public ConnectorResultMapper() {
    }

    /**
     * The input must be an Observable; anything else throws ClassCastException before mapConnectorResult
     * runs.
     */
    @Override
    public final Object apply(final Object result) throws Throwable {
        return SettingSignalHelper.retryUntilReady((Observable) result);
    }
}
