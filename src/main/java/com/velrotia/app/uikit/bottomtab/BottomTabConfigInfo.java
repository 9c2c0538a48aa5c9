/*
 * Configuration of one bottom navigation tab, turned into a BottomTabInfo for display.
 * convertToBottomTabConfig resolves the name through Kits.getString and the icon name to a
 * drawable resource id, then builds the Bundle from the static args plus dynamic values. Each
 * DynaArgsInfo maps a key in the caller's request parameters to the key its value gets in the
 * Bundle.
 */
package com.velrotia.app.uikit.bottomtab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import annotation.BundleParamMarker;

/**
 * 作用：配置实体
 *
 */
@Keep
public class BottomTabConfigInfo {
    private String id;

    /**
     * tab 显示的名称的资源id
     */
    private String nameId;

    /**
     * tab 显示的名称
     */
    @Deprecated
    private String titleId;

    /**
     * tab 显示的icon 的资源名称
     */
    private String iconName;

    /**
     * tab 对应的url
     */
    private String tabUrl;

    /**
     * 是否有效
     */
    private boolean enable;

    /**
     * tab 对应的跳转时携带的数据
     */
    private Map<String, Object> args;

    /**
     * 动态参数
     */
    private List<DynaArgsInfo> dynaArgsConfig;

    /**
     * 转化为BottomTabConfig
     *
     * @return 转化为BottomTabConfig
     */
    public BottomTabInfo convertToBottomTabConfig(@BundleParamMarker Map<String, ?> extraArgs) {
        // Name and icon are resolved again on each call; an icon that cannot be found gives
        // resource id 0.
        BottomTabInfo bottomTabInfo = new BottomTabInfo(getNameRes(), getIconResId(), tabUrl);
        bottomTabInfo.setBundle(getBundle(extraArgs));
        return bottomTabInfo;
    }

    public Map<String, Object> getArgs() {
        return args;
    }

    /**
     * 获取请求携带的bundle
     *
     * @return 请求携带的bundle
     */
    public Bundle getBundle(@BundleParamMarker Map<String, ?> reqParams) {
        // Static args go in first; dynamic values are added afterwards and replace any static
        // entry with the same key.
        Bundle bundle = Kits.mapToBundle(args);
        // Without request params or a dynamic config, the Bundle holds only the static args.
        if (reqParams == null || dynaArgsConfig == null) {
            return bundle;
        }
        // Keeps configs whose request key has a non-null value and maps each intentKey to that
        // value; for example a config with dynaArgsKey "uid" and intentKey "userId", plus params
        // {uid: 7}, gives userId=7. Two kept configs with the same intentKey make toMap throw
        // IllegalStateException.
        Map<String, Object> map = dynaArgsConfig.stream().filter(info -> reqParams.get(DynaArgsInfo.dynaArgsKeyOf(info)) != null)
                .collect(Collectors.toMap(DynaArgsInfo::intentKeyOf, info -> {
                    Object obj = reqParams.get(DynaArgsInfo.dynaArgsKeyOf(info));
                    // The filter has already dropped null values, and toMap does not accept a null
                    // value.
                    Objects.requireNonNull(obj);
                    return obj;
                }));
        bundle.putAll(Kits.mapToBundle(map));
        return bundle;
    }

    public List<DynaArgsInfo> getDynaArgsConfig() {
        return dynaArgsConfig;
    }

    /**
     * Returns null when no icon name is set; otherwise Kits.getDrawable resolves the name.
     */
    public Drawable getIconImg() {
        String name = getIconName();
        if (name == null) {
            return null;
        }
        return Kits.getDrawable(name);
    }

    public String getIconName() {
        return iconName;
    }

    /**
     * 根据icon Name 获得 icon Resource ID
     *
     * @return 根据icon Name 获得 icon Resource ID
     */
    public int getIconResId() {
        // Returns 0, which is not a valid resource id, when there is no icon name or no
        // application context.
        if (iconName == null) {
            return 0;
        }
        Context context = BaseApp.getContext();
        if (context == null) {
            return 0;
        }
        // Only the part after the last dot is used, so "R.drawable.ic_home" looks up ic_home; a
        // name without a dot is used as it is.
        int index = iconName.lastIndexOf(".");
        String drawableName = iconName;
        if (index != -1) {
            drawableName = iconName.substring(index + 1);
        }
        // getIdentifier searches this app's package and returns 0 if no drawable has that name.
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    public String getId() {
        return id;
    }

    public String getNameId() {
        return nameId;
    }

    public String getNameRes() {
        return Kits.getString(nameId);
    }

    public String getTabUrl() {
        return tabUrl;
    }

    public String getTitleId() {
        return titleId;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setArgs(Map<String, Object> args) {
        this.args = args;
    }

    public void setDynaArgsConfig(List<DynaArgsInfo> dynaArgsConfig) {
        this.dynaArgsConfig = dynaArgsConfig;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public void setTabUrl(String tabUrl) {
        this.tabUrl = tabUrl;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public static String getIntentKeyOf(DynaArgsInfo info) {
        return DynaArgsInfo.intentKeyOf(info);
    }

    /**
     * 当前使用了混淆
     * 注意如果混淆了该类的属性值设置
     * 一定要使用原始的属性名称
     */
    @Keep
    public static class DynaArgsInfo {
        /**
         * Key looked up in the caller's request parameters.
         */
        private String dynaArgsKey;

        /**
         * Key under which the found value is put in the tab's Bundle.
         */
        private String intentKey;

        public String getDynaArgsKey() {
            return dynaArgsKey;
        }

        public String getIntentKey() {
            return intentKey;
        }

        public void setDynaArgsKey(String dynaArgsKey) {
            this.dynaArgsKey = dynaArgsKey;
        }

        public void setIntentKey(String intentKey) {
            this.intentKey = intentKey;
        }

        /**
         * Static accessors, used as method references in the getBundle stream; a null info throws
         * NullPointerException.
         */
        public static String dynaArgsKeyOf(DynaArgsInfo info) {
            return info.dynaArgsKey;
        }

        public static String intentKeyOf(DynaArgsInfo info) {
            return info.intentKey;
        }
    }
}
