package versioncheck;

import android.app.Activity;

import com.velrotia.upgrade.app.api.UpdateInputParams;
import com.velrotia.upgrade.app.impl.AppUpdateCore;

import callback.UpdateCheckCallback;

/**
 * App 版本检查入口 of the login screens.
 */
public final class VersionChecker {
    private VersionChecker() {
    }

    /**
     * 检查更新, the dialog for a version shown again only after minInterval ms
     *
     * @param activity    activity
     * @param minInterval least time between two dialogs for one version
     * @param callback    told when the check has ended; may be null
     */
    public static void checkUpdateIfDue(Activity activity, long minInterval, UpdateCheckCallback callback) {
        UpdateInputParams params = new UpdateInputParams();
        params.setMinInterval(minInterval);
        params.setCallback(callback);
        AppUpdateCore.checkUpdate(activity, params);
    }

    /**
     * 手动检查更新: a newer version is always shown
     *
     * @param activity activity
     * @param callback told when the check has ended
     */
    public static void checkUpdate(Activity activity, UpdateCheckCallback callback) {
        checkUpdateIfDue(activity, 0L, callback);
    }
}
