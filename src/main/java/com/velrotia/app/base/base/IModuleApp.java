package com.velrotia.app.base.base;

import android.app.Application;

/**
 * 模块Application: an app module named by an AppInfo config (applicationClass). AppUtils creates it
 * when the app is first started, registers it in BaseApp and calls initApp and asyncInitApp;
 * AppUtils.endApp removes it and calls unInitApp; the Application's onTerminate reaches every
 * registered module.
 */
public interface IModuleApp {
    /**
     * 初始化模块
     *
     * @param application application
     */
    void initApp(Application application);

    /**
     * 异步初始化模块
     *
     * @param application application
     */
    void asyncInitApp(Application application);

    /**
     * 结束模块
     */
    void unInitApp();

    /**
     * Application终止
     */
    void onTerminate();
}
