/*
 * Answers device questions from static build fields, network interfaces, the package manager and a
 * vendor permission content provider, and also supplies a persistent client identifier. Most
 * checks read Build.BRAND or Build.MODEL directly. isShareNeedFloatWindowPermission chains isVivo,
 * the API level and isHaveVivoFloatWindowPermission, and that last method queries the provider
 * through getVivoFloatWindowPermissionStatus. getClientId is the only member with shared state: it
 * reads and writes one preferences entry so its value survives across calls. BrandEnum supplies
 * lowercase brand strings that isBrand compares without regard to case.
 */
package com.velrotia.app.base.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import format.ExceptionFormatter;
import app.log.AppLogger;

import com.huawei.secure.android.common.encrypt.hash.SHA;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 设备信息工具类
 */
public class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    /**
     * Preferences key where getClientId keeps the generated identifier; changing it leaves any
     * stored value unread, so a new identifier is generated.
     */
    private static final String CLIENT_ID_KEY = "clientId";

    private DeviceUtils() {
    }

    /**
     * 获取设备厂商
     *
     * @return 厂商名
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取客户端clientId。
     *
     * @return String 客户端clientId。
     */
    public static String getClientId() {
        // The empty default sends a first call, or a call after the preference was cleared, into
        // the branch below.
        String clientId = SharedPreferencesUtils.getInstances().getString(CLIENT_ID_KEY, "");
        if (StringUtils.isNullSting(clientId)) {
            // A SHA-256 digest of a random UUID is stored once, so later calls return the same
            // value until the preference is cleared.
            clientId = SHA.sha256Encrypt(UUID.randomUUID().toString());
            SharedPreferencesUtils.getInstances().putString(CLIENT_ID_KEY, clientId);
        }
        return clientId;
    }

    /**
     * 获取WLAN网卡（wlan0）的MAC地址
     *
     * @return wlan0的MAC地址
     */
    public static String getLocalHardwareAddress() {
        // Returns three kinds of result: the colon-separated uppercase hex address of the
        // interface named wlan0 (case-insensitive), null when that interface reports no hardware
        // address, and an empty string when there are no interfaces, no such interface, or any
        // exception.
        try {
            Enumeration<NetworkInterface> interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            if (interfaceEnumeration == null) {
                return "";
            }
            List<NetworkInterface> interfaces = Collections.list(interfaceEnumeration);
            for (NetworkInterface networkInterface : interfaces) {
                if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = networkInterface.getHardwareAddress();
                    if (macBytes == null) {
                        return null;
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon; Formatter prints
                        // a negative byte as its unsigned value, so bytes 0x0A and -1 give
                        // "0A:FF:".
                        res1.append(String.format(Locale.ROOT, "%02X:", b));
                    }

                    if (res1.length() > 0) {
                        // Drops the trailing colon, turning "0A:FF:" into "0A:FF"; the length
                        // check keeps an empty address from throwing.
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception e) {
            AppLogger.info(TAG, ExceptionFormatter.format(e, new StringBuilder("getLocalHardwareAddress ex:")));
        }
        return "";
    }

    /**
     * Looks up this package's row in the vendor permission provider and returns its currentmode
     * value. It falls back to 1 when the provider returns no cursor, there is no row, or the
     * column is absent. isHaveVivoFloatWindowPermission treats only 0 as granted.
     */
    private static int getVivoFloatWindowPermissionStatus(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String[] selectionArgs = new String[]{context.getPackageName()};
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        Cursor cursor = contentResolver.query(uri, null, "pkgname = ?",
                selectionArgs, null);
        if (cursor == null) {
            AppLogger.error(TAG, "getVivoFloatWindowPermissionStatus cursor is null");
            return 1;
        }
        int status = 1;
        if (cursor.moveToFirst()) {
            int newStateId = cursor.getColumnIndex("currentmode");
            if (newStateId >= 0) {
                status = cursor.getInt(newStateId);
                cursor.close();
            }
        } else {
            cursor.close();
        }
        return status;
    }

    /**
     * 是否为某个品牌
     *
     * @param brandEnum 品牌
     * @return 是品牌返回 true,否则返回false
     */
    public static boolean isBrand(BrandEnum brandEnum) {
        // Build.BRAND is the argument of equalsIgnoreCase, so a null brand gives false rather than
        // an exception.
        AppLogger.info(TAG, "isBrand: " + brandEnum.getBrand() + ", cur = " + Build.BRAND);
        return brandEnum.getBrand().equalsIgnoreCase(Build.BRAND);
    }

    /**
     * 是否拥有Vivo浮窗权限
     *
     * @param context 上下文
     * @return 是否有浮窗权限
     */
    public static boolean isHaveVivoFloatWindowPermission(Context context) {
        // A null context gives false, the same result as a denied permission.
        if (context == null) {
            AppLogger.error(TAG, "isVivoHaveFloatWindowPermission context is null");
            return false;
        }
        int status = getVivoFloatWindowPermissionStatus(context);
        // 0代表允许
        return status == 0;
    }

    /**
     * 是否有指定的App
     *
     * @param context 上下文
     * @param packageName 包名
     * @return 是否安装
     */
    public static boolean isInstallApp(Context context, String packageName) {
        // Returns false for a null context or a package name that StringUtils.isNullSting rejects.
        // Otherwise a lookup whose returned package name matches counts as installed. Any
        // exception, such as PackageManager.NameNotFoundException for an absent package, counts as
        // not installed.
        if (context == null || StringUtils.isNullSting(packageName)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            if (applicationInfo != null && packageName.equals(applicationInfo.packageName)) {
                return true;
            }
        } catch (Exception e) {
            AppLogger.info(TAG, "not install - " + packageName);
            return false;
        }
        return false;
    }

    /**
     * 是否是Vivo品牌
     *
     * @return 当前是否是Vivo品牌
     */
    public static boolean isVivo() {
        // This check guards against null and ignores case, unlike isLenovo, isMatePadSe and
        // isSkyWorth22Inch, which run case-sensitive substring tests on Build.MODEL.
        return Build.BRAND != null && Build.BRAND.equalsIgnoreCase("vivo");
    }


    /**
     * 是否是联想品牌
     *
     * @return 当前是否是联想品牌
     */
    public static boolean isLenovo() {
        return Build.MODEL.contains("Lenovo");
    }

    /**
     * 判断是否为MatePad SE型号
     *
     * @return true 表示为MatePad SE型号
     */
    public static boolean isMatePadSe() {
        String model = Build.MODEL;
        // True if either model code appears anywhere in the model string.
        return model.contains("AGS5-W00") || model.contains("AGS5-W09");
    }

    /**
     * 判断分享时是否需要申请浮窗权限
     *
     * @param context 上下文
     * @return 是否需要申请浮窗权限
     */
    public static boolean isShareNeedFloatWindowPermission(Context context) {
        if (context == null) {
            AppLogger.error(TAG, "isShareNeedFloatWindowPermission context is null");
            return false;
        }
        // Only devices passing isVivo can need the permission. Among those, only API levels below
        // 29 without a granted permission return true. Short-circuit evaluation skips the provider
        // query on level 29 and above.
        if (!isVivo()) {

            return false;
        }

        return android.os.Build.VERSION.SDK_INT < 29 && !isHaveVivoFloatWindowPermission(context);
    }

    /**
     * 判断是否是创维22寸型号
     *
     * @return true 表示为创维22寸型号
     */
    public static boolean isSkyWorth22Inch() {
        return Build.MODEL.contains("T972");
    }

    /**
     * 厂商枚举
     */
    public enum BrandEnum {
        /**
         * 小米
         */
        XIAOMI("xiaomi"),
        /**
         * 华为
         */
        HUAWEI("huawei"),
        /**
         * 荣耀
         */
        HONOR("honor"),
        /**
         * 魅族
         */
        MEIZU("meizu"),
        /**
         * OPPO
         */
        OPPO("oppo"),
        /**
         * VIVO
         */
        VIVO("vivo");

        /**
         * Lowercase brand string that isBrand compares case-insensitively.
         */
        private final String brand;

        BrandEnum(String brand) {
            this.brand = brand;
        }

        public String getBrand() {
            return brand;
        }
    }
}
