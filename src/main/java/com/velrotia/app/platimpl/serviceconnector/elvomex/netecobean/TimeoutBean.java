package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 特殊超时规则: a request path and method, and the timeout in seconds that its calls get
 */
public class TimeoutBean {
    private String url;
    private String method;
    private int timeout;

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public int getTimeout() {
        return timeout;
    }
}
