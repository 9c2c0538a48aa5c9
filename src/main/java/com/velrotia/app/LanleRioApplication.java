/*
 * Site application variant for the LanleRio build. It keeps the site lifecycle callbacks and logs
 * their registration, points the back-to-app route at the login history screen, and after base
 * creation swaps in its own default loading, empty, error and dialog layouts.
 */
package com.velrotia.app;

import app.monitor.model.LoadingDialogFragment;
import app.monitor.model.LoadingLayout;

import app.log.AppLogger;

/**
 * LanleRioApplication
 */
public class LanleRioApplication extends SiteApplication {

    public static final String TAG = "LanleRioApplication";

    @Override
    public void registerActivityCallbacks() {
        AppLogger.info(TAG, "registerActivityCallbacks method start.");
        super.registerActivityCallbacks();
    }

    @Override
    public void initAppUrl() {
        /* 基础信息处理 */
        getAppUrl().put("key_back_to_app", "/login/LanleRioLoginHistoryActivity");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LoadingLayout.setDefaultEmptyLayout(R.layout.uikit_empty_view3);
        LoadingLayout.DEFAULT_LOADING_LAYOUT = R.layout.uikit_loading_view2;
        LoadingLayout.DEFAULT_ERROR_LAYOUT = R.layout.uikit_error_view3;
        LoadingDialogFragment.setLayoutIdNoDim(R.layout.dp_loading_view);
    }
}
