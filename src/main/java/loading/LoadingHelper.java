package loading;

import android.app.Activity;

import versioncheck.VersionChecker;

/**
 * 版本信息页的检查更新: runs the manual update check; the listener hears when it has ended.
 */
public final class LoadingHelper {
    private LoadingHelper() {
    }

    public static void start(Activity activity, DismissListener listener) {
        VersionChecker.checkUpdate(activity, listener::onDismiss);
    }
}
