package com.huawei.digitalpower.app.bi.utils;

import android.app.Activity;
import android.os.Bundle;

import com.velrotia.app.base.util.RouterUtils;
import com.huawei.digitalpower.app.bi.api.IAnalytics;
import com.huawei.digitalpower.app.bi.api.IAnalyticsInitHelper;
import com.huawei.digitalpower.app.bi.bean.BiParamBean;
import com.huawei.digitalpower.app.bi.bean.EventConfigBean;

import java.util.Map;
import java.util.Optional;

/**
 * analyticsUtils
 *
 */
public class HiAnalyticsUtils {
    /**
     * Resolved again on every call, not cached. A null result turns each public method below into
     * a silent no-op.
     */
    private static IAnalytics getImpl() {
        return RouterUtils.getInterfaceImpl("/analytics/analytics", IAnalytics.class);
    }

    /**
     * bi 初始化
     *
     * @param activity context
     * @param countryIndex 国家地区码
     * @param callback 回调
     */
    public static void init(Activity activity, int countryIndex, Runnable callback) {
        Optional.ofNullable(getImpl()).ifPresent(impl -> {
            impl.init(activity, countryIndex);
            // The callback runs only after init, and only when an implementation was found. With
            // no implementation it is never run.
            Optional.ofNullable(callback).ifPresent(Runnable::run);
        });
    }

    /**
     * 注入上报事件配置
     *
     * @param eventConfigBeanMap 事件配置 map
     */
    public static void injectEventConfigs(Map<String, EventConfigBean> eventConfigBeanMap) {
        // This uses the helper route "/analytics/analyticsHelper", not the IAnalytics route. The
        // map is handed on as given.
        Optional.ofNullable(RouterUtils.getInterfaceImpl("/analytics/analyticsHelper", IAnalyticsInitHelper.class))
                .ifPresent(impl -> impl.injectEventConfig(eventConfigBeanMap));
    }

    /**
     * bi 打点统计（根据传入的实例名作统计）
     *
     * @param event 实例名
     * @param bundle 实例参数
     */
    public static void onEvent(String event, Bundle bundle) {
        Optional.ofNullable(getImpl()).ifPresent(impl -> impl.onEvent(event, bundle));
    }

    /**
     * 根据实例名打点
     *
     * @param event 实例名
     * @param bundle 实例参数
     */
    public static void postEventByKey(String event, Bundle bundle) {
        Optional.ofNullable(getImpl()).ifPresent(impl -> impl.postEventByKey(event, bundle));
    }

    /**
     * Page End
     *
     * @param pageId id
     */
    public static void pageEnd(String pageId) {
        Optional.ofNullable(getImpl()).ifPresent(impl -> impl.pageEnd(pageId));
    }

    /**
     * 启动 Page 事件统计
     *
     * @param pageId id
     */
    public static void pageStart(String pageId) {
        Optional.ofNullable(getImpl()).ifPresent(impl -> impl.pageStart(pageId));
    }

    /**
     * AGC 上报开关
     *
     * @param enabled 开关
     */
    public static void setAGCCrashEnabled(Boolean enabled) {
        // A null Boolean throws NullPointerException when unboxed here, but only if an
        // implementation exists.
        Optional.ofNullable(getImpl()).ifPresent(impl -> impl.setAGCCrashEnabled(enabled));
    }

    /**
     * 设置环境标签
     *
     * @param tag 标签
     */
    public static void setEnvTag(String tag) {
        Optional.ofNullable(getImpl()).ifPresent(impl -> impl.setEnvTag(tag));
    }

    /**
     * 开启（关闭） trace
     *
     * @param enabled trace 开关
     */
    public static void setEnabled(Boolean enabled) {
        // As above, a null enabled throws on unboxing when an implementation is present.
        Optional.ofNullable(getImpl()).ifPresent(impl -> impl.setEnabled(enabled));
    }

    /**
     * 设置用户属性
     *
     * @param key key
     * @param value value
     */
    public static void setUserProfile(String key, String value) {
        Optional.ofNullable(getImpl()).ifPresent(impl -> impl.setUserProfile(key, value));
    }

    /**
     * Hi Analytics 服务初始化 activity
     *
     * @param activity 上下文
     * @param biParamBean 参数
     */
    public static void init(Activity activity, BiParamBean biParamBean) {
        // biParamBean and its user profile map must be non-null, or this throws. That only happens
        // when an implementation exists. Init comes first, then the env tag is set from the IP,
        // then each profile entry is applied.
        Optional.ofNullable(getImpl()).ifPresent(impl -> {
            impl.init(activity, biParamBean.getCountryIndex());
            impl.setEnvTag(biParamBean.getIp());
            biParamBean.getUserProfileMap().forEach(impl::setUserProfile);
        });
    }

    /**
     * get country index by api and init bi
     *
     * @param activity context
     * @param appId app id
     * @param runnable 任务
     */
    public static void getCountryIndexAndInit(Activity activity, String appId, Runnable runnable) {
        Optional.ofNullable(RouterUtils.getInterfaceImpl("/analytics/analyticsHelper", IAnalyticsInitHelper.class))
                .ifPresent(impl -> {
                    // appId is set before initBi is called. The runnable is handed to initBi
                    // rather than run here.
                    impl.setAppId(appId);
                    impl.initBi(activity, runnable);
                });
    }
}
