package com.velrotia.app.base.util;

import android.os.Build;

import java.io.File;

/**
 * 设备是否已root：系统是测试签名，或存在su程序
 */
public final class RootUtils {
    private static final String[] SU_PATHS = {
        "/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/sbin/su", "/vendor/bin/su", "/su/bin/su",
        "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/sd/xbin/su"
    };

    private RootUtils() {
    }

    public static boolean isRoot() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
