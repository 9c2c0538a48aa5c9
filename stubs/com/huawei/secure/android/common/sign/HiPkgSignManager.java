// Stand-in for Huawei SecurityBase's HiPkgSignManager (no registry here serves Huawei's SDKs): the
// SHA-256 of an installed app's signing certificate (upper-case hex), and whether a downloaded APK
// is signed by the certificate with that hash and carries the expected package name.
package com.huawei.secure.android.common.sign;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HiPkgSignManager {
    private static final String TAG = "HiPkgSignManager";

    private HiPkgSignManager() {
    }

    /** "" when the package is not installed or has no signature. */
    public static String getInstalledAppHash(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return firstSignatureHash(info);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "not installed: " + packageName);
            return "";
        }
    }

    public static boolean doCheckArchiveApk(Context context, String signatureSha256, String archivePath,
            String packageName) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(archivePath, PackageManager.GET_SIGNATURES);
        if (info == null || packageName == null || !packageName.equals(info.packageName)) {
            return false;
        }
        String hash = firstSignatureHash(info);
        return !hash.isEmpty() && hash.equalsIgnoreCase(signatureSha256);
    }

    private static String firstSignatureHash(PackageInfo info) {
        Signature[] signatures = info == null ? null : info.signatures;
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
