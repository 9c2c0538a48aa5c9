/*
 * Serializable bean of five scan-screen settings: a flag for showing a link to a manual page, that
 * page's route and label text, and a bottom tip with its own route. The values are only stored and
 * returned; nothing checks them or ties them to each other.
 */
package com.velrotia.app.uikit.bean;

import java.io.Serializable;

/**
 * 扫描二维码的一些配置信息
 *
 */
public class ScanBean implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 7644067353484745913L;

    /**
     * 是否显示跳转手动的页面
     */
    private boolean manualOn;
    /**
     * 跳转手动的页面的url
     */
    private String manualRouteUrl;
    /**
     * 跳转手动的页面的text
     */
    private String manualText;
    /**
     * 底部的提示
     */
    private String tip;
    /**
     * 底部提示要跳转的路径
     */
    private String tipRouteUrl;

    public boolean isManualOn() {
        return manualOn;
    }

    public String getManualRouteUrl() {
        return manualRouteUrl;
    }

    public String getManualText() {
        return manualText;
    }

    public String getTip() {
        return tip;
    }


    public String getTipRouteUrl() {
        return tipRouteUrl;
    }

    public void setManualOn(boolean manualOn) {
        this.manualOn = manualOn;
    }

    public void setManualRouteUrl(String manualRouteUrl) {
        this.manualRouteUrl = manualRouteUrl;
    }

    public void setManualText(String manualText) {
        this.manualText = manualText;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTipRouteUrl(String tipRouteUrl) {
        this.tipRouteUrl = tipRouteUrl;
    }
}
