/*
 * Static helpers that read package metadata and app resources through the application Context from
 * BaseApp.getContext(). Most helpers fetch that context again on each call and, when it is null,
 * return a fallback instead of throwing: a default id, 0, -1, an empty string or the id as text.
 * Name-based lookups go through Resources.getIdentifier in the app's own package, trying drawable
 * then mipmap for images, and retrying only the text after the last dot for names written like
 * "R.string.x". Package queries all go through getPackageInfo(String), which the version-code,
 * version-name and system-app helpers build on.
 */
package com.velrotia.app.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velrotia.app.base.R;
import com.velrotia.app.base.base.BaseApp;

import java.io.InputStream;
import java.util.Optional;

import app.log.AppLogger;

/**
 * @describe:上下文工具类
 */
public class ContextUtils {
    /**
     * ElvoMex 包名 com.velrotia.app
     */
    public static final String PACK_ELVOMEX = "com.velrotia.app";

    /**
     * 手机运维 com.velrotia.app.site
     */
    public static final String PACK_SITE = "com.velrotia.app.site";

    /**
     * 智简运维
     */
    public static final String PACK_SMART_SITE = "com.brand.smartsite";

    /**
     * 应用管理器包名
     */
    public static final String PACK_FM = "com.huawei.iscan.common";

    /**
     * fushionsolar
     */
    public static final String PACK_FUSION_SOLAR = "com.huawei.smartpvms";

    private static final String TAG = "ContextUtils";

    /**
     * 获取PackageManager
     *
     * @return PackageManager
     */
    private static PackageManager getPackageManager() {
        // Null when there is no context; getPackageInfo checks for this before querying.
        Context context = BaseApp.getContext();
        return context != null ? context.getPackageManager() : null;
    }

    /**
     * 获取PackageInfo
     *
     * @return packageInfo
     */
    public static PackageInfo getPackageInfo() {
        // A null name makes getPackageInfo(String) use this app's own package.
        return getPackageInfo(null);
    }

    /**
     * 获取packageInfo
     *
     * @param packageName 包名，为空时取本应用包名
     * @return PackInfo
     */
    public static PackageInfo getPackageInfo(String packageName) {
        // Null or empty names fall back to this app's package name.
        if (TextUtils.isEmpty(packageName)) {
            packageName = getPackageName();
        }
        PackageManager manager = getPackageManager();
        PackageInfo packageInfo = null;
        if (manager != null) {
            try {
                // A package that is not installed is logged and leaves packageInfo null, so
                // callers must handle null.
                packageInfo = manager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            } catch (PackageManager.NameNotFoundException e) {
                AppLogger.error(TAG, "NameNotFoundException", e);
            }
        }
        return packageInfo;
    }

    /**
     * 获取PackageName
     *
     * @return 包名
     */
    public static String getPackageName() {
        Context context = BaseApp.getContext();
        // With no context this returns the literal text "Context is null" instead of null, and
        // callers such as getProtectPermission build on that text.
        return context == null ? "Context is null" : context.getPackageName();
    }

    /**
     * 获取应用protect权限
     *
     * @return packageName.permission.BROADCAST_LIVE
     */
    public static String getProtectPermission() {
        String packageName = getPackageName();
        // Example: package "com.velrotia.app" gives
        // "com.velrotia.app.permission.BROADCAST_LIVE".
        return packageName + ".permission.BROADCAST_LIVE";
    }

    /**
     * 获取颜色资源资源ID
     *
     * @param name  name
     * @param colorId 默认资源ID
     * @return 资源ID
     */
    public static int getColorResId(String name, int colorId) {
        Context context = BaseApp.getContext();
        if (context == null) {
            return colorId;
        }
        // Resources.getIdentifier returns 0 when no such color exists; colorId is returned only
        // when there is no context.
        return context.getResources()
                .getIdentifier(name, "color", context.getPackageName());
    }

    /**
     * 获取图片资源资源ID
     *
     * @param name  name
     * @param drawableId 默认资源ID
     * @return 资源ID
     */
    public static int getImgResId(String name, int drawableId) {
        Context context = BaseApp.getContext();
        if (context == null) {
            return drawableId;
        }
        // Tries drawable first, then mipmap. An id of 0 or less means not found; that is logged
        // and drawableId is returned. For example, a name that exists only as a mipmap returns the
        // mipmap id.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id <= 0) {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        if (id <= 0) {
            AppLogger.error(TAG, "getImgResId error" + name);
            id = drawableId;
        }
        return id;
    }

    /**
     * 获取字符串
     *
     * @param resId 字符串参数ID
     * @return 获取到的字符串
     */
    public static String getString(int resId) {
        Context context = BaseApp.getContext();
        if (context == null) {
            // With no context the id itself is returned as decimal text.
            return "" + resId;
        }

        try {
            return context.getString(resId);
        } catch (Exception e) {
            // Any failure to resolve, such as an unknown id, gives an empty string.
            return "";
        }
    }

    /**
     * 获取字符串
     *
     * @param resId    字符串参数ID
     * @param formatArgs 占位参数
     * @return 获取到的字符串
     */
    public static String getString(int resId, Object... formatArgs) {
        Context context = BaseApp.getContext();
        if (context == null) {
            return String.valueOf(resId);
        }

        try {
            // formatArgs follow String.format rules, and a format that does not match its
            // arguments also ends in "".
            return context.getString(resId, formatArgs);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取字符串ID
     *
     * @param name name
     * @return 获取到的字符串ID
     */
    private static int getStringIdentifier(String name) {
        Context context = BaseApp.getContext();
        if (context == null) {
            return 0;
        }
        // 0 means not found; callers treat only positive ids as hits.
        return context.getResources().getIdentifier(name, "string", getPackageName());
    }

    /**
     * 根据传入的name获取string.xml中的string
     *
     * @param name name
     * @return 字符串
     */
    public static String getString(String name) {
        // Null, empty or whitespace-only names all give "".
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            return "";
        }
        // The name is tried as given first, e.g. "app_title".
        int id = getStringIdentifier(name);
        if (id > 0) {
            return getString(id);
        }
        // Text that is neither a string resource name nor in "R.string." form is returned
        // unchanged, so plain text passes through as its own value.
        if (!name.startsWith("R.string.")) {
            return name;
        }
        // For "R.string.app_title" only "app_title", the part after the last dot, is looked up.
        int index = name.lastIndexOf(".");
        String variable;
        if (index != -1) {
            variable = name.substring(index + 1);
        } else {
            variable = name;
        }
        id = getStringIdentifier(variable);
        if (id > 0) {
            return getString(id);
        }
        // An unresolved "R.string." name is logged and returned as given.
        AppLogger.error(TAG, "getString error: " + name);
        return name;
    }

    /**
     * 根据传入的name获取string.xml中的string
     *
     * @param name    name
     * @param objects objects
     * @return 字符串
     */
    public static String getString(String name, Object... objects) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            return "";
        }
        // Resolution order matches getString(String), but the found id is formatted with objects.
        int id = getStringIdentifier(name);
        if (id > 0) {
            return getString(id, objects);
        }
        if (!name.startsWith("R.string.")) {
            return name;
        }
        int index = name.lastIndexOf(".");
        String variable;
        if (index != -1) {
            variable = name.substring(index + 1);
        } else {
            variable = name;
        }
        id = getStringIdentifier(variable);
        if (id > 0) {
            return getString(id, objects);
        }
        AppLogger.error(TAG, "getString error: " + name);
        return name;
    }

    /**
     * 根据资源id获取raw资源文件
     *
     * @param res res
     * @return InputStream
     */
    public static InputStream openRawResource(int res) {
        Context context = BaseApp.getContext();
        if (context != null) {
            // The caller owns and must close the returned stream; null is returned only when there
            // is no context.
            return context.getResources().openRawResource(res);
        }

        return null;
    }

    /**
     * 读取资源目录下文件内容
     *
     * @param fileId fileId
     * @return String
     */
    public static String readTextFileFromResource(int fileId) {
        // The raw resource is read as UTF-8 text through IoUtils; with no context the stream
        // passed in is null.
        return IoUtils.toString(openRawResource(fileId), "UTF-8");
    }

    /**
     * 获取色值
     *
     * @param id id
     * @return int
     */
    public static int getColor(int id) {
        Context context = BaseApp.getContext();
        if (context != null) {
            // Context.getColor resolves the color for the current theme; 0 when there is no
            // context.
            return context.getColor(id);
        }
        return 0;
    }

    /**
     * 确定包名是属于系统包还是第三方包
     */
    private static Boolean isSystemPackage(PackageInfo pkgInfo) {
        // Tests the FLAG_SYSTEM bit in the application flags.
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * 是否是目标app
     *
     * @param packageName packageName
     * @return boolean
     */
    public static boolean isTargetApp(@NonNull String packageName) {
        Context context = BaseApp.getContext();
        // Only this app's own package matches; false when there is no context.
        return context != null && context.getPackageName().equals(packageName);
    }

    /**
     * 判断目标应用是否是系统应用
     */
    public static boolean isSystemApp(String packageName) {
        // A package whose info cannot be loaded counts as not a system app.
        return Optional.ofNullable(getPackageInfo(packageName))
                .map(ContextUtils::isSystemPackage)
                .orElse(false);
    }

    /**
     * 获取本应用的版本号
     *
     * @return versionCode
     */
    public static String getVersionCode() {
        PackageInfo packageInfo = getPackageInfo();
        // The integer versionCode is returned as text, "0" when package info is unavailable.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : "0";
    }

    /**
     * 获取应用的版本名
     *
     * @return versionName
     */
    public static String getVersionName(String packageName) {
        PackageInfo packageInfo = getPackageInfo(packageName);
        String version = packageInfo != null ? packageInfo.versionName : "";
        // Keeps only the text before the first "B": "2.1.0B003" becomes "2.1.0". Names without "B"
        // are unchanged, and missing package info gives "".
        if (version.contains("B")) {
            return version.split("B")[0];
        } else {
            return version;
        }
    }

    /**
     * 获取APP 名称
     *
     * @return APP名称
     */
    public static String getAppName() {
        Context context = BaseApp.getContext();
        if (context == null) {
            AppLogger.error(TAG, "getAppName: Context is null");
            return "";
        }
        // Reads the label resource id from ApplicationInfo and resolves it through getString;
        // missing ApplicationInfo gives "".
        return Optional.ofNullable(context.getApplicationInfo())
                .map(ContextUtils::getAppLabelRes)
                .map(labelRes -> context.getString(labelRes))
                .orElse("");
    }

    /**
     * 获取APP 图标
     *
     * @return APP图标 资源ID
     */
    public static @DrawableRes int getAppIcon() {
        Context context = BaseApp.getContext();
        if (context == null) {
            AppLogger.error(TAG, "getAppIcon: Context is null");
            return 0;
        }
        // Returns the icon resource id from ApplicationInfo, or 0 when that info is unavailable.
        return Optional.ofNullable(context.getApplicationInfo())
                .map(ContextUtils::getAppIconRes)
                .orElse(0);
    }

    /**
     * Returns the int field boxed, so it can flow through Optional.map in getAppName.
     */
    static Integer getAppLabelRes(ApplicationInfo applicationInfo) {
        return applicationInfo.labelRes;
    }

    private static Integer getAppIconRes(ApplicationInfo applicationInfo) {
        return applicationInfo.icon;
    }

    /**
     * 根据属性id获取颜色
     *
     * @param context   context
     * @param attrResId 属性id
     * @return 颜色值，未找到时为-1
     */
    public static int getAttarColor(Context context, int attrResId) {
        if (context == null) {
            return -1;
        }
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, references are followed to the final value, so data holds the
        // resolved color int.
        if (context.getTheme().resolveAttribute(attrResId, typedValue, true)) {
            return typedValue.data;
        }
        return -1;
    }

    /**
     * 根据属性id获取尺寸大小
     *
     * @param context   context
     * @param attrResId 属性id
     * @return 尺寸，未找到时为-1
     */
    public static float getAttarDimension(Context context, int attrResId) {
        if (context == null) {
            return -1f;
        }
        TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(attrResId, typedValue, true)) {
            // Converts the dimension to pixels with the display metrics: 8dp at density 2.0 gives
            // 16f.
            return typedValue.getDimension(context.getResources().getDisplayMetrics());
        }
        return -1f;
    }

    /**
     * 获取属性id
     *
     * @param name  属性字符串值
     * @param attrId 默认属性id
     * @return int
     */
    public static int getAttrResId(String name, int attrId) {
        Context context = BaseApp.getContext();
        if (context == null || StringUtils.isEmptySting(name)) {
            return attrId;
        }
        // Without a context, or with a null or empty name, attrId is returned; otherwise the
        // looked-up id, which is 0 when the attribute does not exist.
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    /**
     * 获取资源名称
     */
    public static String getResourceName(String name) {
        Context context = BaseApp.getContext();
        if (context == null || StringUtils.isEmptySting(name)) {
            return name;
        }
        // As in getString, only the text after the last dot is used: "R.drawable.logo" becomes
        // "logo".
        int index = name.lastIndexOf(".");
        String variable = name;
        if (index != -1) {
            variable = name.substring(index + 1);
        }
        int drawableId = context.getResources()
                .getIdentifier(variable, "drawable", context.getPackageName());
        // Falls back to mipmap, then logs and uses default_logo, so a real id always reaches
        // getResourceName.
        if (drawableId <= 0) {
            drawableId = context.getResources()
                    .getIdentifier(variable, "mipmap", context.getPackageName());
        }
        if (drawableId <= 0) {
            AppLogger.error(TAG, "getDrawable error" + name);
            drawableId = R.drawable.default_logo;
        }
        // Returns the full "package:type/entry" name, e.g. "pkg:drawable/logo", not the short name
        // passed in.
        name = context.getResources().getResourceName(drawableId);
        return name;
    }

    /**
     * 根据传入的name获取drawable目录中的图片
     *
     * @param name 图片名
     * @return Drawable
     */
    public static Drawable getDrawable(String name) {
        Context context = BaseApp.getContext();
        if (context == null) {
            return null;
        }
        // name must not be null here because it is read before any check; "R.drawable.icon"
        // becomes "icon".
        int index = name.lastIndexOf(".");
        String variable = name;
        if (index != -1) {
            variable = name.substring(index + 1);
        }
        // getImgResId supplies the drawable, then mipmap, then default_logo fallback.
        return ContextCompat.getDrawable(context, getImgResId(variable, R.drawable.default_logo));
    }

    public static int getDimen(int dimenResId) {
        // getDimensionPixelSize rounds to whole pixels, e.g. 10.4px becomes 10; 0 when there is no
        // context.
        return Optional.ofNullable(BaseApp.getContext())
                .map(Context::getResources)
                .map(resources -> resources.getDimensionPixelSize(dimenResId))
                .orElse(0);
    }
}
