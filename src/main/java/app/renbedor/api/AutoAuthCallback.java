package app.renbedor.api;

import app.log.AppLogger;
import app.startup.StringAppender;

/**
 * 权限认证回调接口
 */
public interface AutoAuthCallback {
    /**
     * Log tag shared by the default callbacks below. Every default here only logs or does nothing,
     * so an implementer overrides just the events it must react to.
     */
    String TAG = "AutoAuthCallback";

    /**
     * 本地蓝牙设备未开启
     */
    default void onBluetoothNotAvailable() {
        AppLogger.info(TAG, "bluetoothNotAvailable");
    }

    /**
     * 鉴权失败的蓝牙mac地址
     *
     * @param mac 蓝牙mac地址
     */
    default void onBluetoothNotPaired(String mac) {
        // The MAC address is logged as passed, so a null argument shows up as "null".
        AppLogger.info(TAG, "bluetoothNotPaired==" + mac);
    }

    /**
     * 鉴权开关状态
     *
     * @param openStatus 鉴权开关是否打开
     */
    default void onAuthSwitchStatus(boolean openStatus) {
        AppLogger.info(TAG, StringAppender.appendBoolean("authSwitchStatus is open: ", openStatus));
    }

    /**
     * 鉴权结果，默认不处理
     *
     * @param result 鉴权结果
     */
    default void onAuthResult(boolean result) {
    }

    /**
     * 鉴权结果
     *
     * @param autoAuthResult 自动鉴权结果
     */
    default void onAutoAuthResult(boolean autoAuthResult) {
        AppLogger.info(TAG, StringAppender.appendBoolean("autoAuthResult==", autoAuthResult));
    }

    /**
     * 已经进行了鉴权
     *
     * @param isOperated 是否经过了鉴权 true:已鉴权
     */
    default void onAuthPermitted(boolean isOperated) {
    }

}
