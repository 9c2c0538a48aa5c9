/*
 * Maps a file type key (ca, cer, key, diff, crl) to a file-picker suffix filter, a size limit and
 * success or failure resource text, and turns per-device download results into display rows.
 * buildDeviceUploadResults passes each device's item list to buildResultPair. buildResultPair uses
 * DownloadCompletePredicate (via hasCompletedStatus) to decide success and NonEmptyStringPredicate
 * (via hasText) to drop blank per-item messages before joining them. buildSelectCerFileBundle
 * calls getSupportedSuffixes to build the picker filter.
 */
package app.charge.signal;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;

import com.velrotia.app.base.util.IOExceptionMessageUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platimpl.R;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import app.uploadcert.DownloadMessageMapper;
import app.log.AppLogger;

/**
 * 文件工具类
 *
 */
public class CertFileHelper {

    public static final String TAG = "SelectCerFileHelper";

    /**
     * Type keys are compared with TextUtils.equals in the suffix, size and message methods; a type
     * not listed gets no suffixes and the 20 MiB limit.
     */
    public static final String CA_TYPE = "ca";

    public static final String CER_TYPE = "cer";

    public static final String KEY_TYPE = "key";

    public static final String DIFF_TYPE = "diff";

    public static final String CRL_TYPE = "crl";

    public static final String VALUE_TYPE = "value";

    public static final String CER_SUFFIX = ".cer";

    public static final String CRT_SUFFIX = ".crt";

    public static final String KEY_SUFFIX = ".key";

    public static final String MY_SUFFIX = ".my";

    public static final String PEM_SUFFIX = ".pem";

    public static final String BIN_SUFFIX = ".bin";

    public static final String CRL_SUFFIX = ".crl";

    public static final int MAX_FILE_COUNT = 6;

    public static final String HEX_BASE_ADDRESS = "0x5000";

    /**
     * 1 MiB, that is 1048576 bytes; the product is computed in int and then widened to long.
     */
    public static final long SMALL_FILE_SIZE = 1024 * 1024;

    // 20M = 1024 * 1024 * 20
    public static final long LARGE_FILE_SIZE = 20L * 1024 * 1024;

    /**
     * 判断下载文件是否已经下载
     *
     * @param fileDownloadItem 下载文件
     * @return 状态
     */
    public static boolean hasCompletedStatus(FileDownloadItem fileDownloadItem) {
        // Only status 10 counts as complete; DownloadCompletePredicate calls this for every item
        // when buildResultPair decides success.
        return fileDownloadItem.getStatus() == 10;
    }

    public static boolean hasText(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static Pair<String, Pair<Boolean, String>> buildResultPair(String fileType,
                                                                      boolean isLoadAllItem,
                                                                      Pair<Device, List<FileDownloadItem>> item) {
        Device device = item.first;
        List<FileDownloadItem> fileDownloadItems = item.second;

        // allMatch is true for an empty list, so a device with no download items is reported as a
        // success.
        boolean success = fileDownloadItems.stream().allMatch(new DownloadCompletePredicate());

        // Each item's message comes from DownloadMessageMapper; blank ones are dropped and the
        // rest are joined with ';', so two failures give "msgA;msgB". The cast is needed because
        // the raw mapper makes the stream untyped.
        String errorMessage = (String) fileDownloadItems.stream()
                .map(new DownloadMessageMapper())
                .filter(new NonEmptyStringPredicate())
                .collect(Collectors.joining(";"));

        // With no per-item text, the type-specific failure message is used instead; it is only
        // shown when success is false.
        if (StringUtils.isEmptySting(errorMessage)) {
            errorMessage = getUploadFailedMessage(fileType, isLoadAllItem);
        }

        String message = success ? getUploadSuccessMessage(fileType, isLoadAllItem) : errorMessage;

        // A device name that StringUtils.isEmptySting treats as empty becomes "".
        String deviceName = StringUtils.isEmptySting(device.getDeviceName()) ? "" : device.getDeviceName();

        return new Pair<>(deviceName, new Pair<>(success, message));
    }

    /**
     * The diff type has its own text. Any other type with isLoadAllItem true, except crl, uses the
     * replace text, and the rest use the generic upload text. For example ("ca", true) gives
     * i18n_fi_sun_replace_failed and ("crl", true) gives fi_fu_upload_failed.
     */
    public static String getUploadFailedMessage(String fileType, boolean isLoadAllItem) {
        if (TextUtils.equals(fileType, DIFF_TYPE)) {
            return Kits.getString(R.string.pli_diff_upload_error);
        } else {
            if (!TextUtils.equals(fileType, CRL_TYPE) && isLoadAllItem) {
                return Kits.getString("i18n_fi_sun_replace_failed");
            }
            return Kits.getString("fi_fu_upload_failed");
        }
    }

    /**
     * Mirrors getUploadFailedMessage branch for branch, so the two must be changed together.
     */
    public static String getUploadSuccessMessage(String fileType, boolean isLoadAllItem) {
        if (TextUtils.equals(fileType, DIFF_TYPE)) {
            return Kits.getString(R.string.pli_diff_upload_success);
        } else {
            if (!TextUtils.equals(fileType, CRL_TYPE) && isLoadAllItem) {
                return Kits.getString("i18n_fi_sun_replace_success");
            }
            return Kits.getString("fi_fu_upload_succeed");
        }
    }

    /**
     * 选择证书文件
     *
     * @param type 当前类型
     * @return 返回bundle
     */
    public static Bundle buildSelectCerFileBundle(String type) {
        Bundle bundle = new Bundle();
        AppLogger.info(TAG, "dealSelectCerFile type = " + type);
        try {
            // The start folder is the canonical external storage root. If resolving it throws
            // IOException, the method logs and returns null, so callers must check for null before
            // using the bundle.
            String path = Environment.getExternalStorageDirectory().getCanonicalPath();
            bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", path);
        } catch (IOException ex) {
            AppLogger.error(TAG,
                    IOExceptionMessageUtils.appendMessage(ex, new StringBuilder("dealSelectCerFile IOException ex = ")));
            return null;
        }
        String[] fileSuffix = getSupportedSuffixes(type);
        // Each suffix is prefixed with '|' and the first bar is cut off, so key gives
        // ".key|.my|.pem"; an empty or unknown type yields an empty filter string.
        StringBuilder builder = new StringBuilder();
        for (String suffix : fileSuffix) {
            builder.append("|");
            builder.append(suffix);
        }
        bundle.putString("file_manager_filter_suffix",
                builder.length() > 0 ? builder.substring(1) : "");
        return bundle;
    }

    public static long getSupportedFileSize(String type) {
        // Defaults to 20 MiB; ca, cer, key and crl drop to 1 MiB, while diff, null and unknown
        // types keep 20 MiB.
        long fileSize = LARGE_FILE_SIZE;
        AppLogger.info(TAG, "getSupportFileSize type = " + type);
        if (TextUtils.equals(type, CA_TYPE) || TextUtils.equals(type, CER_TYPE) || TextUtils.equals(type, KEY_TYPE)
                || TextUtils.equals(type, CRL_TYPE)) {
            fileSize = SMALL_FILE_SIZE;
        } else if (TextUtils.equals(type, DIFF_TYPE)) {
            fileSize = LARGE_FILE_SIZE;
        }
        return fileSize;
    }

    /**
     * 支持的后缀名格式
     *
     * @param type 当前类型
     * @return 支持返回数组
     */
    public static String[] getSupportedSuffixes(String type) {
        String[] suffixes = new String[0];
        // A null or empty type returns an empty array, as does any type not matched below; ca and
        // cer share the .crt/.cer pair.
        if (StringUtils.isEmptySting(type)) {
            return suffixes;
        }
        if (TextUtils.equals(type, CA_TYPE) || TextUtils.equals(type, CER_TYPE)) {
            suffixes = new String[] {CRT_SUFFIX, CER_SUFFIX};
        } else if (TextUtils.equals(type, KEY_TYPE)) {
            suffixes = new String[] {KEY_SUFFIX, MY_SUFFIX, PEM_SUFFIX};
        } else if (TextUtils.equals(type, DIFF_TYPE)) {
            suffixes = new String[] {BIN_SUFFIX};
        } else if (TextUtils.equals(type, CRL_TYPE)) {
            suffixes = new String[] {CRL_SUFFIX};
        }
        return suffixes;
    }

    /**
     * 根据更新结果构建文件上传结果模型
     *
     * @param fileTypeRemark 设备与其文件下载项列表
     * @return 文件上传结果模型
     */
    public static List<Pair<String, Pair<Boolean, String>>> buildDeviceUploadResults(
            List<Pair<Device, List<FileDownloadItem>>> fileTypeRemark, String fileType, boolean isLoadAllItem) {
        // Produces one result row per device pair, in the input list's order.
        return fileTypeRemark.stream()
                .map(item -> buildResultPair(fileType, isLoadAllItem, item))
                .collect(Collectors.toList());
    }
}
