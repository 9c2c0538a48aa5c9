// Stand-in for the AppGallery Connect SDK's AGConnectOptionsBuilder (no registry here serves
// Huawei's SDKs): the options AGConnectInstance is initialised with, here the route policy.
package com.huawei.agconnect;

public class AGConnectOptionsBuilder {
    private AGCRoutePolicy mRoutePolicy = AGCRoutePolicy.UNKNOWN;

    public AGConnectOptionsBuilder setRoutePolicy(AGCRoutePolicy routePolicy) {
        mRoutePolicy = routePolicy;
        return this;
    }

    AGCRoutePolicy getRoutePolicy() {
        return mRoutePolicy;
    }
}
