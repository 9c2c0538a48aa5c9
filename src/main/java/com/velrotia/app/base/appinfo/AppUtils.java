/*
 * Keeps a process-wide registry of app descriptors loaded from asset JSON and launches their
 * pages. registerApp parses a config file into appInfoMap keyed by appId, replaceAppInfo stores
 * overriding entries in replaceAppInfoStore, and getAppById checks the override store first.
 * goToActivity first starts the app's module class through reflection and BaseApp's module
 * registry, then opens the page either as an explicit component or through a router URL. endApp
 * clears the override and removes and uninitializes that module, while the listing methods filter
 * registered apps by type and by whether their device model matches phone or tablet.
 */
package com.velrotia.app.base.appinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.base.IModuleApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.jsonutil.JsonUtilFacade;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import app.log.AppLogger;

/**
 * AppUtils
 */
public class AppUtils {
    private static final String TAG = AppUtils.class.getSimpleName();

    /**
     * Single shared instance: both maps and the flag live on it, so every caller sees the same
     * registrations.
     */
    private static final AppUtils INSTANCE = new AppUtils();

    /**
     * Registered apps by appId; LinkedHashMap keeps first-registration order, and re-registering
     * an appId replaces the value without moving it, so the list methods return apps in that
     * order.
     */
    private final Map<String, AppInfo> appInfoMap = new LinkedHashMap<>();
    /**
     * Overrides by appId that shadow appInfoMap in getAppById until clearReplacedApp or endApp
     * removes them; storing the same appId again replaces the earlier override.
     */
    private final Map<String, AppInfo> replaceAppInfoStore = new HashMap<>();

    private boolean isRennoRel;

    /**
     * A null descriptor is never supported and a null or empty model means any device; otherwise a
     * substring test picks the form factor, e.g. model "phone,pad" passes on both, while "phone"
     * fails when isPad() is true.
     */
    private boolean appIsSupportByDevModel(AppInfo appInfo) {
        if (appInfo == null) {
            return false;
        }
        String devModel = Optional.ofNullable(appInfo.getDeviceModel()).orElse("");
        if (Kits.isEmptySting(devModel)) {
            return true;
        }
        return isPad() ? devModel.contains("pad") : devModel.contains("phone");
    }

    /**
     * getInstance
     *
     * @return AppUtils
     */
    public static AppUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化Module下的ModuleApplication
     *
     * @param name 模块名
     */
    private static void initModuleApp(String name) {
        try {
            // 防止重复创建实例
            IModuleApp moduleApp = BaseApp.getBaseApp().getModuleAppByKey(name);
            if (moduleApp == null) {
                // Reflection needs a public no-arg constructor; a created object that is not an
                // IModuleApp is neither registered nor started, since moduleApp stays null.
                Object obj = Class.forName(name).newInstance();
                if (obj instanceof IModuleApp) {
                    moduleApp = (IModuleApp) obj;
                    BaseApp.getBaseApp().registerModuleApp(name, moduleApp);
                }
            }
            // Runs for a freshly created module and also for one already in the registry, so
            // initApp and asyncInitApp run again on every call for the same class.
            Optional.ofNullable(moduleApp)
                    .ifPresent(module -> startModuleApp(module));
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            // Only these reflection failures are caught and logged; the caller gets no signal, and
            // goToActivity still goes on to launch the page.
            AppLogger.error(TAG, "initModulesApplication Exception:" + e.getMessage());
        }
    }

    /**
     * startModuleApp
     *
     * @param iModuleApp iModuleApp
     */
    private static void startModuleApp(IModuleApp iModuleApp) {
        // The synchronous init runs before the async one, both given the shared Application.
        iModuleApp.initApp(BaseApp.getApplication());
        iModuleApp.asyncInitApp(BaseApp.getApplication());
    }

    /**
     * appIsSystemService
     *
     * @param item AppInfo
     * @return boolean
     */
    private static boolean isSystemServiceApp(AppInfo item) {
        // Exact, case-sensitive match on the type string; a null type yields false.
        return "system".equals(item.getAppType());
    }

    /**
     * appIsDeviceService
     *
     * @param item AppInfo
     * @return boolean
     */
    private static boolean isDeviceServiceApp(AppInfo item) {
        return "device".equals(item.getAppType());
    }

    /**
     * 检查某一应用是否存在
     *
     * @param appId appId
     * @return boolean
     */
    public boolean checkAppInSelectList(String appId) {
        return appInfoMap.containsKey(appId);
    }

    /**
     * 清除替换的应用
     *
     * @param appId appid
     */
    public void clearReplacedApp(String appId) {
        replaceAppInfoStore.remove(appId);
    }

    /**
     * endApp
     *
     * @param appId appId
     */
    public void endApp(String appId) {
        // Looked up before the replacement entry is cleared, so the module that initApp started
        // from a replacement's application class is the one removed.
        AppInfo appInfo = getAppById(appId);
        // 结束应用时把替换应用记录一并清除
        clearReplacedApp(appId);
        if (appInfo == null) {
            return;
        }
        String applicationClass = appInfo.getApplicationClass();
        // If BaseApp was never created, or no module is registered under that class name, nothing
        // is uninitialized.
        Optional.ofNullable(BaseApp.getBaseApp())
                .map(baseApp -> baseApp.removeModuleApp(applicationClass))
                .ifPresent(IModuleApp::unInitApp);
    }

    /**
     * Looks the argument up as an appId, override first, then initializes the module named by that
     * entry's application class; an unknown id or an entry without a class does nothing.
     */
    private void initApp(String applicationClass) {
        Optional.ofNullable(getAppById(applicationClass))
                .map(AppInfo::getApplicationClass)
                .ifPresent(AppUtils::initModuleApp);
    }

    /**
     * 获取页面信息
     *
     * @param appId     appId
     * @param className className
     * @return Optional
     */
    public Optional<AppActivityInfo> getActivityInfo(String appId, String className) {
        // Empty when the appId is unknown or when the entry returns null for the class name,
        // because map() turns a null result into an empty Optional.
        return Optional.ofNullable(getAppById(appId))
                .map(appItem -> appItem.getActivityInfo(className));
    }

    /**
     * 根据appId获取AppInfo对象, 会先找替换应用, 不存在则从正常列表中获取
     *
     * @param appId appId
     * @return AppInfo
     */
    public AppInfo getAppById(String appId) {
        // If both stores hold "x", the replacement is returned; appInfoMap is used only when there
        // is no override, and null comes back when neither has the id.
        AppInfo item = replaceAppInfoStore.get(appId);
        return Optional.ofNullable(item).orElse(appInfoMap.get(appId));
    }

    /**
     * 根据内部应用配置文件名称获取应用信息
     *
     * @param assetFileName assetFileName
     * @return AppInfo
     */
    public AppInfo getAppInfoByConfig(String assetFileName) {
        return JsonUtilFacade.getInstance().getDataFromAssetFile(AppInfo.class, assetFileName);
    }

    /**
     * isRennoRel
     *
     * @return boolean
     */
    public boolean isRennoRel() {
        return isRennoRel;
    }

    public boolean isSmartSiteSupportJa() {
        return false;
    }

    /**
     * 获取系统服务应用程序
     *
     * @return List
     */
    public List<AppInfo> getSystemServiceApps() {
        // Keeps only apps typed "system" that also match the current form factor, in registration
        // order.
        return appInfoMap.values().stream()
                .filter(AppUtils::isSystemServiceApp)
                .filter(this::appIsSupportByDevModel)
                .collect(Collectors.toList());
    }

    /**
     * 获取设备应用列表
     *
     * @return List
     */
    public List<AppInfo> getDeviceServiceApps() {
        // Same filtering as getSystemServiceApps, but for type "device".
        return appInfoMap.values().stream()
                .filter(AppUtils::isDeviceServiceApp)
                .filter(this::appIsSupportByDevModel)
                .collect(Collectors.toList());
    }

    /**
     * 跳转指定应用
     *
     * @param context    context
     * @param appId      appId
     * @param activeInfo activeInfo
     * @return boolean
     */
    @SuppressLint("WrongConstant")
    public boolean goToActivity(Context context, String appId, AppActivityInfo activeInfo) {
        // Without page info nothing starts and the module is not initialized either.
        if (activeInfo == null) {
            return false;
        }
        // Module setup runs ahead of the page launch, and it still runs when the launch below
        // returns false for a null context.
        initApp(appId);
        Bundle bundleArgs = activeInfo.getBundleArgs();
        bundleArgs.putString("appId", appId);
        String url = activeInfo.getUrl();
        Integer intentFlag = activeInfo.getIntentFlag();
        Integer reqCode = activeInfo.getReqCode();
        // An empty URL selects an explicit component launch; any URL goes through RouterUtils
        // instead.
        if (StringUtils.isNullSting(url)) {
            if (context == null) {
                return false;
            }
            String topActivity = activeInfo.getTargetClass();
            Intent intent = new Intent();
            String packageName = activeInfo.getPackageName();
            // An empty package name falls back to this application's own package, so in-app pages
            // need only their class name.
            intent.setClassName(Kits.isEmptySting(packageName) ? BaseApp.getContext().getPackageName() : packageName,
                    topActivity);
            intent.putExtras(bundleArgs);
            if (intentFlag != null) {
                intent.setFlags(intentFlag);
            }
            // A request code is honoured only when the context is an Activity; from any other
            // context the page starts without a result.
            if (reqCode != null && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, reqCode);
            } else {
                context.startActivity(intent);
            }
            return true;
        }
        // Router launches follow the same rule; the non-result calls take no context, so a null
        // context is accepted on this path.
        if (reqCode != null && context instanceof Activity) {
            if (intentFlag != null) {
                RouterUtils.startActivityForResult(context, url, reqCode, bundleArgs, intentFlag);
            } else {
                RouterUtils.startActivityForResult(context, url, reqCode, bundleArgs);
            }
        } else {
            if (intentFlag != null) {
                RouterUtils.startActivity(url, bundleArgs, intentFlag);
            } else {
                RouterUtils.startActivity(url, bundleArgs);
            }
        }
        return true;
    }

    /**
     * 是否为pad
     *
     * @return boolean
     */
    public boolean isPad() {
        Resources resources = BaseApp.getContext().getResources();
        Configuration configuration = resources.getConfiguration();
        // Compares the screen size bucket: LARGE (3) or XLARGE (4) counts as a tablet, NORMAL (2)
        // or SMALL (1) does not.
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * isWifiApp
     *
     * @param appId appId
     * @return boolean
     */
    public boolean isWifiApp(String appId) {
        // Fixed set of two appIds; anything else, including null, gives false.
        return "ups_machine".equals(appId) || "fusion_module".equals(appId);
    }

    /**
     * 注册应用
     *
     * @param configFile configFile
     * @return boolean
     */
    public boolean registerApp(String configFile) {
        AppInfo appInfo = getAppInfoByConfig(configFile);
        if (appInfo == null) {
            return false;
        }
        // Returns true even when this replaces an existing registration with the same appId.
        this.appInfoMap.put(appInfo.getAppId(), appInfo);
        return true;
    }

    /**
     * 注册一个替换应用, 会保存起来, 直至应用被注销. key相同时覆盖式保存
     *
     * @param appInfo appInfo
     * @return boolean
     */
    public boolean replaceAppInfo(AppInfo appInfo) {
        if (appInfo == null) {
            return false;
        }
        this.replaceAppInfoStore.put(appInfo.getAppId(), appInfo);
        return true;
    }

    /**
     * 获取支持的应用列表
     *
     * @return List
     */
    public List<AppInfo> getSupportApps() {
        // Unlike the typed lists, every app type is included and only the device-model filter
        // applies.
        return appInfoMap.values().stream()
                .filter(this::appIsSupportByDevModel)
                .collect(Collectors.toList());
    }

    /**
     * isElvoMexApp
     *
     * @return boolean
     */
    public static boolean isElvoMexApp() {
        // Compares this process's package name with a fixed value, so getContext() must already
        // work, i.e. BaseApp.setApp or onCreate has run.
        return "com.velrotia.app".equals(BaseApp.getContext().getPackageName());
    }

    /**
     * isSiteApp
     *
     * @return boolean
     */
    public static boolean isSiteApp() {
        return "com.velrotia.app.site".equals(BaseApp.getContext().getPackageName());
    }

    /**
     * isSiteFamily
     *
     * @return boolean
     */
    public static boolean isSiteFamily() {
        return isSiteApp() || isSmartSiteApp();
    }

    /**
     * isSmartSiteApp
     *
     * @return boolean
     */
    public static boolean isSmartSiteApp() {
        return "com.brand.smartsite".equals(BaseApp.getContext().getPackageName());
    }

    /**
     * turnToWeb
     *
     * @param activity activity
     * @param url      url
     */
    public static void turnToWeb(Activity activity, String url) {
        // A null activity or an empty URL is logged and ignored.
        if (activity == null || Kits.isEmptySting(url)) {
            AppLogger.error(TAG, "turnToWeb, method param error.");
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction(Intent.ACTION_VIEW);
        // 不指定组件和选择器
        intent.setComponent(null);
        intent.setSelector(null);
        // Request code -1 asks for no result; the returned boolean saying whether an activity was
        // launched is ignored.
        activity.startActivityIfNeeded(intent, -1);
    }

    /**
     * isRennoRel
     *
     * @param isRennoRel isRennoRel
     */
    public void setRennoRel(boolean isRennoRel) {
        this.isRennoRel = isRennoRel;
    }
}
