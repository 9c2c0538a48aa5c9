/*
 * Lists four operation kinds: alarm, parameter, open-site and network setting.
 */
package com.velrotia.app.platform.usermanager.bean;

public enum OperationType {
    ALARM_SETTING, PARAMETER_SETTING, OPEN_SITE, NETWORK_SETTING
}
