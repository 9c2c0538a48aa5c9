package update;

import android.app.Activity;
import android.content.Intent;

import com.huawei.updatesdk.UpdateSdkAPI;
import com.huawei.updatesdk.service.otaupdate.UpdateParams;

import updatecheck.SignalRequest;

/**
 * 手动检查更新 (about page): a newer version is always shown in the update dialog; without one the
 * caller is told that the installed version is the latest.
 */
public final class UpdateChecker {
    private UpdateChecker() {
    }

    public static void check(Activity activity, UpdateCallback callback) {
        SignalRequest request = new SignalRequest(activity, 0L, callback::onCheckFinish) {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent == null || intent.getSerializableExtra("updatesdk_update_info") == null) {
                    callback.onLatestVersion();
                }
                super.onUpdateInfo(intent);
            }
        };
        UpdateSdkAPI.checkAppUpdate(activity, new UpdateParams.Builder().setIsShowImmediate(false).build(), request);
    }
}
