/*
 * Holds two URLs process-wide in static fields. initConfig fills them from a ConfigurationBean,
 * and other code reads them through the getters. Until that happens, or if the bean has no URL
 * object, both stay "".
 */
package com.velrotia.app.login.data.bean;

import app.log.AppLogger;

/**
 * configurationBean 相关的信息
 *
 */
public class ConfigurationInfo {
    private static String solarUrl = "";

    private static String invertXmlUrl = "";

    /**
     * Get field value if it's null, change it to empty
     *
     * @param val value
     * @return If val is null, return "" otherwise return val
     */
    public static String getFieldVal(String val) {
        return val == null ? "" : val;
    }

    public static String getSolarUrl() {
        return solarUrl;
    }

    public static void setSolarUrl(String solarUrl) {
        ConfigurationInfo.solarUrl = solarUrl;
    }

    public static String getInvertXmlUrl() {
        return invertXmlUrl;
    }

    /**
     * 初始化配置文件
     *
     * @param configurationBean 配置文件对象
     */
    public static void initConfig(ConfigurationBean configurationBean) {
        // With a null bean, nothing is changed, so values set earlier stay in place.
        if (configurationBean == null) {
            AppLogger.info("ConfigurationInfo", "configurationBean is null !!!");
            return;
        }
        AppLogger.info("ConfigurationInfo", "configurationBean Exist !!!");
        initInfo(configurationBean);
    }

    /**
     * 初始化ConfigurationInfo对象
     *
     * @param configurationBean 配置文件对象
     */
    private static void initInfo(ConfigurationBean configurationBean) {
        // If the URL object is null, both URLs keep their previous values.
        if (configurationBean.getUrlObj() != null) {
            // This only logs; the empty value is still stored on the next line.
            if (ConfigurationInfo.getFieldVal(configurationBean.getUrlObj().getInvertXmlUrl()).isEmpty()) {
                AppLogger.info("ConfigurationInfo", "InvertXmlUrl is null !!!");
            }
            // getFieldVal turns a null URL into "", so the getters never return null after this.
            setInvertXmlUrl(ConfigurationInfo.getFieldVal(configurationBean.getUrlObj().getInvertXmlUrl()));
            setSolarUrl(ConfigurationInfo.getFieldVal(configurationBean.getUrlObj().getSolarUrl()));
        }
    }

    public static void setInvertXmlUrl(String invertXmlUrl) {
        ConfigurationInfo.invertXmlUrl = invertXmlUrl;
    }
}
