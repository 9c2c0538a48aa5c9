// Stand-in for the AppGallery Connect SDK's AGConnectInstance (no registry here serves Huawei's
// SDKs; a cloud service, not rebuilt): initialize keeps the chosen region; nothing is sent anywhere.
package com.huawei.agconnect;

import android.content.Context;
import android.util.Log;

public class AGConnectInstance {
    private static volatile AGConnectInstance sInstance;
    private final AGCRoutePolicy mRoutePolicy;

    private AGConnectInstance(AGCRoutePolicy routePolicy) {
        mRoutePolicy = routePolicy;
    }

    public static synchronized void initialize(Context context, AGConnectOptionsBuilder builder) {
        sInstance = new AGConnectInstance(builder.getRoutePolicy());
        Log.i("AGConnect", "initialised for region " + sInstance.mRoutePolicy);
    }
}
