/*
 * Holds the description of one sub-application: ids, type, device model, an icon and texts named
 * by string, and a list of navigation targets. The text and icon getters resolve the stored names
 * through Kits on every call, while getActivityInfo looks up a target in the list by id.
 */
package com.velrotia.app.base.appinfo;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.startup.OptionalListUtil;

import com.velrotia.app.base.util.Kits;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * 子应用信息
 */
public class AppInfo {
    // app id
    private String appId;
    // 子应用名称
    private String appName;
    // app 类型(device-硬件设备类型, system-系统)
    private String appType;
    // 描述
    private String desc;
    private String applicationClass;
    // 图标的名称， 类似 icon_id、 image_id等
    private String appIcon;
    // 导航的起始页
    private String startActivityId;
    // 目标设备的型号 参见 AppInfoConstant.DEVICE_MODEL_*
    private String deviceModel;


    private List<AppActivityInfo> navActivityList;


    /**
     * Scans the list in order with Objects.equals and stops at the first hit, so of two entries
     * with the same id the earlier one wins, a null id matches an entry whose id is null, and no
     * match returns null.
     */
    @Nullable
    public AppActivityInfo getActivityInfo(String id) {
        AppActivityInfo result = null;
        List<AppActivityInfo> activityInfoList = OptionalListUtil.orElseEmptyList(Optional.ofNullable(navActivityList));
        for (AppActivityInfo activityInfo : activityInfoList) {
            if (Objects.equals(activityInfo.getId(), id)) {
                result = activityInfo;
                break;
            }
        }
        return result;
    }

    public Drawable getAppIcon() {
        // The drawable is resolved from the stored name on each call; getAppIconName returns the
        // name itself.
        return Kits.getDrawable(appIcon);
    }

    public String getAppIconName() {
        return appIcon;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        // No getter returns the raw appName or desc; both pass through Kits.getString, so what
        // setAppName stored is read back only through that call.
        return Kits.getString(appName);
    }

    public String getAppType() {
        return appType;
    }

    public String getApplicationClass() {
        return applicationClass;
    }

    public String getDesc() {
        return Kits.getString(desc);
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public List<AppActivityInfo> getNavActivityList() {
        return navActivityList;
    }

    public String getStartActivityId() {
        return startActivityId;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setApplicationClass(String applicationClass) {
        this.applicationClass = applicationClass;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceModel(String appDeviceModel) {
        this.deviceModel = appDeviceModel;
    }

    public void setNavActivityList(List<AppActivityInfo> navActivityList) {
        this.navActivityList = navActivityList;
    }

    public void setStartActivityId(String startActivityId) {
        this.startActivityId = startActivityId;
    }

    /**
     * Setters accept any string; nothing in this class limits appType or deviceModel to these
     * values.
     */
    public static class AppInfoConstant {

        public static final String APP_TYPE_DEVICE = "device";

        public static final String APP_TYPE_SYSTEM = "system";

        public static final String DEVICE_MODEL_PHONE = "phone";

        public static final String DEVICE_MODEL_PAD = "pad";

        public static final String DEVICE_MODEL_TV = "tv";
    }

}
