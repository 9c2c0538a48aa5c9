package com.velrotia.app.login.data.bean;

/**
 * 配置文件对象: the download addresses of the configuration file that ConfigurationInfo keeps.
 */
public class ConfigurationBean {
    private UrlObj urlObj;

    public UrlObj getUrlObj() {
        return urlObj;
    }

    /**
     * 地址信息
     */
    public static class UrlObj {
        private String invertXmlUrl;

        private String solarUrl;

        public String getInvertXmlUrl() {
            return invertXmlUrl;
        }

        public String getSolarUrl() {
            return solarUrl;
        }
    }
}
