package com.velrotia.app.configuration.netconfig;

/**
 * 网络配置
 */
public final class NetConfigHelper {
}
