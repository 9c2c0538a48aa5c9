package updatecheck;

import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.velrotia.upgrade.app.api.UpdateInputParams;
import com.velrotia.upgrade.app.impl.AppUpdateCore;

import app.log.AppLogger;

import callback.UpdateCheckCallback;

/**
 * 更新检查结果回调: takes the update store's answer; when it names a newer version the update
 * dialog is shown, at most once per minInterval for that version, then the caller's callback is
 * told that the check has ended.
 */
public class SignalRequest implements CheckUpdateCallBack {
    private static final String TAG = "SignalRequest";

    /**
     * The input params of the check, read when the dialog is shown.
     */
    public UpdateInputParams params;

    private final Context context;

    private final long minInterval;

    private final UpdateCheckCallback callback;

    public SignalRequest(Context context, long minInterval, UpdateCheckCallback callback) {
        this.context = context;
        this.minInterval = minInterval;
        this.callback = callback;
    }

    @Override
    public void onUpdateInfo(Intent intent) {
        ApkUpgradeInfo info = null;
        if (intent != null) {
            info = (ApkUpgradeInfo) intent.getSerializableExtra("updatesdk_update_info");
            AppLogger.info(TAG, "onUpdateInfo status " + intent.getIntExtra("status", -1));
        }
        if (info != null) {
            AppUpdateCore.showUpdateDialogWithInterval(context, info, info.getIsCompulsoryUpdate_() == 1,
                    minInterval, params);
        }
        complete();
    }

    @Override
    public void onMarketInstallInfo(Intent intent) {
        AppLogger.info(TAG, "onMarketInstallInfo");
    }

    @Override
    public void onMarketStoreError(int responseCode) {
        AppLogger.error(TAG, "onMarketStoreError " + responseCode);
        complete();
    }

    @Override
    public void onUpdateStoreError(int responseCode) {
        AppLogger.error(TAG, "onUpdateStoreError " + responseCode);
        complete();
    }

    private void complete() {
        if (callback != null) {
            callback.onComplete();
        }
    }
}
