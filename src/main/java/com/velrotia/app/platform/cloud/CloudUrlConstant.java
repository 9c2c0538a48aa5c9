/*
 * Holds the relative REST paths for the cloud API, each a constant string starting with
 * "/rest/elvomex". They cover sampled real-time signals, configurable and settable signal lists,
 * device config signals, MQTT topic lookup, push-message language and push token registration.
 */
package com.velrotia.app.platform.cloud;

/**
 * cloud api url
 *
 */
public class CloudUrlConstant {
    public static final String URL_GET_REALTIME_CONFIG_DATA = "/rest/elvomex/monitor/v1/signal/common/sampling-signal";

    public static final String URL_GET_CONFIG_DATA = "/rest/elvomex/config/v1/monitor/config/config-signal";

    public static final String URL_GET_SET_CONFIG_DATA = "/rest/elvomex/config/v1/monitor/config/set-signal";

    public static final String URL_GET_DEVICE_CONFIG_DATA = "/rest/elvomex/config/device/v1/config/config-signal";

    /**
     * Path that returns the MQTT connection details, which map onto MQTTBean.
     */
    public static final String URL_GET_MQTT_RELATED_INFO = "/rest/elvomex/phoneapp/v1/authenticate/v1/gettopic";

    public static final String URL_MODIFY_PUSH_LANGUAGE = "/rest/elvomex/phoneapp/v1/datacenter/modifylanguagetype";

    public static final String URL_PUSH_TOKEN = "/rest/elvomex/dppush/v1/app/msgtoken";
}
