/*
 * Looks up an app by package name through PackageManager and starts it via its launch intent.
 * getThirdAppInfo returns a ThirdAppInfo in every case, and only the package name is set unless
 * the package is found. jumpThirdPartApp does nothing for a null context, an empty name or a
 * missing launch intent.
 */
package com.velrotia.app.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrotia.app.base.bean.ThirdAppInfo;
import app.log.AppLogger;

/**
 * JumpThirdPartyUtil
 *
 */
public class JumpThirdPartyUtil {
    private static final String TAG = "JumpThirdPartyUtil";

    /**
     * 根据包名获取第三方APP的信息
     *
     * @param context     context
     * @param packageName packageName
     * @return thirdAppInfo
     */
    @NonNull
    public static ThirdAppInfo getThirdAppInfo(Context context, String packageName) {
        ThirdAppInfo thirdAppInfo = new ThirdAppInfo();
        thirdAppInfo.setPackageName(packageName);
        // A null or empty name skips the lookup, so every field but the package name keeps the
        // value ThirdAppInfo starts with.
        if (TextUtils.isEmpty(packageName)) {
            return thirdAppInfo;
        }
        // For a package that is not installed, getPackageInfo throws NameNotFoundException. That
        // case therefore reaches the catch below rather than the null branch.
        try {
            // 获取packagemanager
            PackageManager packageManager = context.getPackageManager();
            // 获取这个包名对应的apk信息,对应的是AndroidManifest.xml清单文件
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                // 表示当前手机没有安装该应用
                return thirdAppInfo;
            } else {
                thirdAppInfo.setInstalled(true);
                // 获取应用程序的图标
                thirdAppInfo.setIcon(packageInfo.applicationInfo.loadIcon(packageManager));
                // 获取应用程序的名称
                thirdAppInfo.setName(packageInfo.applicationInfo.loadLabel(packageManager).toString());
                // 获取应用程序的版本号
                thirdAppInfo.setVersionCode(packageInfo.versionCode);
                // 获取应用程序的版本名字
                thirdAppInfo.setVersionName(packageInfo.versionName);

                return thirdAppInfo;
            }
        } catch (PackageManager.NameNotFoundException ex) {
            // The log omits the package name. Execution falls through to the final return with
            // only the package name set.
            AppLogger.error(TAG, "getThirdAppInfo error");
        }

        return thirdAppInfo;
    }

    /**
     * 跳转第三方APP
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static void jumpThirdPartApp(Context context, String packageName) {
        if (context == null || StringUtils.isEmptySting(packageName)) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        // The intent is null when the package is not installed or has no launcher activity, and
        // nothing is started.
        if (intent == null) {
            AppLogger.error(TAG, "jumpThirdPartApp no launch intent");
            return;
        }
        context.startActivity(intent);
    }
}
