/*
 * Stores the version, total size, SHA-256 and current file length of the last download attempt in
 * private SharedPreferences, and checks them on the next attempt to decide where to resume.
 * ApkDownloadTask calls saveRecord when it finishes an attempt and getReceivedSize at the start of
 * the next, so the two calls link one run to the next. isDownloadComplete checks the file itself
 * against DownloadInfo.
 */
package app.update.download;

import android.content.Context;
import android.content.SharedPreferences;

import app.log.AppLogger;

import com.velrotia.upgrade.app.impl.UpdateManager;

import java.io.File;

public class DownloadRecords {
    public static final String TAG = "DownloadRecord";
    public static final String KEY_VERSION = "version";
    public static final String KEY_RECEIVED_SIZE = "receivedSize";
    public static final String KEY_TOTAL_SIZE = "totalSize";
    public static final String KEY_APK_HASH = "apkHash";
    public static final String PREFS_NAME = "com.huawei.welinknow.update.DOWNLOAD_RECORD";

    /**
     * getReceivedSize
     *
     * @param context 上下文
     * @param info    下载信息
     * @param apkFile apk 文件
     * @return long
     */
    public static long getReceivedSize(Context context, DownloadInfo info, File apkFile) {
        // -1 signals a missing argument, which is distinct from 0, meaning start from the
        // beginning.
        if (context == null || info == null || apkFile == null) {
            return -1;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try {
            AppLogger.error(TAG,
                "version:" + info.getVersion() + "; totalSize:" + info.getTotalSize() + "; sha256:" + AppLogger.maskText(
                    info.getSha256()) + "; fileLength" + apkFile.length());
            String version = sp.getString(KEY_VERSION, "");
            long totalSize = sp.getLong(KEY_TOTAL_SIZE, 0L);
            String apkHash = sp.getString(KEY_APK_HASH, "");
            // getString and getLong throw ClassCastException if the key holds a value of another
            // type. The catch below treats that as no usable record.
            long receivedSize = sp.getLong(KEY_RECEIVED_SIZE, 0);
            AppLogger.error(TAG,
                "Sp-version:" + version + "; Sp-totalSize:" + totalSize + "; Sp-sha256:" + AppLogger.maskSensitive(
                    apkHash) + "; Sp-fileLength:" + receivedSize);
            // 将sp中记录的文件大小与本地文件大小及总包大小对比，本地文件大小大于总包大小时记录无效
            boolean isLenEqualsSize = receivedSize == apkFile.length() && totalSize == info.getTotalSize()
                && receivedSize <= totalSize;
            // The saved hash and version must equal the current info exactly, so a new package
            // version makes any partial file unusable.
            boolean isValidRecord = apkHash.equals(info.getSha256()) && version.equals(info.getVersion());
            if (isLenEqualsSize && isValidRecord) {
                return receivedSize;
            }
        } catch (ClassCastException e) {
            AppLogger.error(TAG, "getReceived ClassCastException");
        }
        return 0;
    }

    /**
     * isDownloadComplete
     *
     * @param info 下载信息
     * @param file 文件
     * @return boolean
     */
    public static boolean isDownloadComplete(DownloadInfo info, File file) {
        if (info == null || file == null) {
            return false;
        }
        // Both the byte size and the SHA-256 must match. The length test runs first, so a file of
        // the wrong size is rejected without hashing.
        return info.getTotalSize() == file.length() && UpdateManager.verifyFileSha256(info.getSha256(), file);
    }

    /**
     * 保存版本信息到preference
     *
     * @param context 上下文
     * @param info    下载信息
     * @param apkFile apk 文件
     */
    public static void saveRecord(Context context, DownloadInfo info, File apkFile) {
        if (context == null || info == null || apkFile == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        AppLogger.info(TAG,
            "version:" + info.getVersion() + "; totalSize:" + info.getTotalSize() + "; fileLength" + apkFile.length());
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(KEY_VERSION, info.getVersion());
        edit.putLong(KEY_TOTAL_SIZE, info.getTotalSize());
        edit.putString(KEY_APK_HASH, info.getSha256());
        // 记录已下载本地文件大小
        edit.putLong(KEY_RECEIVED_SIZE, apkFile.length());
        // commit writes synchronously; its boolean result is not checked here.
        edit.commit();
    }
}
