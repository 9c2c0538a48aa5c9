// Stand-in for the AppGallery Connect SDK's com.huawei.agconnect.AGCRoutePolicy (no registry here
// serves Huawei's SDKs): the data-centre regions an app can send its AGC data to.
package com.huawei.agconnect;

public enum AGCRoutePolicy {
    UNKNOWN, CHINA, GERMANY, SINGAPORE, RUSSIA
}
