/*
 * Collects static helpers for the app upgrade flow: progress percentages, file size text, SHA-256
 * checks of downloaded files, network and installed-app checks, recursive deletion, and the stored
 * time of the last update prompt. getFileHash streams a file through MessageDigest, and bytesToHex
 * renders the digest as upper-case hex. verifyFileSha256 compares that hex with the expected hash
 * without regard to case. getLastNoticeTime and saveNoticeRecord share one SharedPreferences key
 * holding a JSON NoticeRecord, so only the latest prompted version code and its time are kept.
 */
package com.velrotia.upgrade.app.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.jsonutil.JsonUtilFacade;
import com.velrotia.upgrade.app.impl.bean.NoticeRecord;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import app.log.AppLogger;

/**
 * App 升级工具类
 */
public class UpdateManager {
    public static final String TAG = "Utils";
    public static final String MIN_DISPLAY_SIZE = "0.01";
    /**
     * Divisor that turns bytes into mebibytes for formatSize; 1048576 bytes give 1.0.
     */
    public static final double BYTES_PER_MB = 1024.0 * 1024.0;

    /**
     * 根据当前下载信息和总下载文件长度计算当前更新进度
     *
     * @param curSize 当前已下载文件长度
     * @param totalSize 文件总长度
     * @return 通知栏进度
     */
    public static int calcPercent(long curSize, long totalSize) {
        // A zero or negative total yields 0 instead of dividing by zero.
        if (totalSize <= 0L) {
            return 0;
        }
        double realProgress = (((double) curSize) / totalSize) * 100.0d;
        // Example: 512 of 2048 bytes gives 25.0, rounded to 25; a current size above the total is
        // clamped to 100.
        return Math.min((int) Math.round(realProgress), 100); // 100%进度
    }

    /**
     * 计算文件的哈希值
     *
     * @param dataFile 需要计算哈希值的文件
     * @param checkType 指定使用的哈希算法类型
     * @return checkType算法核验返回的结果
     */
    public static String getFileHash(File dataFile, String checkType) {
        String fileHash = null;
        if (null == dataFile) {
            AppLogger.error(TAG, "getFileHashData datafile is null");
            // A null file or an empty algorithm name returns an empty string, while read or
            // algorithm failures return null, so callers can receive two different non-hash
            // values.
            return "";
        }
        if (StringUtils.isEmptySting(checkType)) {
            AppLogger.error(TAG, "getFileHashData checkType is null");
            return "";
        }
        try (FileInputStream fis = new FileInputStream(dataFile)) {
            // An unknown algorithm name throws NoSuchAlgorithmException, which is caught below and
            // leaves the result null.
            MessageDigest digest = MessageDigest.getInstance(checkType);
            byte[] buf = new byte[1024];
            int len;
            long fileLen = 0L;
            while ((len = fis.read(buf)) != -1) {
                digest.update(buf, 0, len);
                fileLen += len;
            }
            // An empty file leaves fileHash null, so an empty download never passes
            // verifyFileSha256.
            if (fileLen > 0L) {
                fileHash = bytesToHex(digest.digest());
            }
        } catch (NoSuchAlgorithmException e) {
            AppLogger.error(TAG, "getFileHashData NoSuchAlgorithmException");
        } catch (FileNotFoundException e) {
            AppLogger.error(TAG, "getFileHashData FileNotFoundException");
        } catch (IOException e) {
            AppLogger.error(TAG, "getFileHashData IOException");
        } catch (IllegalArgumentException e) {
            AppLogger.error(TAG, "getFileHashData IllegalArgumentException");
        }
        return fileHash;
    }

    /**
     * 判断网络是否连接
     *
     * @param context context
     * @return true 表名网络正常；false表示网络不正常
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager != null) {
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null) {
                    // Returns true only when an active network exists and reports itself
                    // connected; each missing piece along the way gives false.
                    return mNetworkInfo.isConnected();
                }
            }
        }

        return false;
    }

    /**
     * 格式化文件数据为字符串
     *
     * @param size 下载文件大小
     * @return 格式化后的字符串
     */
    public static String formatSize(long size) {
        AppLogger.info(TAG, "size: " + size);
        NumberFormat formatter = null;
        String sizeStr;
        if (size == 0) {
            return Kits.getString(R.string.velrotia_otaupdate_storage_utils, "0");
        }
        // 大于约0.1M
        if (size > 104857L) {
            formatter = new DecimalFormat("###.#");
        } else if (size > 10485L) { // 大于约0.01M
            formatter = new DecimalFormat("###.##");
        }
        if (formatter != null) {
            sizeStr = Kits.getString(R.string.velrotia_otaupdate_storage_utils,
                    formatter.format(size / BYTES_PER_MB));
        } else {
            // Sizes from 1 to 10485 bytes, and negative sizes, are shown as 0.01 rather than
            // rounding down to zero.
            sizeStr = Kits.getString(R.string.velrotia_otaupdate_storage_utils, MIN_DISPLAY_SIZE);
        }
        AppLogger.info(TAG, "sizeStr: " + sizeStr);
        return sizeStr;
    }

    /**
     * 关闭流，捕获异常
     *
     * @param clCancel clCancel
     */
    public static void closeQuietly(Closeable clCancel) {
        if (clCancel != null) {
            try {
                clCancel.close();
            } catch (IOException e) {
                AppLogger.error(TAG, "Closeable exception");
            }
        }
    }

    /**
     * 根据SHA-256哈希校验文件可用性
     *
     * @param sHash sHash
     * @param file file
     * @return true:检验成功 false：校验失败
     */
    public static boolean verifyFileSha256(String sHash, File file) {
        // A null expected hash, or a null or empty result from getFileHash, fails the check; case
        // is ignored, so lower-case hex matches the upper-case output of bytesToHex.
        return sHash != null && (sHash.equalsIgnoreCase(getFileHash(file, "SHA-256")));
    }

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        char[] hexArray = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
                'E', 'F'};
        int j = 0;

        for (byte aByte : bytes) {
            // Masking with 0xFF maps a negative byte into 0 to 255, so byte -1 becomes 255 and
            // prints as FF; the high nibble is written first.
            int v = aByte & 0xFF;
            hexChars[j++] = hexArray[v >>> 4 & 0xF];
            hexChars[j++] = hexArray[v & 0xF];
        }
        return String.valueOf(hexChars);
    }

    /**
     * 检查升级数据是否有效
     *
     * @param appInfo APK更新信息
     * @return 是否有效
     */
    public static boolean isUpgradeInfoValid(ApkUpgradeInfo appInfo) {
        boolean noEmptyDownLoad =
                !TextUtils.isEmpty(appInfo.getDownurl_()) && !TextUtils.isEmpty(appInfo.getSha256_());
        boolean noEmptyVersion = !TextUtils.isEmpty(appInfo.getName_()) && !TextUtils.isEmpty(appInfo.getVersion_());
        // Requires a non-empty download URL, SHA-256, name and version, and a size of at least
        // zero.
        return noEmptyDownLoad && appInfo.getLongSize_() >= 0 && noEmptyVersion;
    }

    /**
     * 递归删除一个文件/文件夹
     *
     * @param path path
     * @return 删除结果，true是成功，false是失败
     */
    public static boolean deleteRecursively(File path) {
        if (path == null) {
            return true;
        }
        if (!path.exists()) {
            return true;
        }
        if (path.isFile()) {
            return path.delete();
        }
        // listFiles returns null when the directory cannot be read; in that case only the
        // directory delete below is tried.
        File[] files = path.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // Child results are not checked, but the final delete of the directory fails if
                // any child remains, so a false return still reports an incomplete removal.
                deleteRecursively(file);
            }
        }
        return path.delete();
    }

    /**
     * 获取升级历史记录里最后提示升级的弹窗时间
     *
     * @param versionCode versionCode
     * @return 上次升级提示弹窗时间
     */
    public static long getLastNoticeTime(int versionCode) {
        String lastTimeJson = SharedPreferencesUtils.getInstances().getString("app_upgrade_last_notice_time", "{}");
        NoticeRecord noticeRecord = JsonUtilFacade.getInstance().jsonToObject(NoticeRecord.class, lastTimeJson);
        // With nothing stored, the default "{}" is parsed; a record for another version code
        // counts as never prompted and gives 0.
        if (noticeRecord != null && noticeRecord.getVersionCode() == versionCode) {
            return noticeRecord.getLastNoticeTime();
        }
        return 0L;
    }

    /**
     * 存储最近一次弹窗记录
     *
     * @param versionCode 版本号
     * @param time 时间
     */
    public static void saveNoticeRecord(int versionCode, long time) {
        // 删除独立存储的弹窗间隔 key
        SharedPreferencesUtils.getInstances().remove("home_app_upgrade_no_compulsion_dialog_interval");
        // 把时间+版本号作为一个 json 串存储
        SharedPreferencesUtils.getInstances().putString("app_upgrade_last_notice_time",
                JsonUtilFacade.getInstance().objectToJson(new NoticeRecord(versionCode, time)));
    }

    /**
     * 检查应用是否安装（用于检查应用商店是否安装）
     *
     * @param context 上下文
     * @param packageName 检查应用的包名
     * @return 如果应用安装返回true，如果应用未安装返回false
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a missing package; the catch turns
            // that, and any other exception, into false.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (Exception e) {
            Log.w(TAG, "isAppInstalled error");
        }
        return false;
    }
}
