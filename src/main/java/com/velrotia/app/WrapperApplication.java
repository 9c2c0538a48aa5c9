/*
 * Application class that registers flavor apps when created, installs a callback sending restored
 * activities to a login launcher route, and passes termination on to every module app.
 */
package com.velrotia.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.base.DefaultActivityLifecycleCallbacks;
import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.SystemAppRedirectionUtils;

import app.log.AppLogger;
import app.startup.FlavorAppRegistrar;

/**
 * 子应用用于处理杀进程和回收后重启问题
 */
public class WrapperApplication extends BaseApp {
    public static final String TAG = "WrapperApplication";

    public static class LoginRedirectCallbacks extends DefaultActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            super.onActivityCreated(activity, savedInstanceState);
            if (savedInstanceState == null) {
                return;
            }
            // The redirect applies only when ContextUtils reports this one target package; in any
            // other app the restored activity stays where it is.
            if (!ContextUtils.isTargetApp("com.huawei.iscan.common")) {
                return;
            }
            AppLogger.error(TAG, "resource is reclaimed, turn to FusionModule App login page.");
            SystemAppRedirectionUtils.jumpToDirectionActivity(activity, "/fm/launcherActivity");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FlavorAppRegistrar.registerFlavorApps(this);
        registerActivityLifecycleCallbacks(new LoginRedirectCallbacks());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Each module app from getModuleApps receives onTerminate after the base class has run its
        // own; Android calls onTerminate only in emulated process environments, not on production
        // devices.
        getModuleApps().forEach(moduleApp -> moduleApp.onTerminate());
    }
}
