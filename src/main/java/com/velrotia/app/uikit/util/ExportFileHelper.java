/*
 * Builds the app-private log and export paths and zips the regular files of a log directory. Every
 * path hangs off the canonical internal files directory plus an appLog folder, with the export
 * folder inside appLog. zipLogs substitutes these defaults for empty arguments and lists the
 * directory. It keeps existing regular files through RegularFilePredicate, maps them to paths
 * through FilePathFunction and hands the list to ZipUtils.
 */
package com.velrotia.app.uikit.util;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ZipUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import app.log.AppLogger;

/**
 * 导出日志的处理类
 *
 */
public class ExportFileHelper {
    public static final String TAG = "ExportFileHelperUtils";

    public static final String EXPORT_DIR = "export";

    public static final String LOG_FILE_PREFIX = "logs_";

    public static final String LOG_DIR = "appLog";

    public static final String ZIP_SUFFIX = ".zip";

    public static String getFilePath(File file) {
        return ExportFileHelper.getFilePathString(file);
    }

    public static boolean isExistingFile(File file) {
        return ExportFileHelper.isExistingRegularFile(file);
    }

    /**
     * 创建ZIP文件名称
     *
     * @return 导出的zip文件名
     */
    public static String createLogFileName() {
        // Yields logs_, then a 14-digit yyyyMMddHHmmss timestamp of the current time, then .zip.
        // Two calls within the same second therefore produce the same name.
        return LOG_FILE_PREFIX + DateUtils.getDatetime("yyyyMMddHHmmss", new Date().getTime()) + ZIP_SUFFIX;
    }

    /**
     * 获取日志目录
     *
     * @return 获取App内部存储中日志目录
     */
    public static String getAppLogDir() {
        File file = BaseApp.getContext().getFilesDir();
        // Ends with a separator, which is why getExportPath and getExportDir can append EXPORT_DIR
        // directly.
        return Kits.getCanonicalPath(file) + File.separator + LOG_DIR + File.separator;
    }

    /**
     * 获取导出文件目录
     *
     * @return 导出文件目录
     */
    public static String getExportPath() {
        // Same as getExportDir but without the trailing separator.
        return getAppLogDir() + EXPORT_DIR;
    }

    /**
     * 判断一个File是否为存在的常规文件
     *
     * @param file 待判断的File
     * @return 结果
     */
    public static boolean isExistingRegularFile(File file) {
        return file.exists() && file.isFile();
    }

    /**
     * 获取文件路径
     *
     * @param file 目标文件
     * @return 该文件对应的路径
     */
    public static String getFilePathString(File file) {
        return file.getPath();
    }

    /**
     * 获取导出文件目录
     *
     * @return 导出文件目录
     */
    public static String getExportDir() {
        return getAppLogDir() + EXPORT_DIR + File.separator;
    }

    /**
     * 用于压缩文件的辅助函数方法
     *
     * @param logPath 如果需要自定义日志目录，则可以传递一个非null或非空的参数
     * @param zipPath 如果需要自定义压缩路径，则可以传递一个非null或非空的参数
     * @return 压缩是否成功
     */
    public static boolean zipLogs(String logPath, String zipPath) {
        String localLogPath = logPath;
        // Null or empty arguments fall back to the default log directory and the default export
        // directory.
        if (Kits.isEmptySting(logPath)) {
            localLogPath = getAppLogDir();
        }
        String localZipPath = zipPath;
        if (Kits.isEmptySting(zipPath)) {
            localZipPath = getExportDir();
        }
        File file = new File(localLogPath);
        // A missing path, or a path that is a regular file, returns false before any zipping.
        if (!file.exists() || !file.isDirectory()) {
            AppLogger.error(TAG, "path error, it is not directory.");
            return false;
        }
        AppLogger.info(TAG, "zip logs to " + "tempFile");
        // 获取目录下的常规文件列表
        List<String> srcFiles = Arrays.stream(Optional.ofNullable(file.listFiles()).orElse(new File[]{}))
                .filter(new RegularFilePredicate())
                .map(new FilePathFunction())
                .collect(Collectors.toList());
        // Only the top level of the directory is zipped. Subdirectories are filtered out,
        // including export itself under the default appLog path, and a null listFiles result
        // becomes an empty list. The return value is whatever ZipUtils.zipFiles returns.
        return ZipUtils.zipFiles(srcFiles, localZipPath);
    }
}
