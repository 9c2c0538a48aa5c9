package com.velrotia.app.platform.signalmanager;

/**
 * 信号相关工具类
 *
 */
public final class SignalUtils {
}
