// Stand-in for the AppGallery Connect crash service's AGConnectCrash (no registry here serves
// Huawei's SDKs; a cloud service, not rebuilt): the switch for crash collection; no report leaves
// the device.
package com.huawei.agconnect.crash;

import android.util.Log;

public class AGConnectCrash {
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();
    private volatile boolean mEnabled;

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void enableCrashCollection(Boolean enabled) {
        mEnabled = Boolean.TRUE.equals(enabled);
        Log.i("AGConnectCrash", "crash collection " + (mEnabled ? "on" : "off"));
    }
}
