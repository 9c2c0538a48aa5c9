/*
 * Decides where the app navigates, based on the build flavor, the connection type and a one-shot
 * "mixed scenes" flag kept in the connector's SupportFeature. checkAppInMixedScenes reads that
 * flag; in its consuming form it also removes the flag and sends a local broadcast.
 * routeFromMixedScenes combines these checks to open the charge-one page, a device debug page, the
 * site or UPS app start page, or the login history page, and it finishes the activity on some
 * paths. getLoginHistoryPath and resolveBackTarget let the app's URL map override the history
 * route.
 */
package app.login.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.startup.ConnDeviceTypeMapper;
import app.startup.SupportFeatureMapper;

import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.platfacade.SupportFeature;

import java.util.Map;
import java.util.Optional;

/**
 * 混合场景下的页面跳转工具类
 */
public class MixedScenesUtil {
    /**
     * Asset config that openUpsApp reads when the antohill feature is absent; SITE_APP_CONFIG
     * serves routeFromMixedScenes for SMU type "12".
     */
    public static final String UPS_APP_CONFIG = "apps/app_ups.json";

    public static final String SITE_APP_CONFIG = "apps/app_ipower_m_site.json";

    public static final String TAG = "MixedScenesUtil";

    /**
     * 是否是混合场景的APP
     * ups/ps/通用监控
     *
     * @param activity 当前activity带有混合场景参数的内容
     * @return 如果混合场景则消耗该条属性，避免误用
     */
    public static boolean consumeMixedScenesFeature(Activity activity) {
        return checkAppInMixedScenes(activity, true);
    }

    /**
     * 只做混合应用状态判断
     * 是否是混合场景的APP
     * ups/ps/通用监控
     *
     * @param activity 当前activity带有混合场景参数的内容
     * @return 是否处于混合场景
     */
    public static boolean isAppInMixedScenes(Activity activity) {
        return checkAppInMixedScenes(activity, false);
    }

    /**
     * 是否支持antohill特性
     *
     * @param supportFeature 功能对象
     * @return 是否支持
     */
    public static Boolean isAntohillSupported(SupportFeature supportFeature) {
        return hasAntohillFeature(supportFeature);
    }

    /**
     * A null argument throws NullPointerException; SupportFeatureMapper reaches this method
     * through Optional.map, which skips nulls.
     */
    public static Boolean hasAntohillFeature(SupportFeature supportFeature) {
        return supportFeature.checkFeature("feature_ups_antohill");
    }

    /**
     * 检查是否按照混合场景
     * ups/ps/通用监控
     *
     * @param activity 当前activity带有混合场景参数的内容
     * @param removeMixedScenesFeature 是否移除混合场景参数，避免误用
     * @return 是否处于混合场景
     */
    public static boolean checkAppInMixedScenes(Activity activity, boolean removeMixedScenesFeature) {
        // A missing connector and a missing SupportFeature both count as not mixed, and in either
        // case nothing is removed.
        if (ServiceFacade.getConnector() == null) {
            // 服务为空时防止空指针
            AppLogger.error("checkAppInMixedScenes, serviceConnector == null");
            return false;
        }
        SupportFeature supportFeature = ServiceFacade.getConnector().getSupportFeature();
        if (supportFeature == null) {
            AppLogger.error("checkAppInMixedScenes, supportFeature == null");
            return false;
        }
        boolean isMixedScenes = supportFeature.checkFeature("feature_app_in_mixed_scenes");
        // 使用混合场景的功能后移除该功能
        if (isMixedScenes && removeMixedScenesFeature) {
            // Removal happens only when the flag was set and the caller asked to consume it. The
            // broadcast also needs a non-null activity as its LocalBroadcastManager context;
            // without one, the flag is still removed and no broadcast is sent.
            supportFeature.removeFeature("feature_app_in_mixed_scenes");
            if (activity != null) {
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(
                    "action_app_mixed_scenes_will_end"));
            }
        }
        return isMixedScenes;
    }

    /**
     * 根据连接类型与混合场景状态跳转到对应页面
     *
     * @param activity 当前activity，用于finish当前界面
     */
    public static void routeFromMixedScenes(Activity activity) {
        // The energyCloud flavor check comes first; it returns without finishing the activity or
        // touching the mixed-scenes flag.
        if ("energyCloud".equals(Kits.getApplicationMetaData("flavorsName"))) {
            AppLogger.info(TAG, "jump to charge one intermediate activity");
            startChargeOneIntermediate();
            return;
        }
        boolean isChargePile = ServiceFacade.isConnectType("charge_pile");
        // This call consumes the flag, so the flag is removed before isChargePile is acted on,
        // even on the charge-pile path.
        boolean isMixedScenes = checkAppInMixedScenes(activity, true);
        AppLogger.info(TAG, "checkAppInMixedScenesOrNavToLoginHistory isChargePile = " + isChargePile
            + " isMixedScenes = " + isMixedScenes);
        if (isChargePile) {
            RouterUtils.startActivity("ECSDeviceDebugViewController", Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return;
        }
        if (isMixedScenes) {
            // Only SMU type "12" has a mixed-scenes route. For any other type no page is started,
            // and the method falls through to finishing the activity.
            if ("12".equals(getCurrentDeviceSmuType())) {
                AppInfo appInfo = AppUtils.getInstance().getAppInfoByConfig(SITE_APP_CONFIG);
                String startActivityId = appInfo.getStartActivityId();
                AppLogger.info(TAG, "checkAppInMixedScenesOrNavToLoginHistory startActivityId = " + startActivityId);
                AppActivityInfo activityInfo = appInfo.getActivityInfo(startActivityId);
                if (activityInfo == null) {
                    AppLogger.error(TAG, "checkAppInMixedScenesOrNavToLoginHistory activityInfo = null.");
                    return;
                }
                Bundle bundle = activityInfo.getBundleArgs();
                // A stored provider flag that defaults to false; when it is true, PARAM_KEY_1 is
                // set on the bundle from the activity info before routing.
                if (ContProviderUtils.get("key_scan_code_site_construction_power_m", Boolean.FALSE).booleanValue()) {
                    bundle.putBoolean("PARAM_KEY_1", true);
                }
                RouterUtils.startNewMediatorActivity("ECSDeviceDebugViewController", bundle);
                return;
            }
        } else if (!checkAppInMixedScenes(activity, true)) {
            // ups_machine and smart_li connections go to the UPS app and return without finishing
            // the activity; every other connection goes to login history with a cleared task.
            if (ServiceFacade.isConnectType("ups_machine") || ServiceFacade.isConnectType("smart_li")) {
                openUpsApp(activity);
                return;
            }
            // 跳转到登录历史
            RouterUtils.startActivity(getLoginHistoryPath(),
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // Reached only after the login-history route or on the paths that start no page; every
        // other branch has already returned.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The bare name SupportFeatureMapper resolves here to the imported app.startup class, not the
     * one in this package, because a single-type import shadows same-package names; a null at any
     * step yields an empty string.
     */
    public static String getCurrentDeviceSmuType() {
        String smuType = (String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new SupportFeatureMapper()).map(new ConnDeviceTypeMapper())
            .orElse("");
        AppLogger.info(TAG, "getCurrentDeviceSmuType smuType = " + smuType);
        return smuType;
    }

    /**
     * 跳转到Ups应用界面
     *
     * @param activity 当前页面
     */
    public static void openUpsApp(Activity activity) {
        // The second map step applies this package's SupportFeatureMapper, named in full, to the
        // first step's result; a missing connector or a null step gives false.
        boolean isConnectUpps = (Boolean) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .map(new app.login.helper.SupportFeatureMapper())
                .orElse(Boolean.FALSE);
        if (isConnectUpps) {
            RouterUtils.startActivity("/edcm/EdcmMainActivity",
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            AppInfo appInfo = AppUtils.getInstance().getAppInfoByConfig(UPS_APP_CONFIG);
            String startActivityIdTwo = appInfo.getStartActivityId();
            AppLogger.info(TAG, "checkAppInMixedScenesOrNavToLoginHistory startActivityIdTwo = " + startActivityIdTwo);
            AppActivityInfo activityInfoTwo = appInfo.getActivityInfo(startActivityIdTwo);
            // The flags are set only when the start activity is found; goToActivity is called
            // either way and receives null when it is not.
            if (activityInfoTwo != null) {
                activityInfoTwo
                    .setIntentFlag(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            // 跳转到应用配置的启动页
            AppUtils.getInstance().goToActivity(activity, ServiceFacade.getConnectType(), activityInfoTwo);
        }
    }

    /**
     * 跳转到ChargeOne中间页
     */
    public static void startChargeOneIntermediate() {
        RouterUtils.startActivity("/ChargeOneOm/IntermediateActivity", null,
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * 从应用地址映射中取返回键的跳转地址
     *
     * @param deforaultUrl 默认的地址
     * @param allParams 应用地址映射
     * @return 最终的跳转的地址
     */
    public static String getBackTarget(String deforaultUrl, Map allParams) {
        return resolveBackTarget(deforaultUrl, allParams);
    }

    /**
     * 返回键的跳转地址，映射中没有时使用默认地址
     *
     * @param deforaultUrl 默认的地址
     * @param allParams 应用地址映射
     * @return 最终的跳转的地址
     */
    public static String resolveBackTarget(String deforaultUrl, Map allParams) {
        // Map.getOrDefault returns deforaultUrl only when the key is absent. A key mapped to null
        // yields null, a non-String value throws ClassCastException, and a null map throws
        // NullPointerException.
        return (String) allParams.getOrDefault("key_back_to_app", deforaultUrl);
    }

    public static String getLoginHistoryPath() {
        // The smartsite target app's fixed path wins outright. Otherwise the site or default
        // history route is chosen, and a "key_back_to_app" entry in the app URL map overrides it
        // when present.
        if (ContextUtils.isTargetApp("com.brand.smartsite")) {
            return "/ui/login/StSiteLoginHistoryActivity";
        }
        String historyUrl = AppUtils.isSiteApp()
            ? "/login/LanleRioLoginHistoryActivity"
            : "/login/loginHistoryActivity";
        AppLogger.info(TAG, "historyUrl start activity, flavorsName = "
            + Kits.getApplicationMetaData("flavorsName") + " activity name = " + historyUrl);
        // A null BaseApp or a null URL map falls back to historyUrl.
        return Optional.ofNullable(BaseApp.getBaseApp()).map(new AppUrlMapper())
            .map(map -> resolveBackTarget(historyUrl, map))
            .orElse(historyUrl);
    }
}
