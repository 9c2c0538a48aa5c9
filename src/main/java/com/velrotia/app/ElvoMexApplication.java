/*
 * Application class for the ElvoMex build. On creation it registers the flavor apps and then
 * installs a lifecycle callback; on termination it forwards the event to each module app and logs
 * it. The callback applies the default display setting to every created activity and sends any
 * activity restored from saved state back to the launcher route. On API 28 and below it also
 * recolors the status bar of non-UX2 BaseActivity screens.
 */
package com.velrotia.app;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.startup.FlavorAppRegistrar;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.base.DefaultActivityLifecycleCallbacks;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SystemAppRedirectionUtils;
import com.velrotia.app.base.util.phone.PhoneUtil;
import com.velrotia.app.uikit.base.BaseActivity;

import app.log.AppLogger;

/**
 * 注册activity的生命周期
 */
public class ElvoMexApplication extends BaseApp {
    public static final String TAG = "ElvoMexApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        FlavorAppRegistrar.registerFlavorApps(this);
        registerActivityLifecycleCallbacks(new ElvoMexActivityCallbacks());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Each module app gets onTerminate only after the base class has finished its own
        // termination.
        getModuleApps().forEach(moduleApp -> moduleApp.onTerminate());
        AppLogger.info(TAG, "onTerminate running ...");
    }

    public static class ElvoMexActivityCallbacks extends DefaultActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // Runs before the base callback and before the restore check, so even an activity that
            // is about to be redirected gets the display setting.
            PhoneUtil.setDefaultDisplay(activity);
            super.onActivityCreated(activity, savedInstanceState);
            if (savedInstanceState != null) {
                AppLogger.error(TAG, "resource is reclaimed, turn to ElvoMex App launcher page.");

                // App单独版本，从后台杀死，再启动恢复，回到启动页面
                SystemAppRedirectionUtils.jumpToDirectionActivity(activity, "/app/launcherActivity");
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            super.onActivityResumed(activity);
            // 安卓9及以下，非UX2主题时状态栏使用主题的colorPrimaryDark
            if (Build.VERSION.SDK_INT <= 28 && activity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                if (!baseActivity.isThemeUx2()) {
                    TypedValue themeColor = new TypedValue();
                    // resolveRefs is true, so a theme attribute that points at a color resource is
                    // followed and data holds the final color value rather than a resource id.
                    baseActivity.getTheme().resolveAttribute(R.attr.colorPrimaryDark, themeColor, true);
                    Kits.setStatusBarColor(activity, themeColor.data);
                }
            }
        }
    }
}
