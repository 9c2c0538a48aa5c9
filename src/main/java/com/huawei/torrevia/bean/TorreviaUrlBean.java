/*
 * Holds three URL strings (a beta URL, a publish URL and a redirect URL) as plain get and set
 * pairs with no checks, so any of them may be null or empty.
 */
package com.huawei.torrevia.bean;

public class TorreviaUrlBean {
    private String betaUrl;
    private String publishUrl;
    private String redirectUrl;

    public String getBetaUrl() {
        return betaUrl;
    }

    public void setBetaUrl(String betaUrl) {
        this.betaUrl = betaUrl;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
