package com.huawei.digitalpower.app.bi.api;

import android.app.Activity;

import com.huawei.digitalpower.app.bi.bean.EventConfigBean;

import java.util.Map;

/**
 * bi初始化服务帮助类api
 *
 */
public interface IAnalyticsInitHelper {
    /**
     * 路由路径
     */
    String ROUT_URL = "/analytics/analyticsHelper";

    /**
     * 初始化bi
     *
     * @param activity       activity
     * @param onInitComplete 初始化完成回调
     */
    void initBi(Activity activity, Runnable onInitComplete);

    /**
     * 注入事件key与上报数据
     *
     * @param configMap 注入的数据
     */
    void injectEventConfig(Map<String, EventConfigBean> configMap);

    /**
     * 设置appId
     *
     * @param appId appid
     */
    void setAppId(String appId);
}
