// Stand-in for Huawei UpdateSDK's CheckUpdateCallBack (no registry here serves Huawei's SDKs): the
// answers of an update check.
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    /** Extras "status" and, when there is an update, "updatesdk_update_info" (an ApkUpgradeInfo). */
    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int responseCode);

    void onUpdateStoreError(int responseCode);
}
