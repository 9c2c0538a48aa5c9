// Stand-in for Huawei UpdateSDK's UpdateSdkAPI (no registry here serves Huawei's SDKs; an app-store
// service, not rebuilt): the app store cannot be reached from here, so every check answers, on the
// main thread, that there is no update (status NO_UPGRADE_INFO, no upgrade info), unless the
// callback was released first.
package com.huawei.updatesdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateParams;

public final class UpdateSdkAPI {
    public static final int NO_UPGRADE_INFO = 3;
    private static final String TAG = "UpdateSdkAPI";
    private static CheckUpdateCallBack sCallBack;

    private UpdateSdkAPI() {
    }

    public static void checkAppUpdate(Context context, UpdateParams params, CheckUpdateCallBack callBack) {
        check(callBack);
    }

    public static void checkAppUpdate(Context context, CheckUpdateCallBack callBack, boolean isShowImmediate,
            boolean forceUpdate) {
        check(callBack);
    }

    public static void checkClientOTAUpdate(Context context, CheckUpdateCallBack callBack, boolean isShowImmediate,
            int minIntervalDay, boolean forceUpdate) {
        check(callBack);
    }

    private static synchronized void check(CheckUpdateCallBack callBack) {
        sCallBack = callBack;
        new Handler(Looper.getMainLooper()).post(() -> {
            CheckUpdateCallBack current;
            synchronized (UpdateSdkAPI.class) {
                current = sCallBack;
                sCallBack = null;
            }
            if (current != null) {
                current.onUpdateInfo(new Intent().putExtra("status", NO_UPGRADE_INFO));
            }
        });
    }

    /** The store's own update dialog; there is no store here, so it is only logged. */
    public static void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean isCompulsory) {
        Log.i(TAG, "update dialog for " + (info == null ? null : info.getVersion_()) + ", compulsory " + isCompulsory);
    }

    /** Drops the waiting callback: it is told nothing more. */
    public static synchronized void releaseCallBack() {
        sCallBack = null;
    }
}
