/*
 * Application base class that exposes the running application through static accessors and keeps a
 * registry of module application objects keyed by name. onCreate stores this instance first, so
 * getApplication, getContext and getBaseApp return it for the remaining startup steps: crash
 * handler, logger, router, WebView setup, a startup log line and the initAppUrl hook. AppUtils
 * registers, looks up and removes modules here by application class name, and static helpers wipe
 * app storage or end the process.
 */
package com.velrotia.app.base.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.didi.drouter.api.DRouter;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ServiceUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.WebViewUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.CrashLogHandler;
import app.log.AppLogger;

/**
 * Application
 */
public class BaseApp extends Application {
    private static final String TAG = "BaseApp";
    /**
     * Fallback for getApplication when the host Application is not a BaseApp; filled by setApp.
     */
    private static Application sApplication;
    /**
     * Set in onCreate; getApplication prefers it over sApplication, and getBaseApp and exitAPP
     * depend on it, so they work only after onCreate.
     */
    private static BaseApp sBaseApp;
    private static Bundle bundle;
    /**
     * Started modules keyed by the name given to registerModuleApp, which is the application class
     * name when AppUtils registers them.
     */
    private final Map<String, IModuleApp> mModuleAppInstanceMap = new HashMap<>();
    private final Map<String, String> mAppUrl = new HashMap<>();
    private Object holder;
    private String mLogPath;

    /**
     * 清除所有的数据
     */
    public static void clearAllData() {
        // Preferences are cleared before the directories are deleted; each delete call targets one
        // storage area: data, external files, files, cache and external cache.
        SharedPreferencesUtils.getInstances().clear();
        FileUtils.delete(BaseApp.getApplication().getDataDir());
        FileUtils.delete(BaseApp.getApplication().getExternalFilesDir(null));
        FileUtils.delete(BaseApp.getAppFileDir());
        FileUtils.delete(BaseApp.getApplication().getCacheDir());
        FileUtils.delete(BaseApp.getApplication().getExternalCacheDir());
    }

    /**
     * 退出Application，关闭所有任务并结束当前进程
     */
    public static void exitAPP() {
        ActivityManager activityManager = ServiceUtils.getActivityManager(sBaseApp.getApplicationContext());
        if (activityManager == null) {
            AppLogger.error(TAG, "exitAPP activityManager is null");
            return;
        }
        // Each task is finished and removed from recents before the process kills itself.
        List<ActivityManager.AppTask> appTaskList = activityManager.getAppTasks();

        for (ActivityManager.AppTask appTask : appTaskList) {
            appTask.finishAndRemoveTask();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 获取程序 files 目录的绝对路径
     *
     * @return 目录路径
     */
    public static String getAppFileDir() {
        // An IOException leaves the result as an empty string rather than a path, so callers must
        // handle "".
        String canonicalPath = "";
        try {
            canonicalPath = getApplication().getFilesDir().getCanonicalPath();
        } catch (IOException e) {
            // 不处理
        }
        return canonicalPath;
    }

    /**
     * 对外提供Application
     *
     * @return Application
     */
    public static Application getApplication() {
        return sBaseApp == null ? sApplication : sBaseApp;
    }

    /**
     * 获取BaseApp
     *
     * @return BaseApplication
     */
    public static BaseApp getBaseApp() {
        return sBaseApp;
    }

    /**
     * 获取Bundle对象
     *
     * @return Bundle
     */
    public static Bundle getBundle() {
        return bundle;
    }

    // 这里提供了静态的getContext方法,方便在程序任何地方获取Context，但请谨慎使用
    public static Context getContext() {
        // Fails with a NullPointerException when neither onCreate nor setApp has run, since
        // getApplication then returns null.
        return BaseApp.getApplication().getApplicationContext();
    }

    /**
     * 获取手机的信息
     *
     * @return String
     */
    @NonNull
    private String getHandSetInfo() {
        // Builds the single startup log line from package and version details plus Build.MODEL and
        // SDK_INT.
        String packgeName = Kits.getPackageName();
        String appVersionName = Kits.getVersionName();
        String versionCode = Kits.getVersionCode();
        return "Package Name: " + packgeName
                + ", App Version Name: " + appVersionName
                + ", App Version Code: " + versionCode
                + ", Build Time: 2025-04-08 11:31:22"
                + ", Last CommitId: ebdcd10d2299fad76dbd22a124ca5ed8eada96df"
                + ", Phone Model: " + Build.MODEL
                + ", Phone SDK Version: " + Build.VERSION.SDK_INT;
    }

    /**
     * 设置Application
     *
     * @param application Application
     */
    public static void setApp(Application application) {
        sApplication = application;
    }

    /**
     * 设置BaseApplication
     *
     * @param baseApp BaseApplication
     */
    private static void setBaseApp(BaseApp baseApp) {
        sBaseApp = baseApp;
    }

    /**
     * 设置Bundle
     *
     * @param bundle Bundle
     */
    public static void setBundle(Bundle bundle) {
        BaseApp.bundle = bundle;
    }

    /**
     * 获取应用URL映射
     *
     * @return Map<String, String>
     */
    public Map<String, String> getAppUrl() {
        return mAppUrl;
    }

    /**
     * 获取持有的对象
     *
     * @return Object
     */
    public Object getHolder() {
        return holder;
    }

    /**
     * 获取日志路径
     */
    public String getLogDir() {
        // Computed on first use unless setLogDir already stored a path.
        if (mLogPath == null) {
            mLogPath = Kits.getDesignatedPath(File.separator
                    + "appLog" + File.separator);
        }
        return mLogPath;
    }

    /**
     * 返回当前已经启动的模块名的实例对象
     *
     * @param key key
     * @return IModuleApplication
     */
    public IModuleApp getModuleAppByKey(String key) {
        return mModuleAppInstanceMap.get(key);
    }

    /**
     * 获取当前已经启动的模块
     *
     * @return 启动的模块 IModuleApplication对象
     */
    @NonNull
    public List<IModuleApp> getModuleApps() {
        // Snapshot copy: later register or remove calls do not change a list already returned, and
        // the list itself cannot be modified.
        List<IModuleApp> moduleAppList = Collections.unmodifiableList(new ArrayList<>(mModuleAppInstanceMap.values()));
        return moduleAppList;
    }

    /**
     * initAppUrl
     */
    public void initAppUrl() {
    }

    /**
     * 初始化日志路径
     */
    public void initLogPath() {
        // The logger gets the path once here; a later setLogDir changes only what getLogDir
        // returns.
        AppLogger.init(this, getLogDir());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because the following steps and any static accessor reach this instance
        // through getApplication.
        setBaseApp(this);
        CrashLogHandler.getInstance().register();
        initLogPath();
        DRouter.init(this);
        WebViewUtils.initWebViewProgress(this);
        // Logged only after initLogPath has handed the logger its directory.
        AppLogger.info(TAG, getHandSetInfo());
        // Empty in this class; a subclass can override it to fill mAppUrl, which getAppUrl
        // exposes.
        initAppUrl();
    }

    /**
     * 注册模块
     *
     * @param moduleAppName IModuleApp
     */
    public void registerModuleApp(String moduleAppName, IModuleApp moduleApp) {
        // An existing entry with the same name is replaced.
        mModuleAppInstanceMap.put(moduleAppName, moduleApp);
    }

    /**
     * 删除模块
     *
     * @param moduleAppName IModuleApp
     */
    public IModuleApp removeModuleApp(String moduleAppName) {
        // Returns the removed module, or null if none was registered, and AppUtils.endApp
        // uninitializes only a non-null result.
        return mModuleAppInstanceMap.remove(moduleAppName);
    }

    /**
     * setHolder
     *
     * @param holder Object
     */
    public void setHolder(Object holder) {
        this.holder = holder;
    }

    /**
     * setLogDir
     *
     * @param logDir logdir
     */
    public void setLogDir(String logDir) {
        this.mLogPath = logDir;
    }
}
