/*
 * Carries everything a download request needs: a base and full URL, a cookie, the offering,
 * version and upgrade names, and a TLS socket factory with its trust manager. Instances are built
 * through the nested Builder. Its with* methods fill fields and return the same Builder for
 * chaining, and build() passes the Builder to the private constructor, which copies every field
 * across. The public setters stay available, so a built instance can still be changed afterwards.
 */
package com.velrotia.app.platimpl.serviceconnector.houp.bean;

import androidx.annotation.Keep;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 下载参数
 *
 */
@Keep
public class DownloadUpgradeParamBean {
    // 基础url
    private String baseUrl;
    /**
     * The full URL, kept as a separate field from baseUrl, and nothing here combines the two.
     */
    private String url;
    private String cookie;
    private String offering;
    private String versionName;
    private String upgradeName;
    /**
     * The socket factory and the trust manager are stored as a pair, but nothing here checks that
     * they match each other.
     */
    private SSLSocketFactory factory;
    private X509TrustManager manager;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getOffering() {
        return offering;
    }

    public void setOffering(String offering) {
        this.offering = offering;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpgradeName() {
        return upgradeName;
    }

    public void setUpgradeName(String upgradeName) {
        this.upgradeName = upgradeName;
    }

    public SSLSocketFactory getFactory() {
        return factory;
    }

    public void setFactory(SSLSocketFactory factory) {
        this.factory = factory;
    }

    public X509TrustManager getManager() {
        return manager;
    }

    public void setManager(X509TrustManager manager) {
        this.manager = manager;
    }

    /**
     * Reached only through Builder.build(). It copies each field through the Builder's static
     * accessors. Any field the Builder never set stays null, because no value is validated or
     * defaulted.
     */
    private DownloadUpgradeParamBean(Builder builder) {
        setBaseUrl(Builder.getBaseUrl2(builder));
        setUrl(Builder.getUrl2(builder));
        setCookie(Builder.getCookie2(builder));
        setOffering(Builder.getOffering2(builder));
        setVersionName(Builder.getVersionName2(builder));
        setUpgradeName(Builder.getUpgradeName2(builder));
        setFactory(Builder.getFactory2(builder));
        setManager(Builder.getManager2(builder));
    }


    /**
     * Every field starts as null. One Builder can produce several beans: each build() copies the
     * current references, so with* calls made later do not change beans that were already built.
     */
    public static final class Builder {
        private String baseUrl;
        private String url;
        private String cookie;
        private String offering;
        private String versionName;
        private String upgradeName;
        private SSLSocketFactory factory;
        private X509TrustManager manager;

        public Builder() {
        }

        public Builder withBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder withCookie(String cookie) {
            this.cookie = cookie;
            return this;
        }

        public Builder withOffering(String offering) {
            this.offering = offering;
            return this;
        }

        public Builder withVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder withUpgradeName(String upgradeName) {
            this.upgradeName = upgradeName;
            return this;
        }

        public Builder withFactory(SSLSocketFactory factory) {
            this.factory = factory;
            return this;
        }

        public Builder withManager(X509TrustManager manager) {
            this.manager = manager;
            return this;
        }

        /**
         * Creates a new bean on each call, reflecting the Builder's state at that moment.
         */
        public DownloadUpgradeParamBean build() {
            return new DownloadUpgradeParamBean(this);
        }

        /**
         * These package-private accessors expose the Builder's private fields to the outer
         * constructor, and each one returns the raw reference.
         */
        static String getBaseUrl2(Builder x0) {
            return x0.baseUrl;
        }

        static String getUrl2(Builder x0) {
            return x0.url;
        }

        static String getCookie2(Builder x0) {
            return x0.cookie;
        }

        static String getOffering2(Builder x0) {
            return x0.offering;
        }

        static String getVersionName2(Builder x0) {
            return x0.versionName;
        }

        static String getUpgradeName2(Builder x0) {
            return x0.upgradeName;
        }

        static SSLSocketFactory getFactory2(Builder x0) {
            return x0.factory;
        }

        static X509TrustManager getManager2(Builder x0) {
            return x0.manager;
        }
    }
}
