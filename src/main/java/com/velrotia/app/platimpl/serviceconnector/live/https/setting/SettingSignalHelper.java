/*
 * A subclass that adds only a null-safe Boolean check; all reading and writing comes from
 * OpenSitePmSettingSignal.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import app.http.retrofit.HttpServiceConnector;

/**
 * PM设备设置信号（设置类型30）：读写由 OpenSitePmSettingSignal 完成
 */
public class SettingSignalHelper extends OpenSitePmSettingSignal {
    public SettingSignalHelper(HttpServiceConnector connector) {
        super(connector);
    }

    /**
     * Both null and false give false.
     */
    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}
