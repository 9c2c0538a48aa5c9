/*
 * Configuration holder with a port, a service XML name and a base URL; it has no setters, so
 * values arrive by field access, which the annotation grants Jackson for private fields.
 */
package com.velrotia.app.platform.powerm.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class PowerCubeConfigurationBean {
    private String connectPort;
    private String serviceXmlName;
    private String solarBaseUrl;

    public String getConnectPort() {
        return connectPort;
    }

    public String getServiceXmlName() {
        return serviceXmlName;
    }

    public String getSolarBaseUrl() {
        return solarBaseUrl;
    }
}
