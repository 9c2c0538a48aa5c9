// Stand-in for HMS Analytics' ReportPolicy (no registry here serves Huawei's SDKs): when collected
// events would be reported.
package com.huawei.hms.analytics.type;

public enum ReportPolicy {
    ON_SCHEDULED_TIME_POLICY, ON_APP_LAUNCH_POLICY, ON_MOVE_BACKGROUND_POLICY, ON_CACHE_THRESHOLD_POLICY
}
