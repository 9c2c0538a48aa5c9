package appupdate;

import android.app.Activity;
import android.content.Intent;

import com.huawei.updatesdk.UpdateSdkAPI;
import com.huawei.updatesdk.service.otaupdate.UpdateParams;

import updatecheck.SignalRequest;

/**
 * 自动检查更新 (main screen): the caller hears whether the store has a newer version; the update
 * dialog for one version is shown again only after minInterval ms.
 */
public final class AppUpdateChecker {
    private AppUpdateChecker() {
    }

    public static void checkUpdate(Activity activity, long minInterval, AppUpdateCallback callback) {
        SignalRequest request = new SignalRequest(activity, minInterval, null) {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent == null || intent.getSerializableExtra("updatesdk_update_info") == null) {
                    callback.onNoUpdate();
                } else if (callback.onUpdateFound(false)) {
                    super.onUpdateInfo(intent);
                }
            }
        };
        UpdateSdkAPI.checkAppUpdate(activity, new UpdateParams.Builder().setIsShowImmediate(false).build(), request);
    }
}
