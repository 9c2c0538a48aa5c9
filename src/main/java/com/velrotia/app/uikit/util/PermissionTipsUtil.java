/*
 * Maps an app id to a purpose text for the location, camera or storage permission, built by
 * joining string resources with System.lineSeparator(). Each method first handles app ids that
 * have their own text. It then falls back to a shared list of five ids, plus one id that counts
 * only under a specific host package. Ids not covered return an empty string and are logged. The
 * floating-window text does not depend on any app id.
 */
package com.velrotia.app.uikit.util;

import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.uikit.R;

import java.util.Arrays;

import app.log.AppLogger;

/**
 * 获取对应应用的权限访问目的说明
 *
 */
public class PermissionTipsUtil {
    public static final String LOG_TAG = "PermissionTipsUtil";

    /**
     * 定位权限访问目的
     *
     * @param appId 应用id
     * @return 访问目的
     */
    public static String getLocationPermissionDescription(String appId) {
        // An empty or null id returns an empty string before anything is logged.
        if (StringUtils.isEmptySting(appId)) {
            return "";
        }
        AppLogger.info(LOG_TAG, "getLocationPermissionDes getAppId: " + appId);
        // These two ids share one two-line text.
        if ("live_c".equals(appId) || "live_c_li_battery".equals(appId)) {
            return Kits.getString(R.string.uikit_permission_location_purpose3) + System.lineSeparator()
                    + Kits.getString(R.string.uikit_permission_location_purpose5);
        } else if ("power_cube_m".equals(appId)) {
            return Kits.getString(R.string.uikit_permission_location_purpose5);
        } else if ("iSitePower-M".equals(appId) && ContextUtils.isTargetApp("com.huawei.smartpvms")) {
            return Kits.getString(R.string.uikit_permission_location_purpose9);
        }
        // The same id list appears in all three methods, so adding an app id means updating each
        // of them. "iSitePower-M" qualifies only when the host app is com.velrotia.app.
        boolean canShowDescription = Arrays.asList("smart_li", "edge_data_center", "pms_site", "ups_machine",
                "net_eco").contains(appId)
                || ("iSitePower-M".equals(appId) && ContextUtils.isTargetApp("com.velrotia.app"));
        // An id in the shared list returns four resource lines joined by line separators.
        if (canShowDescription) {
            return Kits.getString(R.string.uikit_permission_location_purpose1) + System.lineSeparator()
                    + Kits.getString(R.string.uikit_permission_location_purpose2) + System.lineSeparator()
                    + Kits.getString(R.string.uikit_permission_location_purpose4) + System.lineSeparator()
                    + Kits.getString(R.string.uikit_permission_location_purpose5);
        } else {
            AppLogger.info(LOG_TAG, "getLocationPermissionDes getAppId: " + appId + " not define");
            return "";
        }
    }

    /**
     * 相机权限访问目的
     *
     * @param appId 应用id
     * @return 访问目的
     */
    public static String getCameraPermissionDescription(String appId) {
        // As in the location method, an empty id returns before logging.
        if (StringUtils.isEmptySting(appId)) {
            return "";
        }
        AppLogger.info(LOG_TAG, "getCameraPermissionDes getAppId: " + appId);
        // Same eligibility rule as the location method; the camera text has three lines.
        boolean canShowDescription = Arrays.asList("smart_li", "edge_data_center", "pms_site", "ups_machine",
                "net_eco").contains(appId)
                || ("iSitePower-M".equals(appId) && ContextUtils.isTargetApp("com.velrotia.app"));
        if (canShowDescription) {
            return Kits.getString(R.string.uikit_permission_camera_purpose2) + System.lineSeparator()
                    + Kits.getString(R.string.uikit_permission_camera_purpose3) + System.lineSeparator()
                    + Kits.getString(R.string.uikit_permission_camera_purpose4);
        } else {
            AppLogger.info(LOG_TAG, "getCameraPermissionDes getAppId: " + appId + " not define");
            return "";
        }
    }

    /**
     * 存储权限权限访问目的
     *
     * @param appId 应用id
     * @return 访问目的
     */
    public static String getStoragePermissionDescription(String appId) {
        // Logging comes before the empty check here, so null and empty ids are logged too.
        AppLogger.info(LOG_TAG, "getStoragePermissionDes getAppId: " + appId);
        if (StringUtils.isEmptySting(appId)) {
            return "";
        }
        // This test runs before the generic branch for the same id, so when the metadata test
        // passes, the id gets the heading plus read-write text instead of the single-line text.
        // String.contains throws on null, so the flavorsName metadata must be present.
        if ("live_c".equals(appId) && "fusionsolar".contains(Kits.getApplicationMetaData("flavorsName"))) {
            return Kits.getString(R.string.fus_permission_description_title) + System.lineSeparator()
                    + Kits.getString(R.string.uikit_permission_rw_purpose10);
        } else if ("live_c".equals(appId) || "live_c_li_battery".equals(appId)) {
            return Kits.getString(R.string.uikit_permission_rw_purpose5);
        } else if ("power_cube_m".equals(appId)) {
            return Kits.getString(R.string.uikit_permission_rw_purpose4);
        } else if ("fusion_solar_charger".equals(appId)) {
            // These two ids share the heading-plus-text form used in the first branch.
            return Kits.getString(R.string.fus_permission_description_title) + System.lineSeparator()
                    + Kits.getString(R.string.uikit_permission_rw_purpose10);
        } else if ("charge_pile".equals(appId)) {
            return Kits.getString(R.string.fus_permission_description_title) + System.lineSeparator()
                    + Kits.getString(R.string.uikit_permission_rw_purpose10);
        }
        boolean canShowDescription = Arrays.asList("smart_li", "edge_data_center", "pms_site", "ups_machine",
                "net_eco").contains(appId)
                || ("iSitePower-M".equals(appId) && ContextUtils.isTargetApp("com.velrotia.app"));
        if (canShowDescription) {
            // Ids on the shared list get a single line here, unlike the multi-line location and
            // camera texts.
            return Kits.getString(R.string.uikit_permission_rw_purpose9);
        } else {
            AppLogger.info(LOG_TAG, "getStoragePermissionDes getAppId: " + appId + " not define");
            return "";
        }
    }

    /**
     * 悬浮窗权限访问目的
     *
     * @return 访问目的
     */
    public static String getFloatPermissionDescription() {
        // Takes no app id, so every caller gets the same resource string.
        return Kits.getString(R.string.uikit_permission_float_purpose1);
    }
}
