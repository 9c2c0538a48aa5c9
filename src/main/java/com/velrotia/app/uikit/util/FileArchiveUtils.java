/*
 * Builds the app's storage paths, names archive and log files, checks paths against traversal
 * patterns, and unpacks zip content from a content Uri. The directory getters chain from
 * getFilesDirPath to getInverterAppDir and its TempLog and InverterLog folders, and from
 * getChargeAppDir to UpgradeDevice and its Temp folder; each ends with a separator so a file name
 * can be appended directly. Extraction runs from decompressByUri into extractZipEntries. That
 * method resolves each entry through resolveEntryPath and getSafeFile, checks it with
 * isSafePathStrict, and caps total bytes and file count while writing. All methods are static and
 * share no mutable state.
 */
package com.velrotia.app.uikit.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;

import app.log.AppLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件与本地存储工具类（路径拼装、zip/tar 操作、Uri 解析等）
 */
public class FileArchiveUtils {
    public static final String TAG = "c";

    /**
     * 200 × 1024 × 1024 = 209,715,200 bytes; extractZipEntries stops writing once its running byte
     * total across entries passes this.
     */
    public static final int MAX_FILE_SIZE = 200 * 1024 * 1024;

    /**
     * Upper bound on regular files written per extraction; extractZipEntries returns once its
     * counter exceeds it, so with a starting count of 0 up to 501 files are written.
     */
    public static final int MAX_FILE_COUNT = 500;
    /**
     * Full-match pattern: "SyneRel_V100R001C01.zip" and "SyneRel V100R001C01B2.zip" match, while
     * "SyneRel_V10R001C01.zip" fails because V needs exactly three digits.
     */
    public static final String CHARGE_PACKAGE_REGEX = "^SyneRel( |_)V[0-9]{3}R[0-9]{3}C[0-9]{2}\\S*.zip$";
    public static final String DIR_UPGRADE_DEVICE = "UpgradeDevice";
    public static final String DIR_HOUP_UPGRADE_DEVICE = "HoupUpgradeDevice";
    public static final String DIR_CHARGE_APP = "ChargeApp";
    public static final String DIR_INVERTER_APP = "inverterapp";
    public static final String DIR_TEMP_LOG = "TempLog";
    public static final String DIR_INVERTER_LOG = "InverterLog";
    public static final String DIR_TEMP = "Temp";

    public static final String EXT_ZIP = ".zip";
    public static final String EXT_TAR = ".tar";
    public static final String EXT_TAR_GZ = ".tar.gz";
    public static final String MIME_GZIP = "application/gzip";
    public static final String MIME_TAR = "application/x-tar";
    public static final String MIME_ZIP = "application/zip";
    public static final String PREFIX_LOGS = "logs_";
    public static final String PREFIX_APP_LOG = "app_log_";
    public static final String SEPARATOR_PIPE = "|";
    public static final String LEFT_PAREN = "(";
    public static final String RIGHT_PAREN = ")";
    public static final String DOT = ".";
    public static final String EXT_P7S = ".p7s";

    /**
     * Substring that makes extractZipEntries skip an entry when it appears in the canonical entry
     * path.
     */
    public static final String PARENT_DIR_PREFIX = "../";
    /**
     * Byte length of every array returned by toFixedLengthBytes.
     */
    public static final int HEADER_LENGTH = 20;
    /**
     * Matches a whole path that contains a separator followed by a dot, a dot followed by a
     * separator, or "..", or that is exactly "."; e.g. "dir/.cfg" matches and counts as unsafe,
     * while "dir/a.txt" does not.
     */
    public static final Pattern UNSAFE_PATH_PATTERN = Pattern.compile(
            "(.*([/\\\\]{1}[\\.\\.]{1,2}|[\\.\\.]{1,2}[/\\\\]{1}|\\.\\.).*|\\.)");
    /**
     * Narrower variant: a separator counts only when followed by "./" or "..", so "dir/.cfg"
     * passes here, while "dir/./x" and "a/../b" still match.
     */
    public static final Pattern UNSAFE_PATH_STRICT_PATTERN = Pattern.compile(
            "(.*([/\\\\]{1}([\\.]{1}[/\\\\]{1}|[\\.]{2})|[\\.]{1,2}[/\\\\]{1}|\\.\\.).*|\\.)");

    /**
     * 获取签名文件绝对路径
     * @param file 文件
     * @return 签名文件绝对路径
     */
    public static String getSignaturePath(File file) {
        // Appends the signature extension to the whole path, e.g. "/a/pkg.zip" becomes
        // "/a/pkg.zip.p7s".
        return file.getPath().concat(EXT_P7S);
    }

    /**
     * 获取签名文件绝对路径
     * @param savePath 保存路径
     * @return 签名文件绝对路径
     */
    public static String getSignaturePath(String savePath) {
        return savePath.concat(EXT_P7S);
    }

    /**
     * 获取支持的压缩包后缀名
     * @return 支持的压缩包后缀名
     */
    public static String[] getArchiveSuffixes() {
        // A new array is built on each call, and getArchiveSuffixList and joinArchiveSuffixes both
        // derive from it.
        return new String[]{".tar", ".tar.gz", ".zip"};
    }

    /**
     * 获取支持的压缩包后缀名
     * @return 支持的压缩包后缀名
     */
    public static List<String> getArchiveSuffixList() {
        return Arrays.stream(getArchiveSuffixes()).collect(Collectors.toList());
    }

    /**
     * 在原文件名中插入下标
     * 如将文件名为test.tar，下标为2，转换为test(2).tar
     *
     * @param oldFileName 原文件名
     * @param fileName 需要凭借下标的文件名
     * @param index 下标
     * @return 返回插入下标后的文件名，当入参与预期不一致时返回原名
     */
    public static String insertIndexBeforeExtension(String oldFileName, String fileName, int index) {
        // The extension is taken from oldFileName but appended to fileName: old "test.tar.gz",
        // fileName "test" and index 2 give "test(2).tar.gz". .tar.gz is tested first so the double
        // extension stays whole, and any other ending returns oldFileName unchanged.
        if (oldFileName.endsWith(EXT_TAR_GZ)) {
            return buildIndexedName(fileName, EXT_TAR_GZ, index);
        } else if (oldFileName.endsWith(EXT_ZIP)) {
            return buildIndexedName(fileName, EXT_ZIP, index);
        } else if (oldFileName.endsWith(EXT_TAR)) {
            return buildIndexedName(fileName, EXT_TAR, index);
        }
        return oldFileName;
    }

    public static String buildIndexedName(String fileName, String extension, int index) {
        return fileName + LEFT_PAREN + index + RIGHT_PAREN + extension;
    }

    /**
     * 获取升级文件路径
     *
     * @param fileName 文件路径
     * @return 升级文件路径
     */
    public static String getUpgradeFilePath(String fileName) {
        // No separator is inserted, because getUpgradeDeviceDir already ends with one.
        return getUpgradeDeviceDir() + fileName;
    }

    /**
     * 是否是充电桩升级包名称
     *
     * @param fileName 包名称
     * @return 是否是充电桩升级包名称
     */
    public static boolean isChargePackageName(String fileName) {
        // Null or empty input returns false before the regex is compiled.
        if (StringUtils.isEmptySting(fileName)) {
            return false;
        }
        return matchesPattern(fileName, CHARGE_PACKAGE_REGEX);
    }

    /**
     * 校验路径是否安全
     * @param filePath 文件路径
     * @return 是否安全
     */
    public static boolean isSafePathStrict(String filePath) {
        // Runs the strict pattern on the raw string, with no normalisation and no null check.
        return !UNSAFE_PATH_STRICT_PATTERN.matcher(filePath).matches();
    }

    /**
     * 判断路径是否安全
     * @param filePath 文件路径
     * @return 是否安全
     */
    public static boolean isSafePath(String filePath) {
        if (StringUtils.isEmptySting(filePath)) {
            AppLogger.error(TAG, "isSafePath, filePath is null");
            return false;
        }
        // 统一字符编码为标准形式
        String normalized = Normalizer.normalize(filePath, Normalizer.Form.NFKC);
        // NFKC folds compatibility forms, such as fullwidth dots and slashes, into their ASCII
        // characters, so the same pattern catches them.
        return !UNSAFE_PATH_PATTERN.matcher(normalized).matches();
    }

    /**
     * 是否是归档文件
     *
     * @param fileName 文件名
     * @return 是否是归档文件
     */
    public static boolean isArchiveName(String fileName) {
        if (StringUtils.isEmptySting(fileName)) {
            return false;
        }
        // Only .tar.gz and .zip endings count here; a plain .tar name returns false.
        return fileName.endsWith(EXT_TAR_GZ) || fileName.endsWith(EXT_ZIP);
    }

    public static String resolveEntryPath(String entryName, String targetDir) throws IOException {
        // getSafeFile vets only targetDir. The entry name is checked afterwards by comparing
        // canonical paths, which resolve ".." and symbolic links.
        File newFile = getSafeFile(targetDir, entryName);
        String canonicalPath = newFile.getCanonicalPath();
        String destDirCanonicalPath = new File(targetDir).getCanonicalPath();
        // An entry "../x" under /data/out canonicalises to /data/x, which lacks the /data/out
        // prefix, so IOException is thrown; in extractZipEntries this ends the whole extraction
        // rather than skipping the entry.
        if (!canonicalPath.startsWith(destDirCanonicalPath)) {
            throw new IOException("File is outside extraction target directory.");
        }
        return canonicalPath;
    }

    public static byte[] toFixedLengthBytes(String sources) {
        if (TextUtils.isEmpty(sources)) {
            // Null or empty input yields 20 zero bytes.
            return new byte[HEADER_LENGTH];
        }
        byte[] sourceBytes = sources.getBytes(Charset.defaultCharset());
        byte[] result = new byte[HEADER_LENGTH];
        // Longer text is cut after 20 bytes of the default charset, not after 20 characters, and
        // shorter text is zero-padded: "abc" gives 3 bytes followed by 17 zeros.
        System.arraycopy(sourceBytes, 0, result, 0, Math.min(sourceBytes.length, HEADER_LENGTH));
        return result;
    }

    /**
     * 解压zip文件，跳过不安全的条目
     *
     * @param zis zip文件输入流
     * @param targetDir 目标目录
     * @param nDataSocketCurrPos 已解压的字节数
     * @param fileCount 已解压的文件数
     */
    public static void extractZipEntries(ZipInputStream zis, String targetDir,
            int nDataSocketCurrPos, int fileCount) {
        // One 1 MiB buffer is reused for every entry.
        int buffLength = 1024 * 1024;
        byte[] buffer = new byte[buffLength];
        FileOutputStream fos = null;
        try {
            ZipEntry entry = zis.getNextEntry();
            while (entry != null) {
                // The canonical path is used only for validation; the file is written at targetDir
                // + separator + the raw entry name.
                String filePath = resolveEntryPath(entry.getName(), targetDir);
                String fullFilePath = targetDir + File.separator + entry.getName();
                // Unsafe entries are logged and skipped, and the loop continues with the next
                // entry.
                if (filePath.contains(PARENT_DIR_PREFIX) || !isSafePathStrict(fullFilePath)) {
                    AppLogger.info(TAG, "zipAsset, unSecured zipFile");
                } else if (entry.isDirectory()) {
                    File newDir = FileUtils.getFile(fullFilePath);
                    // An existing directory is accepted and missing parents are created; only a
                    // failed creation stops the extraction.
                    boolean mkResult = newDir != null && (newDir.isDirectory() || newDir.mkdirs());
                    if (!mkResult) {
                        AppLogger.error(TAG, "zipAsset, mkdirs files failed");
                        return;
                    }
                } else {
                    File newFileAsset = FileUtils.getFile(fullFilePath);
                    FileUtils.createFile(newFileAsset);
                    // Opened for each entry and closed before the next one; the finally block
                    // closes it if an exception interrupts the copy.
                    fos = FileUtils.getFileOutStream(newFileAsset);
                    if (fos == null) {
                        AppLogger.error(TAG, "zipAsset, fileOutputStream is null");
                        return;
                    }
                    int length;
                    while ((length = zis.read(buffer)) > 0) {
                        // The counter is a parameter copy, so the total spans entries within this
                        // call but is not visible to the caller. Once it passes the limit, the
                        // current file is left partly written, and each later file is created
                        // empty because its first read already exceeds the limit.
                        nDataSocketCurrPos += length;
                        // 设置压缩包大小，防止超限
                        if (nDataSocketCurrPos > MAX_FILE_SIZE) {
                            break;
                        }
                        fos.write(buffer, 0, length);
                    }
                    FileUtils.closeStream(fos);
                    // Only regular files are counted; directories and skipped entries are not.
                    fileCount++;
                    if (fileCount > MAX_FILE_COUNT) {
                        return;
                    }
                }
                entry = zis.getNextEntry();
            }
        } catch (IOException e) {
            // I/O failures, including the containment IOException from resolveEntryPath, are
            // logged and end the extraction without being rethrown.
            AppLogger.error(TAG, "zipAsset error, " + e.getMessage());
        } finally {
            FileUtils.closeStream(fos);
        }
    }

    /**
     * 将文件压缩为 zip
     *
     * @param dirPath 待压缩的文件路径
     * @param zipPath zip 文件路径
     * @return 是否压缩成功
     */
    public static boolean zipFile(String dirPath, String zipPath) {
        List<String> files = new ArrayList<>();
        files.add(dirPath);
        // Wraps the single path in a list for Kits.zipFiles and returns its result.
        return Kits.zipFiles(files, zipPath);
    }

    public static boolean matchesPattern(String input, String regEx) {
        // The regex is compiled again on every call.
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    /**
     * 解压zip文件
     *
     * @param context android上下文
     * @param directoryPath 本地文件目录路径
     * @param uri uri
     */
    public static void decompressByUri(@NonNull Context context,
                                       @NonNull String directoryPath,
                                       @NonNull Uri uri) {
        AppLogger.info(TAG, "decompressByUri");
        int fileCount = 0;
        InputStream in = null;
        ZipInputStream zipStream = null;
        try {
            File directory = new File(directoryPath);
            // An existing directory is reused; if creation fails, the method returns before the
            // Uri is opened.
            if (!directory.exists() && !directory.mkdirs()) {
                AppLogger.error(TAG, "decompressByUri, mkdirs files failed");
                return;
            }
            in = context.getContentResolver().openInputStream(uri);
            zipStream = new ZipInputStream(in);
            int nDataSocketCurrPos = 0;
            // Both counters start at 0, so every call gets the full byte and file limits.
            extractZipEntries(zipStream, directoryPath, nDataSocketCurrPos, fileCount);
        } catch (Exception e) {
            // Any exception, such as FileNotFoundException from opening the Uri, is logged and not
            // rethrown.
            AppLogger.error(TAG, "decompressByUri error, " + e.getMessage());
        } finally {
            FileUtils.closeStream(in, zipStream);
        }
    }

    /**
     * 支持的压缩包mime格式
     * @return 支持的压缩包后缀名
     */
    public static String[] getArchiveMimeTypes() {
        return new String[] {MIME_GZIP, MIME_TAR, MIME_ZIP};
    }

    /**
     * 获取支持的文件格式，格式之间用 | 分隔
     *
     * @return 支持的文件格式
     */
    public static String joinArchiveSuffixes() {
        String[] archiveSuffixes = getArchiveSuffixes();
        StringBuilder suffixStr = new StringBuilder();
        for (String suffix : archiveSuffixes) {
            suffixStr.append(SEPARATOR_PIPE).append(suffix);
        }
        // Each suffix is prefixed with a pipe, and substring(1) drops the first one, giving
        // ".tar|.tar.gz|.zip".
        return suffixStr.substring(1);
    }

    /**
     * 获取 inverterapp/InverterLog/logs_ 日志绝对路径
     *
     * @return 日志绝对路径
     */
    public static String getLogFilePath() {
        // The file name embeds the current time, so calls in different seconds give different
        // paths.
        return getInverterLogDir() + buildLogsFileName();
    }

    /**
     * 获取 inverterapp/TempLog 的绝对路径
     *
     * @return TempLog 的绝对路径
     */
    public static String getTempLogDir() {
        return getInverterAppDir() + DIR_TEMP_LOG + File.separator;
    }

    /**
     * inverterapp/InverterLog/ 的绝对路径
     *
     * @return InverterLog 的绝对路径
     */
    public static String getInverterLogDir() {
        return getInverterAppDir() + DIR_INVERTER_LOG + File.separator;
    }

    /**
     * 获取 ChargeApp/ 的绝对路径
     *
     * @return ChargeApp 的绝对路径
     */
    public static String getChargeAppDir() {
        return Kits.getExternalFilesDir(DIR_CHARGE_APP).getAbsolutePath() + File.separator;
    }

    /**
     * 获取登陆页版本升级的路径 ChargeApp/HoupUpgradeDevice/ 路径下
     *
     * @return ChargeApp/HoupUpgradeDevice/ 路径下
     */
    public static String getHoupUpgradeDir() {
        return getChargeAppDir() + DIR_HOUP_UPGRADE_DEVICE + File.separator;
    }

    /**
     * files/ 的绝对路径
     *
     * @return files 的绝对路径
     */
    public static String getFilesDirPath() {
        return Kits.getFilesDir().getAbsolutePath() + File.separator;
    }

    /**
     *  获取日志存放父路径
     *
     * @return 日志存放父路径
     */
    public static String getAppRootPath() {
        // Unlike the directory getters, this result has no trailing separator.
        return new File(AppLogger.getLogDir()).getPath();
    }

    /**
     * 获取 inverterapp/TempLog/app_log_ + 日期 + .zip 路径
     *
     * @return TempLog/app_log_ + 日期 + .zip 路径
     */
    public static String getInverterAppLogPath() {
        return getTempLogDir() + buildAppLogFileName();
    }

    /**
     * 获取 ChargeApp/UpgradeDevice/ 路径
     *
     * @return ChargeApp/UpgradeDevice/ 路径
     */
    public static String getUpgradeDeviceDir() {
        return getChargeAppDir() + DIR_UPGRADE_DEVICE + File.separator;
    }

    /**
     * 获取 ChargeApp/UpgradeDevice/Temp 路径
     *
     * @return ChargeApp/UpgradeDevice/Temp 路径
     */
    public static String getUpgradeTempDir() {
        return getUpgradeDeviceDir() + DIR_TEMP + File.separator;
    }

    /**
     * 获取 InverterLog 目录下同名文件的路径
     *
     * @param fileName fileName
     * @return 日志文件路径
     */
    public static String getInverterLogFilePath(String fileName) {
        // Only the last name component is kept: "/sdcard/x/a.log" becomes the InverterLog
        // directory + "a.log". A null File from FileUtils.getFile yields the bare directory.
        String logFileName = getFileNameFromPath(fileName);
        return getInverterLogDir() + logFileName;
    }

    public static String buildAppLogFileName() {
        // app_log_ + a 14-digit yyyyMMddHHmmss timestamp + .zip, so two calls within the same
        // second produce the same name.
        return PREFIX_APP_LOG + DateUtils.getDatetime(
                "yyyyMMddHHmmss", new Date().getTime())
                + EXT_ZIP;
    }

    public static String buildLogsFileName() {
        // Same scheme as buildAppLogFileName, with the logs_ prefix.
        return PREFIX_LOGS + DateUtils.getDatetime(
                "yyyyMMddHHmmss", new Date().getTime())
                + EXT_ZIP;
    }

    /**
     * inverterapp/ 路径
     *
     * @return inverterapp/ 路径
     */
    public static String getInverterAppDir() {
        return getFilesDirPath() + DIR_INVERTER_APP + File.separator;
    }

    /**
     * 获取校验安全的文件
     * @param parent 父路径
     * @param child 子路径
     * @return 返回创建的文件，失败返回null
     */
    @Nullable
    public static File getSafeFile(String parent, String child) {
        // Only parent is checked; child is joined as given, and resolveEntryPath does the
        // containment check. A null argument or an unsafe parent logs and returns null.
        if (parent != null && child != null && isSafePath(parent)) {
            return new File(parent, child);
        }
        AppLogger.error(TAG, "getFile, result is null");
        return null;
    }


    /**
     * 通过uri获取路径
     *
     * @param uri uri路径
     * @return 文件名称
     */
    public static File getFileFromUri(Context context, Uri uri) {
        String fileNameFromUri = FileUtils.getFileNameByUri(context, uri);
        if (StringUtils.isEmptySting(fileNameFromUri)) {
            // Returns null, not an empty File, when no name is found; getFileNameFromUri turns
            // that into "".
            return null;
        }
        return new File(fileNameFromUri);
    }

    /**
     * 从路径中取出文件名
     *
     * @param filePath 文件路径
     * @return 文件名称
     */
    public static String getFileNameFromPath(String filePath) {
        File file = FileUtils.getFile(filePath);
        return file == null ? "" : file.getName();
    }

    /**
     * 通过uri获取文件名称
     *
     * @param uri uri路径
     * @return 文件名称
     */
    public static String getFileNameFromUri(Context context, Uri uri) {
        File file = getFileFromUri(context, uri);
        return file == null ? "" : file.getName();
    }

    /**
     * 移除文件后缀
     *
     * @param fileName 文件路径包含文件名
     * @return 文件名称
     */
    public static String stripArchiveExtension(String fileName) {
        // "a.tar.gz" gives "a" rather than "a.tar"; other names lose only their last extension.
        if (fileName.endsWith(EXT_TAR_GZ)) {
            return removeSuffix(fileName, EXT_TAR_GZ);
        } else {
            return stripExtension(fileName);
        }
    }
    public static String removeSuffix(String fileName, String suffix) {

        // Cuts at the last occurrence of suffix. The suffix must be present, otherwise lastIndexOf
        // returns -1 and substring throws.
        return fileName.substring(0, fileName.lastIndexOf(suffix));
    }

    public static String stripExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf(DOT);
        // A trailing dot or no dot leaves the name unchanged: "a." stays "a.", while "a.b.c"
        // becomes "a.b".
        if (dotIndex > -1 && dotIndex < fileName.length() - 1) {
            return fileName.substring(0, dotIndex);
        }
        return fileName;
    }

    /**
     * 获取文件大小
     *
     * @param uri 获取文件Uri
     * @return 文件大小
     */
    public static int getUriFileSize(Uri uri) {
        InputStream in = null;
        int fileSize = 0;
        try {
            in = BaseApp.getContext().getContentResolver().openInputStream(uri);
            // Reports available() on the freshly opened stream, and 0 when the Uri cannot be
            // opened or read.
            fileSize = in != null ? in.available() : 0;
        } catch (FileNotFoundException e) {
            AppLogger.error(TAG, e.getMessage());
        } catch (IOException e) {
            AppLogger.error(TAG, e.getMessage());
        } finally {
            FileUtils.closeStream(in);
        }
        AppLogger.info(TAG, "file size is :" + fileSize);
        return fileSize;
    }
}
