package com.huawei.digitalpower.app.bi.api;

import android.app.Activity;
import android.os.Bundle;

/**
 * bi api
 *
 */
public interface IAnalytics {
    /**
     * 路由路径
     */
    String ROUT_URL = "/analytics/analytics";

    /**
     * 初始化bi
     *
     * @param activity      activity
     * @param _countryIndex 国家码
     */
    void init(Activity activity, int _countryIndex);

    /**
     * 接口上报
     *
     * @param eventName 事件名
     * @param bundle    事件数据
     */
    void onEvent(String eventName, Bundle bundle);

    /**
     * 记录某个页面的结束时间。
     *
     * @param pageName 页面名称
     */
    void pageEnd(String pageName);

    /**
     * 记录某个页面的开始时间。
     *
     * @param pageName 页面名称
     */
    void pageStart(String pageName);

    /**
     * 事件上报
     *
     * @param key  事件_键
     * @param data 事件数据
     */
    void postEventByKey(String key, Bundle data);

    /**
     * 是否开启agc上报
     *
     * @param enabled 是否开启
     */
    void setAGCCrashEnabled(boolean enabled);

    /**
     * 切换bi开启或关闭状态
     *
     * @param enabled 开启或关闭
     */
    void setEnabled(boolean enabled);

    /**
     * 根据服务器地址设置环境标签
     *
     * @param ip ip
     */
    void setEnvTag(String ip);

    /**
     * 设置单个用户属性
     *
     * @param key   key
     * @param value value
     */
    void setUserProfile(String key, String value);
}
