/*
 * Wraps one process-wide analytics instance and the AGC crash service behind a lazily created
 * singleton. init picks a region by index, configures AGC routing for it and then creates the
 * analytics instance. Every reporting and profile method except setAGCCrashEnabled does nothing
 * until init has succeeded, because each checks the instance field for null. postEventByKey
 * resolves a logical key through EventConfigHelper before reporting, and setEnvTag tags the user
 * profile as production or test from a bundled address list.
 */
package com.huawei.digitalpower.app.bi.helper;

import android.app.Activity;
import android.os.Bundle;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.huawei.agconnect.AGCRoutePolicy;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.AGConnectOptionsBuilder;
import com.huawei.agconnect.common.network.AccessNetworkManager;
import com.huawei.agconnect.crash.AGConnectCrash;
import com.huawei.digitalpower.app.bi.constant.BiConstant;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.huawei.hms.analytics.type.ReportPolicy;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import app.log.AppLogger;

/**
 * 预埋点工具类
 *
 */

public class HiAnalyticsHelper {
    private static final String TAG = "HiAnalyticsHelper";
    private static volatile HiAnalyticsHelper mHiAnalyticsHelper;
    /**
     * Parallel to mAGCRoutePolicyList: the same index selects both the analytics region code and
     * the AGC route policy, so index 2 gives "DE" and GERMANY.
     */
    private final List<String> countryList = BiConstant.COUNTRY_LIST;
    private final List<AGCRoutePolicy> mAGCRoutePolicyList = Arrays.asList(
            AGCRoutePolicy.UNKNOWN, AGCRoutePolicy.CHINA, AGCRoutePolicy.GERMANY, AGCRoutePolicy.SINGAPORE,
            AGCRoutePolicy.RUSSIA);
    /**
     * Stays null until init succeeds, and every method that reports through it checks it first.
     */
    private HiAnalyticsInstance instance = null;

    private HiAnalyticsHelper() {
    }

    /**
     * 获取HiAnalyticsHelper实例
     *
     * @return 单例
     */
    public static HiAnalyticsHelper getInstance() {
        // This is double-checked locking; the volatile field makes the fully built helper visible
        // to other threads.
        if (mHiAnalyticsHelper == null) {
            synchronized (HiAnalyticsHelper.class) {
                if (mHiAnalyticsHelper == null) {
                    mHiAnalyticsHelper = new HiAnalyticsHelper();
                }
            }
        }
        return mHiAnalyticsHelper;
    }

    /**
     * 初始化AGC
     *
     * @param _activity     activity
     * @param _countryIndex 国家索引
     */
    private void initAGC(Activity _activity, int _countryIndex) {
        AccessNetworkManager.getInstance().setAccessNetwork(true);
        AGConnectOptionsBuilder builder = new AGConnectOptionsBuilder();
        // The index must already be bounds-checked by init, since get throws for values outside 0
        // to 4.
        builder.setRoutePolicy(mAGCRoutePolicyList.get(_countryIndex));

        // 初始化agc服务
        AGConnectInstance.initialize(_activity, builder);
    }

    /**
     * 初始化
     *
     * @param _activity     监听的Activity
     * @param _countryIndex 国家索引
     */
    public synchronized void init(Activity _activity, int _countryIndex) {
        AppLogger.info(TAG, "init bi");
        // Index 0 is rejected along with out-of-range values, so only 1 to 4 (CN, DE, SG, RU)
        // initialise; a rejected call keeps any earlier instance.
        if (_activity == null || _countryIndex <= 0 || _countryIndex >= countryList.size()) {
            return;
        }
        initAGC(_activity, _countryIndex);
        AppLogger.info(TAG, "init countryIndex = " + _countryIndex);
        instance = HiAnalytics.getInstance(_activity, countryList.get(_countryIndex));
        instance.setPropertyCollection("userAgent", false);
        // Enables every report policy the SDK defines.
        Set<ReportPolicy> set = Arrays.stream(ReportPolicy.values()).collect(Collectors.toSet());
        instance.setReportPolicies(set);
    }

    /**
     * 接口上报
     *
     * @param eventName 事件名
     * @param params    params
     */
    public void onEvent(String eventName, Bundle params) {
        AppLogger.info(TAG, "onEvent " + eventName);
        if (instance == null) {
            return;
        }
        instance.onEvent(eventName, params);
    }

    /**
     * 记录某个页面的结束时间。
     *
     * @param pageName 页面名称
     */
    public void pageEnd(String pageName) {
        AppLogger.info(TAG, "pageEnd " + pageName);
        if (instance == null) {
            return;
        }
        instance.pageEnd(pageName);
    }

    /**
     * 记录某个页面的开始时间。
     *
     * @param pageName 页面名称
     */
    public void pageStart(String pageName) {
        AppLogger.info(TAG, "pageStart " + pageName);
        if (instance == null) {
            return;
        }
        // The page name is passed as both arguments.
        instance.pageStart(pageName, pageName);
    }

    /**
     * event Id上报
     *
     * @param key  key
     * @param data 事件数据
     */
    public void postEventByKey(String key, Bundle data) {
        String eventId = EventConfigHelper.getInstance().getEventId(key);
        // A key with no configured event id is logged and dropped rather than reported under the
        // raw key.
        if (eventId == null) {
            AppLogger.error(TAG, "postEventByKey: no eventId found for the key " + key);
            return;
        }
        onEvent(eventId, EventConfigHelper.getInstance().getParams(key, data));
    }

    /**
     * 异常上传
     *
     * @param enabled 使能
     */
    public void setAGCCrashEnabled(Boolean enabled) {
        // Not gated on instance, so crash collection can be switched before init or without it.
        AppLogger.info(TAG, "setAGCCrashEnabled : " + enabled);
        AGConnectCrash.getInstance().enableCrashCollection(enabled);
    }

    /**
     * hi analytics sdk 采集状态切换
     *
     * @param enabled true 开启 false关闭
     */
    public void setEnabled(Boolean enabled) {
        AppLogger.info(TAG, "bi setEnabled : " + enabled);
        if (instance == null) {
            return;
        }
        instance.setAnalyticsEnabled(enabled);
    }

    /**
     * 根据服务器地址设置环境标签
     *
     * @param ip 用户填写服务器地址
     */
    public void setEnvTag(String ip) {
        if (instance == null) {
            return;
        }
        String env;
        // The address list is read from the bundled file on every call. A case-insensitive match,
        // such as an uppercase host against its lowercase entry, marks production; anything else,
        // including a null ip, marks test.
        List<String> ips = JsonUtil.jsonToList(String.class, FileUtils.getJsonFromFile("biconfig/ip.json"));
        if (ips.stream().anyMatch(str -> str.equalsIgnoreCase(ip))) {
            env = BiConstant.PRO_ENV;
        } else {
            env = BiConstant.TEST_ENV;
        }
        AppLogger.info(TAG, "setEnvTag - " + env);
        instance.setUserProfile(BiConstant.ENV, env);
    }

    /**
     * hi analytics sdk设置单个属性
     *
     * @param key   key 属性名
     * @param value value 属性值
     */
    public void setUserProfile(String key, String value) {
        if (instance == null) {
            return;
        }
        instance.setUserProfile(key, value);
    }
}
