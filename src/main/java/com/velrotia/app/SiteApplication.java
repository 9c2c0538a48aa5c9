/*
 * Base application for site builds. Creation registers flavor apps and then lifecycle callbacks
 * through an overridable method, log path setup first deletes the export folder, and termination
 * is forwarded to each module app. The callbacks send activities restored from saved state to the
 * launcher route. When a BaseActivity that has a timeout helper pauses, they enable its idle
 * timeout handling.
 */
package com.velrotia.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.startup.FlavorAppRegistrar;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.base.DefaultActivityLifecycleCallbacks;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.SystemAppRedirectionUtils;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.helper.TimeOutHelper;
import com.velrotia.app.uikit.util.ExportFileHelper;

import app.log.AppLogger;

/**
 * SiteApplication.
 */
public class SiteApplication extends BaseApp {
    public static final String TAG = "SiteApplication";

    /**
     * A separate method so subclasses can wrap the registration, as LanleRioApplication does.
     */
    public void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new SiteActivityCallbacks());
    }

    public static class SiteActivityCallbacks extends DefaultActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            super.onActivityCreated(activity, savedInstanceState);
            if (savedInstanceState != null) {
                AppLogger.error(TAG, "resource is reclaimed, turn to Site App launcher page.");

                // App单独版本，从后台杀死，再启动恢复，回到启动页面
                SystemAppRedirectionUtils.jumpToDirectionActivity(activity, "/app/launcherActivity");
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            super.onActivityPaused(activity);
            // 处理闲置时长的时间
            if (!(activity instanceof BaseActivity)) {
                return;
            }
            TimeOutHelper timeOutHelper = ((BaseActivity) activity).getTimeOutHelper();
            if (timeOutHelper == null) {
                return;
            }
            // Skipped for activities that are not BaseActivity or have no helper; enabling happens
            // on every pause, so it runs again after each resume and pause cycle.
            timeOutHelper.initEnabled(true);
        }
    }

    @Override
    public void initLogPath() {
        // The export path is deleted before the base log path setup runs.
        FileUtils.delete(ExportFileHelper.getExportPath());
        super.initLogPath();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Flavor apps are registered before the lifecycle callbacks are installed.
        FlavorAppRegistrar.registerFlavorApps(this);
        registerActivityCallbacks();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        getModuleApps().forEach(moduleApp -> moduleApp.onTerminate());
    }
}
