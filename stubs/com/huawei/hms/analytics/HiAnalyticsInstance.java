// Stand-in for HMS Analytics' HiAnalyticsInstance (no registry here serves Huawei's SDKs; an
// analytics service, not rebuilt): events, page times and user properties go to the log while
// collection is enabled; nothing is sent.
package com.huawei.hms.analytics;

import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.analytics.type.ReportPolicy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HiAnalyticsInstance {
    private static final String TAG = "HiAnalytics";
    private final String mRegion;
    private final Map<String, String> mUserProfiles = new HashMap<>();
    private final Map<String, Boolean> mPropertyCollection = new HashMap<>();
    private final Set<ReportPolicy> mReportPolicies = new HashSet<>();
    private boolean mEnabled = true;

    HiAnalyticsInstance(String region) {
        mRegion = region;
    }

    public synchronized void setAnalyticsEnabled(Boolean enabled) {
        mEnabled = Boolean.TRUE.equals(enabled);
    }

    public synchronized void setPropertyCollection(String property, boolean collect) {
        mPropertyCollection.put(property, collect);
    }

    /**
     * The stored policies and the property switches set above are never read again, so they change
     * nothing here. In the HMS Analytics SDK they decide when collected events are reported and
     * which properties are collected.
     */
    public synchronized void setReportPolicies(Set<ReportPolicy> policies) {
        mReportPolicies.clear();
        mReportPolicies.addAll(policies);
    }

    public synchronized void setUserProfile(String name, String value) {
        mUserProfiles.put(name, value);
    }

    public synchronized void onEvent(String eventId, Bundle params) {
        if (mEnabled) {
            Log.i(TAG, "[" + mRegion + "] event " + eventId + " " + params + " profile " + mUserProfiles);
        }
    }

    public synchronized void pageStart(String pageName, String pageClassOverride) {
        if (mEnabled) {
            Log.i(TAG, "page start " + pageName + " (" + pageClassOverride + ")");
        }
    }

    public synchronized void pageEnd(String pageName) {
        if (mEnabled) {
            Log.i(TAG, "page end " + pageName);
        }
    }
}
