// Stand-in for HMS Analytics' HiAnalytics (no registry here serves Huawei's SDKs; an analytics
// service, not rebuilt): hands out the one analytics instance, which keeps events on the device.
package com.huawei.hms.analytics;

import android.content.Context;

public class HiAnalytics {
    private static HiAnalyticsInstance sInstance;

    private HiAnalytics() {
    }

    public static synchronized HiAnalyticsInstance getInstance(Context context, String routePolicy) {
        if (sInstance == null) {
            sInstance = new HiAnalyticsInstance(routePolicy);
        }
        return sInstance;
    }
}
