/*
 * Holds one CSRF token's name, header name and value with six boolean flags, all as plain
 * properties with a getter and setter each and no validation.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bean;

/**
 * The live device's CSRF token: its name, header and value, and where the web pages inject it.
 */
public class TokenInfo {
    private String tokenName;

    /**
     * The header name and token name are separate fields, and neither is derived from the other.
     */
    private String tokenHeaderName;

    /**
     * The token value is kept exactly as set; nothing here builds, checks or refreshes it.
     */
    private String tokenValue;

    /**
     * The five inject flags and strictMatch have no initializer, so each reads false until its
     * setter is called with true.
     */
    private boolean injectFormAction;

    private boolean injectForms;

    private boolean injectGetForms;

    private boolean injectUrl;

    private boolean injectXmlRequest;

    /**
     * strictMatch is stored independently of the other flags; nothing in this class makes one flag
     * depend on another.
     */
    private boolean strictMatch;

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public String getTokenHeaderName() {
        return tokenHeaderName;
    }

    public void setTokenHeaderName(String tokenHeaderName) {
        this.tokenHeaderName = tokenHeaderName;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    public boolean isInjectFormAction() {
        return injectFormAction;
    }

    public void setInjectFormAction(boolean injectFormAction) {
        this.injectFormAction = injectFormAction;
    }

    public boolean isInjectForms() {
        return injectForms;
    }

    public void setInjectForms(boolean injectForms) {
        this.injectForms = injectForms;
    }

    public boolean isInjectGetForms() {
        return injectGetForms;
    }

    public void setInjectGetForms(boolean injectGetForms) {
        this.injectGetForms = injectGetForms;
    }

    public boolean isInjectUrl() {
        return injectUrl;
    }

    public void setInjectUrl(boolean injectUrl) {
        this.injectUrl = injectUrl;
    }

    public boolean isInjectXmlRequest() {
        return injectXmlRequest;
    }

    public void setInjectXmlRequest(boolean injectXmlRequest) {
        this.injectXmlRequest = injectXmlRequest;
    }

    public boolean isStrictMatch() {
        return strictMatch;
    }

    public void setStrictMatch(boolean strictMatch) {
        this.strictMatch = strictMatch;
    }
}
