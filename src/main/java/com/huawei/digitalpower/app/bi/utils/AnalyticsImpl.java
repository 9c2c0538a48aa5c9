/*
 * Registered with DRouter as the service behind the "/analytics/analytics" alias that
 * HiAnalyticsUtils resolves. Each method forwards its arguments unchanged to the HiAnalyticsHelper
 * singleton, so every routed caller acts on that one helper's state.
 */
package com.huawei.digitalpower.app.bi.utils;

import android.app.Activity;
import android.os.Bundle;

import com.didi.drouter.annotation.Service;
import com.huawei.digitalpower.app.bi.api.IAnalytics;
import com.huawei.digitalpower.app.bi.helper.HiAnalyticsHelper;

/**
 * AnalyticsImpl
 *
 */
@Service(alias = "/analytics/analytics", function = IAnalytics.class)
public class AnalyticsImpl implements IAnalytics {
    @Override
    public void init(Activity activity, int flag) {
        // HiAnalyticsUtils passes a country index as this flag, either directly or from
        // BiParamBean.getCountryIndex().
        HiAnalyticsHelper.getInstance().init(activity, flag);
    }

    @Override
    public void onEvent(String tag, Bundle bundle) {
        HiAnalyticsHelper.getInstance().onEvent(tag, bundle);
    }

    @Override
    public void pageEnd(String tag) {
        HiAnalyticsHelper.getInstance().pageEnd(tag);
    }

    @Override
    public void pageStart(String tag) {
        HiAnalyticsHelper.getInstance().pageStart(tag);
    }

    @Override
    public void postEventByKey(String key, Bundle value) {
        HiAnalyticsHelper.getInstance().postEventByKey(key, value);
    }

    @Override
    public void setAGCCrashEnabled(boolean enabled) {
        // This takes a primitive, so a null Boolean given to HiAnalyticsUtils.setAGCCrashEnabled
        // throws NullPointerException while unboxing, before this method runs.
        HiAnalyticsHelper.getInstance().setAGCCrashEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        HiAnalyticsHelper.getInstance().setEnabled(enabled);
    }

    @Override
    public void setEnvTag(String tag) {
        HiAnalyticsHelper.getInstance().setEnvTag(tag);
    }

    @Override
    public void setUserProfile(String key, String value) {
        HiAnalyticsHelper.getInstance().setUserProfile(key, value);
    }
}
