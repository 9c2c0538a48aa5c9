/*
 * Installs one lifecycle callback that sends an activity restored from saved state back to the
 * site launcher route, unless a system language change caused the restore, and that re-enables the
 * timeout helper of each BaseActivity when it pauses.
 */
package com.velrotia.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.base.DefaultActivityLifecycleCallbacks;
import com.velrotia.app.base.util.SystemAppRedirectionUtils;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.helper.SystemLanguageChangeReceiver;
import com.velrotia.app.uikit.helper.TimeOutHelper;

import app.log.AppLogger;

/**
 * 子应用用于处理杀进程和回收后重启问题
 */
public class SmartSiteApplication extends SiteApplication {
    public static final String TAG = "SmartSiteApplication";

    @Override
    public void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new RedirectLifecycleCallbacks());
    }

    public static class RedirectLifecycleCallbacks extends DefaultActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            super.onActivityCreated(activity, savedInstanceState);
            // A null bundle means a fresh start rather than a restore, so nothing is logged or
            // redirected.
            if (savedInstanceState == null) {
                return;
            }
            AppLogger.info(TAG, "resource is reclaimed, turn to Site App launcher page.");
            // The restore is still logged above, but a recreation caused by a language change
            // keeps the current activity instead of redirecting.
            if (SystemLanguageChangeReceiver.isLanguageChanged()) {
                return;
            }
            SystemAppRedirectionUtils.jumpToDirectionActivity(activity, "/smartSite/SmartSiteLauncherActivity");
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            super.onActivityPaused(activity);
            if (activity instanceof BaseActivity) {
                // Only BaseActivity subclasses have a helper; a null helper leaves the pause
                // unchanged, otherwise initEnabled(true) runs on every pause.
                TimeOutHelper helper = ((BaseActivity) activity).getTimeOutHelper();
                if (helper == null) {
                    return;
                }
                helper.initEnabled(true);
            }
        }
    }
}
