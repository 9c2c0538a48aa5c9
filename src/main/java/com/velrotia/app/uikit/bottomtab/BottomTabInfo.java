/*
 * Display data for one bottom navigation tab: its name, drawable resource id, target URL and the
 * Bundle passed along with it. The constructor sets the first three; the bundle is set only by
 * setBundle, so it stays null until then.
 */
package com.velrotia.app.uikit.bottomtab;

import android.os.Bundle;

/**
 * 底部导航栏的每一项(子fragment)的内容信息
 *
 */
public class BottomTabInfo {
    /**
     * 底部导航对应fragment的名字或者标题
     */
    private String tabName;

    /**
     * 底部导航对应图片
     */
    private int tabIcon;

    /**
     * 底部导航对应的跳转url
     */
    private String tabUrl;

    /**
     * 底部导航跳转携带的数据
     */
    private Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }

    public int getTabIcon() {
        return tabIcon;
    }

    public String getTabName() {
        return tabName;
    }

    public String getTabUrl() {
        return tabUrl;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setTabIcon(int tabIcon) {
        this.tabIcon = tabIcon;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTabUrl(String tabUrl) {
        this.tabUrl = tabUrl;
    }

    public BottomTabInfo() {
    }

    /**
     * When the object is built by BottomTabConfigInfo, tabIcon is 0 if no drawable was found.
     */
    public BottomTabInfo(String tabName, int tabIcon, String tabUrl) {
        this.tabName = tabName;
        this.tabIcon = tabIcon;
        this.tabUrl = tabUrl;
    }
}
