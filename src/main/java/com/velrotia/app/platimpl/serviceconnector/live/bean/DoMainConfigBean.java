package com.velrotia.app.platimpl.serviceconnector.live.bean;

import java.io.Serializable;

/**
 * The download-upgrade servers (down_load_upgrade_config.json, also edited in the configuration
 * input dialog): the site domain and port, the houp download address, the support pages and the
 * co-login (torrevia) addresses with the link rewrite (url, regex, replacement) of its web page.
 */
public class DoMainConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String doMain;
    private int port;
    private String destUri;
    private String support;
    private String supportUrl;
    private String supportUrlLatter;
    private String torrevia;
    private String betaUrl;
    private String publishUrl;
    private String redirectUrl;
    private String url;
    private String regex;
    private String replacement;

    public String getDoMain() {
        return doMain;
    }

    public int getPort() {
        return port;
    }

    public String getDestUri() {
        return destUri;
    }

    public String getSupport() {
        return support;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public String getSupportUrlLatter() {
        return supportUrlLatter;
    }

    public String getTorrevia() {
        return torrevia;
    }

    public String getBetaUrl() {
        return betaUrl;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getRegex() {
        return regex;
    }

    public String getReplacement() {
        return replacement;
    }
}
