package com.velrotia.app.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.velrotia.app.base.base.BaseApp;

import app.log.AppLogger;

/**
 * 备案号、剪贴板与应用元数据
 */
public final class CommonUtils {
    private static final String TAG = "CommonUtils";

    /**
     * The public site where a filing number (ICP 备案号) can be looked up.
     */
    private static final String FILING_LINK = "https://beian.miit.gov.cn/";

    private CommonUtils() {
    }

    public static String getFilingLink() {
        return FILING_LINK;
    }

    /**
     * The number itself from a labelled filing text: "ICP备案号：京ICP备12345678号" gives
     * "京ICP备12345678号". Text without a label is returned trimmed; null gives "".
     */
    public static String getFilingCode(String filingText) {
        if (filingText == null) {
            return "";
        }
        int colon = Math.max(filingText.lastIndexOf(':'), filingText.lastIndexOf('：'));
        return (colon >= 0 ? filingText.substring(colon + 1) : filingText).trim();
    }

    public static void copyStringToClipBoard(String text) {
        ClipboardManager manager =
            (ClipboardManager) BaseApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    /**
     * The application's meta-data value for key as text, or null when it is not declared.
     */
    public static String getApplicationMetaData(String key) {
        Context context = BaseApp.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error(TAG, "getApplicationMetaData package not found");
            return null;
        }
    }
}
