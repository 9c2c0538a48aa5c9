/*
 * Static Android file helpers: creating, copying, moving and deleting files and trees, resolving
 * content and document uris to filesystem paths or cache copies, reading asset, text, property and
 * X.509 certificate files, sorted directory listings, size formatting, zipping log files,
 * unzipping archives and media scans. Most writes and deletes first pass the path through
 * isSafePath or checkSafePath, a regex test over the NFKC-normalized path. copy and move dispatch
 * to copyOrMoveDir and copyOrMoveFile, which build on createDir, createFile, copyFile and
 * deleteFile. Log export parses log directory names into LogFileEntry, sorts them and zips the
 * files. Only constants are shared; exportZipLogFile locks the class.
 */
package com.velrotia.app.base.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.cert.CertBean;
import com.huawei.hms.framework.common.Utils;
import com.huawei.secure.android.common.util.ZipUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import format.ExceptionFormatter;

import app.log.AppLogger;

import app.util2.ExceptionMessageUtils;

import app.startup.StringAppender;

import validation.ZipFileValidator;

/**
 * 文件工具类
 */
public class FileUtils {
    /**
     * 符合/../  ../  ../  /.. /开头
     */
    public static final Pattern SAFE_PATH_PATTERN = Pattern
            .compile("(.*([/\\\\]{1}[\\.\\.]{1,2}|[\\.\\.]{1,2}[/\\\\]{1}|\\.\\.).*|\\.)");

    /**
     * 文件类型：文件
     */
    public static final String FILE_TYPE_FILE = "file";
    /**
     * 文件类型：媒体库uri
     */
    public static final String FILE_TYPE_CONTENT = "content";

    /**
     * Base content uri of the public downloads provider; getRealPathFromUriAboveApi19 and
     * handleDownloadDocumnent append a numeric document id to it with ContentUris.withAppendedId,
     * so id 42 becomes its last path segment.
     */
    public static final String PUBLIC_DOWNLOADS = "content://downloads/public_downloads";

    /**
     * Both paths are relative, with no leading separator, so they name a location only once joined
     * under a base directory.
     */
    public static final String TRUST_CRL_PATH = "inverterapp/Certification/trust";
    public static final String OVERDUE_CRL_PATH = "inverterapp/Certification/overdue";

    /**
     * Log tag passed by getChildFileFromAssetFile; the other methods pass the same text as a
     * literal.
     */
    private static final String TAG = "BaseFileUtils";
    // 日志文件后缀
    private static final String LOG_SUFFIX = ".txt";
    // 压缩文件日志后缀
    private static final String ZIP_SUFFIX = ".zip";
    // 缓存文件备份目录
    private static final String CACHE_BACKUP_PATH = "cache_backup";
    private static final String DIVIDING_LINE = "/";
    // 错误文件文件名
    private static final String ERROR_FILE_NAME = "tab/.json";
    /**
     * MessageDigest looks algorithm names up case-insensitively, so this lower-case name selects
     * the same SHA-256 digest that getFingerprint requests as "SHA-256".
     */
    private static final String SHA_256 = "sha-256";
    private static final long FILE_SIZE_KB = 1024L;
    private static final long FILE_SIZE_MB = 1024L * 1024L;
    private static final long FILE_SIZE_GB = 1024L * 1024L * 1024L;
    /**
     * Powers of 1024 used as unit thresholds by formatFileSize and getFileSizeDescription. The L
     * suffix keeps each product in long arithmetic: 1024 to the fourth power is 1,099,511,627,776,
     * far above the int maximum of 2,147,483,647, so int multiplication would wrap.
     */
    private static final long FILE_SIZE_TB = 1024L * 1024L * 1024L * 1024L;
    /**
     * Language code getJsonFromFile substitutes for "*" when no asset exists for the device
     * language.
     */
    private static final String DEFAULT_LANGUAGE = "en";

    /**
     * 将证书生成cer文件到指定的地址下
     *
     * @param certBean 含证书信息的对象
     * @param dirPath  目标路径
     * @return 是否添加成功
     */
    public static boolean addCertToPath(CertBean certBean, String dirPath) {
        // Uses ".cer", the suffix isCertFile and isTrustCertFile filter on, so files written here
        // are later found by getCertFiles and getTrustFiles.
        return addCertToPath(certBean, dirPath, ".cer");
    }

    /**
     * 将证书生成指定后缀的文件到指定的地址下
     *
     * @param certBean   含证书信息的对象
     * @param dirPath    目标路径
     * @param certSuffix 证书后缀
     * @return 是否添加成功
     */
    public static boolean addCertToPath(CertBean certBean, String dirPath, String certSuffix) {
        // A null bean, or one without serial numbers, writes nothing and returns false; past these
        // checks the method returns true even if some certificate writes fail.
        if (certBean == null) {
            return false;
        }
        List<String> serialNumberList = certBean.getSerialNumberList();
        if (serialNumberList == null || serialNumberList.isEmpty()) {
            return false;
        }
        // The file name is every serial-number string joined with no separator, e.g. serials
        // "0A1B" and "FF" give "0A1BFF" and then "0A1BFF.cer".
        StringBuilder crtNameBuilder = new StringBuilder();
        for (String str : serialNumberList) {
            crtNameBuilder.append(str);
        }
        // Three cases by joined length: 0 happens only when every serial is an empty string and
        // gives a random UUID name; more than 32 characters keeps the first 32, so a 40-character
        // join loses its last 8; 1 to 32 characters is kept as is.
        if (crtNameBuilder.length() == 0) {
            // 证书拿不到序列号的时候用UUID
            crtNameBuilder.append(UUID.randomUUID().toString());
        } else if (crtNameBuilder.length() > 32) {
            // 序列号超长时截断
            crtNameBuilder.setLength(32);
        } else {
            // The in-range case only writes an error-level log line "ignore" and leaves the name
            // unchanged.
            AppLogger.error("BaseFileUtils", "ignore");
        }
        crtNameBuilder.append(certSuffix);
        // dirPath is not checked here; createFile below applies checkSafePath to the canonical
        // path of the whole file and creates missing parent directories.
        File certFile = new File(dirPath, crtNameBuilder.toString());
        // createFile deletes any existing file of this name first, so the certificate file is
        // rebuilt from scratch. Its boolean result is not checked; the append-mode stream below
        // opens or creates the file by itself.
        FileUtils.createFile(certFile);
        // Each certificate body gets its own append-mode stream, so an IOException on one entry is
        // logged and the loop moves to the next. The body sits directly before the END marker, so
        // it must end with a line break for the marker to start a new line. A null list from
        // getCertList would throw here.
        for (String msg : certBean.getCertList()) {
            try (FileOutputStream outStream = new FileOutputStream(certFile, true)) {
                String temp = "-----BEGIN CERTIFICATE-----" + System.lineSeparator() + msg
                        + "-----END CERTIFICATE-----" + System.lineSeparator();
                // Encoded with the platform default charset rather than a fixed one.
                byte[] bText = temp.getBytes(Charset.defaultCharset());
                outStream.write(bText, 0, bText.length);
                outStream.flush();
            } catch (IOException e) {
                AppLogger.error("BaseFileUtils", IOExceptionMessageUtils.appendMessage(e, new StringBuilder("addCertToPath :")));
            }
        }
        AppLogger.debug("BaseFileUtils", "addCertToPath success");
        return true;
    }

    /**
     * 判断路径是否为可用缓存路径
     *
     * @param path 缓存路径
     * @return 是否可用
     */
    private static boolean checkCachePathAvailable(String path) {
        // Null or empty paths are unusable. Availability is judged on a child directory named
        // "cache" inside path, not on path itself: the check passes if that child exists or mkdirs
        // creates it, so the first check leaves a new cache directory behind while callers keep
        // using path.
        if (StringUtils.isEmptySting(path)) {
            return false;
        }
        File cacheFile = new File(path, "cache");
        if (cacheFile.exists()) {
            return true;
        }
        try {
            // Any exception from mkdirs is logged and the path treated as unavailable; a false
            // return from mkdirs also ends in false.
            boolean isTrue = cacheFile.mkdirs();
            if ((isTrue && cacheFile.exists())) {
                return true;
            }
        } catch (Exception ex) {
            AppLogger.error("BaseFileUtils", ExceptionFormatter.appendMessage(ex,
                    new StringBuilder("checkCacheAvailable ex = ")));
        }
        return false;
    }

    /**
     * 检查证书是否失效
     *
     * @param trustList    证书列表
     * @param compareCerts 比较证书
     * @return 失效结果
     */
    public static boolean checkCertResult(List<X509Certificate> trustList, X509Certificate[] compareCerts) {
        // 未获取到证书/证书为空/导入的本地存在的证书 是无效证书
        if (trustList.size() == 0 || compareCerts.length == 0) {
            // An empty trust list or an empty chain counts as invalid, which is what true means
            // here.
            return true;
        }
        // Only compareCerts[0], the first certificate of the presented chain, is compared.
        // Certificate.equals compares encoded forms, so trust {A, B} with chain [B, root] gives
        // false (valid), while chain [root, B] gives true because B is not at index 0.
        for (Certificate trust : trustList) {
            if (trust.equals(compareCerts[0])) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查证书是否有效
     *
     * @param certPath 检查证书地址
     * @return 是否有效
     */
    public static boolean checkCertValid(String certPath) {
        // Empty paths and paths SAFE_PATH_PATTERN matches are refused before anything is opened.
        if (!FileUtils.isSafePath(certPath)) {
            AppLogger.error("BaseFileUtils", "checkCertValid cerPath is not safe");
            return false;
        }
        // getFileInputStream returns null when the file cannot be opened; try-with-resources
        // accepts a null resource and skips closing it.
        try (FileInputStream certInputStream = getFileInputStream(new File(certPath))) {
            // Reads one X.509 certificate; CertificateFactory type names are matched
            // case-insensitively, so "x.509" selects the same factory as "X.509" in getCrtFiles.
            X509Certificate x509Cert = (X509Certificate) CertificateFactory.getInstance("x.509")
                    .generateCertificate(certInputStream);
            // checkValidity throws CertificateExpiredException or CertificateNotYetValidException,
            // both subclasses of CertificateException, so a certificate outside its validity
            // window lands in the catch below and yields false.
            x509Cert.checkValidity(Calendar.getInstance().getTime());
        } catch (IOException | CertificateException e) {
            AppLogger.error("BaseFileUtils", "checkCertValid IOException or CertificateException");
            return false;
        }
        return true;
    }

    /**
     * 根据文件路径判断文件是不是指定类型,大小是否超出指定大小
     *
     * @param filePath       文件路径
     * @param validFileTypes 有效文件后缀
     * @param maxSize        文件大小
     * @return 是否有效
     */
    public static boolean checkFileValid(String filePath, String[] validFileTypes, long maxSize) {
        // Checks run in order: empty path, missing file, suffix, size; the first failure returns
        // false.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File localFile = new File(filePath);
        if (!localFile.exists()) {
            return false;
        }
        // Suffixes are matched against the whole path string and case-sensitively; a null or empty
        // array skips the test. E.g. types {".zip", ".txt"} reject "/a/b.log" and "/a/b.ZIP".
        if (validFileTypes != null && validFileTypes.length > 0 && !Arrays.stream(validFileTypes).anyMatch(filePath::endsWith)) {
            return false;
        }
        // A maxSize of zero or less turns the size limit off; a file exactly maxSize bytes long
        // passes.
        if (maxSize > 0 && localFile.length() > maxSize) {
            return false;
        }
        return true;
    }

    /**
     * 校验文件路径是否安全
     *
     * @param file 文件
     * @return true:文件 /路径安全，false：文件/路径不安全
     */
    public static boolean checkSafePath(File file) {
        // The canonical path resolves "." and ".." segments and symbolic links before the pattern
        // test, so "/data/app/../x" is tested as "/data/x". A null file throws inside the try and
        // also returns false.
        try {
            String filePath = file.getCanonicalPath();
            if (!isSafePath(filePath)) {
                AppLogger.error("BaseFileUtils", "file path is unsafe.");
                return false;
            }
        } catch (Exception e) {
            // This message text is shared by every caller, not only createFile.
            AppLogger.error("BaseFileUtils", "createFile failed, path is empty.");
            return false;
        }
        return true;
    }

    private static boolean checkUri(Uri uri, String packageName) {
        if (uri == null) {
            return false;
        }
        // Exact, case-sensitive comparison with the authority; a uri without an authority gives
        // null, which equals rejects.
        return packageName.equals(uri.getAuthority());
    }

    /**
     * 关闭流
     *
     * @param inputStream 需要关闭的流
     */
    public static void closeStream(Closeable... inputStream) {
        // Hands every given stream to IoUtils.close in one call.
        IoUtils.close(inputStream);
    }

    /**
     * Returns the direct children of path, following symbolic links, as File objects in walk order
     * without sorting; an empty path gives an empty array.
     */
    public static java.io.File[] collectFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return new File[]{};
        }
        List<File> fileList = new ArrayList<>();
        // Files.walk with depth 1 yields the start directory itself plus its immediate entries;
        // the try-with-resources closes the underlying directory stream.
        try (Stream<Path> paths = Files.walk(Paths.get(path), 1, FileVisitOption.FOLLOW_LINKS)) {
            paths.forEach(filePath -> {
                String finalPathStr = new String((filePath.getParent() + File.separator + filePath.getFileName()).getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                String fileName = getPathName(filePath);
                // The start directory is dropped here because path ends with its own name.
                if (!TextUtils.isEmpty(fileName) && !path.endsWith(fileName)) {
                    fileList.add(new File(finalPathStr));
                }
            });
        } catch (IOException e) {
            // A failure opening the walk is logged and whatever was collected, usually nothing, is
            // returned.
            AppLogger.info("BaseFileUtils", "Path get error!");
        }
        return fileList.toArray(new File[0]);
    }

    /**
     * Unlike the other listers this returns null for an empty path; getChildrenSortFile treats
     * null like an empty list.
     */
    private static List<File> collectionSubFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            AppLogger.error("BaseFileUtils", "collectionSubFilePath Path error.");
            return null;
        }
        List<File> fileList = new ArrayList<>();
        try (Stream<Path> paths = Files.walk(Paths.get(path), 1, FileVisitOption.FOLLOW_LINKS)) {
            // Each entry goes through createFileByPath, which normally drops the start directory;
            // the rest are sorted by name and split by isDirectory into a LinkedHashMap.
            Map<Boolean, List<File>> booleanListMap = paths.map(filePath -> createFileByPath(filePath, path))
                    .filter(Objects::nonNull)
                    .sorted(Comparator.comparing(FileUtils::getFileNameOrEmpty))
                    .collect(Collectors.groupingBy(File::isDirectory, LinkedHashMap::new, Collectors.toList()));
            // Directories come first, then regular files, each group in name order: entries
            // "b.txt", "a" (a directory) and "c.log" give [a, b.txt, c.log]. Optional covers a
            // group absent from the map.
            fileList.addAll(Optional.ofNullable(booleanListMap.get(Boolean.TRUE)).orElse(new ArrayList<>()));
            fileList.addAll(Optional.ofNullable(booleanListMap.get(Boolean.FALSE)).orElse(new ArrayList<>()));
        } catch (UncheckedIOException | IOException e) {
            // Lazy stream steps wrap I/O failures in UncheckedIOException, so both types are
            // caught; fileList is still returned, empty when the failure came before grouping
            // finished.
            AppLogger.error("BaseFileUtils", ExceptionFormatter.appendMessage(e,
                    new StringBuilder("collectionSubFilePath Path error = ")));
        }
        AppLogger.info("BaseFileUtils", ListSizeUtils.appendSize(fileList,
                new StringBuilder("collectionSubFilePath size:")));
        return fileList;
    }

    /***
     * 复制文件或目录
     * @param sourceFile 之前的文件
     * @param destFile 复制后的文件
     * @return true：成功
     */
    public static boolean copy(File sourceFile, File destFile) {
        // A missing source is not a directory, so it goes to copyOrMoveFile, which returns false
        // for it.
        if (sourceFile == null) {
            return false;
        }
        if (sourceFile.isDirectory()) {
            return copyOrMoveDir(sourceFile, destFile, false);
        } else {
            return copyOrMoveFile(sourceFile, destFile, false);
        }
    }

    /**
     * 根据路径复制文件或目录
     *
     * @param sourcePath 源路径
     * @param destPath   目标路径
     * @return true：成功
     */
    public static boolean copy(String sourcePath, String destPath) {
        // Both strings are wrapped without checks; createFile applies the path check later to each
        // target file.
        return copy(new File(sourcePath), new File(destPath));
    }

    /**
     * 复制指定目录下的文件
     *
     * @param originPath 指定目录
     * @param targetPath 目标路径
     */
    public static boolean copyDirectoryFile(String originPath, String targetPath) {
        // Copies only the regular files directly inside originPath; subdirectories are skipped.
        File file = new File(originPath);
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        // listFiles returns null when the directory cannot be read; that becomes an empty list,
        // which copyFile reports as false.
        File[] fileArray = Optional.ofNullable(file.listFiles()).orElse(new File[]{});
        List<File> originFiles = Arrays.stream(fileArray).filter(FileUtils::isExistingFile)
                .collect(Collectors.toList());
        // copyFile joins each directory string directly with a file name, so both paths need a
        // trailing separator: "/a/src/" and "/b/dst/" copy "/a/src/x.log" to "/b/dst/x.log".
        return copyFile(originFiles, originPath, targetPath);
    }

    /**
     * 根据文件路径复制文件
     *
     * @param oldPath oldPath
     * @param newPath newPath
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // Both paths must be non-empty; any exception, including a missing source, is logged and
        // returns false.
        try {
            if (StringUtils.isEmptySting(oldPath) || StringUtils.isEmptySting(newPath)) {
                return false;
            }
            // createFile applies checkSafePath, deletes an existing target and creates missing
            // parent directories, so the output stream below starts from an empty file.
            if (!createFile(newPath)) {
                return false;
            }
            try (FileInputStream inStream = new FileInputStream(oldPath);
                 FileOutputStream outStream = new FileOutputStream(newPath)) {
                // Copies in 1 KB chunks, writing only the bytes each read returned, so a short
                // last read is not padded.
                byte[] bText = new byte[1024];
                // 读取字节长度
                int byteRead;
                while ((byteRead = inStream.read(bText)) != -1) {
                    // 从bytes的第0个字节开始写入数据读取的字节长度
                    outStream.write(bText, 0, byteRead);
                }
                outStream.flush();
            }
            return true;
        } catch (Exception ex) {
            AppLogger.error("BaseFileUtils", "copyFile Exception", ex);
            return false;
        }
    }

    /**
     * 将文件列表从源目录复制到目标目录
     *
     * @param files      文件列表
     * @param originPath 源目录
     * @param targetPath 目标目录
     * @return 是否全部复制成功
     */
    private static boolean copyFile(List<File> files, String originPath, String targetPath) {
        // A null or empty list returns false before any directory is created.
        if (CollectionUtil.isEmpty(files)) {
            AppLogger.error("BaseFileUtils", "path dir is empty.");
            return false;
        }
        // getFile gives null for a targetPath that isSafePath rejects, and the copy then fails.
        File targetDir = getFile(targetPath);
        if (targetDir == null) {
            AppLogger.error("BaseFileUtils", "target path is unsafe.");
            return false;
        }
        // A failed mkdirs is only logged; the copies then fail one by one and the method returns
        // false.
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            AppLogger.error("BaseFileUtils", "log dir set failed.");
        }
        // Every file is attempted even after a failure; the result is true only when the success
        // count equals the list size, e.g. 3 of 4 copied gives false.
        int successCount = 0;
        for (File file : files) {
            // The strings are concatenated without adding a separator, which is why callers pass
            // directory paths ending in one.
            if (copy(originPath + file.getName(), targetPath + file.getName())) {
                successCount++;
            }
        }
        return successCount == files.size();
    }


    /**
     * 根据文件uri复制文件
     *
     * @param originUri  originUri
     * @param targetPath targetPath
     */
    public static boolean copyFileByUri(Uri originUri, String targetPath) {
        // The target is created, replacing any old file, before the source is opened.
        if (!createFile(targetPath)) {
            return false;
        }
        // 获取字节流
        try (InputStream inputStream = BaseApp.getContext().getContentResolver().openInputStream(originUri);
             FileOutputStream outStream = new FileOutputStream(targetPath)) {
            // ContentResolver.openInputStream may return null, which counts as a failed copy.
            if (inputStream == null) {
                return false;
            }
            byte[] bText = new byte[1024];
            int byteRead;
            while ((byteRead = inputStream.read(bText)) != -1) {
                outStream.write(bText, 0, byteRead);
            }
            outStream.flush();
            return true;
        } catch (IOException ioException) {
            AppLogger.error("copyCertUri", "IOException");
            return false;
        }
    }

    /**
     * 数据库Asset资源文件拷贝
     */
    public static boolean copyFileFromAssets(String assetPath, String filePath) {
        // Both paths must be non-empty; filePath meets the path check only through createFile when
        // the file is missing.
        if (TextUtils.isEmpty(assetPath) || TextUtils.isEmpty(filePath)) {
            AppLogger.error("BaseFileUtils", "copyFileFromAssets file copy exception, file not find exception.");
            return false;
        }
        File file = new File(filePath);
        // createFile's result is not checked; if the parent cannot be created, each
        // FileOutputStream attempt below fails and the retries end in false.
        if (!file.exists()) {
            AppLogger.info("BaseFileUtils", "copyFileFromAssets When the file copy, The file no exist.");
            createFile(file);
        }
        // At most three attempts: the loop stops on the first success or once count reaches 3,
        // e.g. two failures then a success return true after the third attempt.
        int timer = 3;
        int count = 0;
        boolean isSuccess = false;
        // 最多尝试拷贝三次
        do {
            // count is incremented inside the log call, so the logged number is the attempt number
            // starting at 1.
            AppLogger.info("BaseFileUtils", "copyFileFromAssets copy file count:" + (++count));
            try (InputStream inputStream = BaseApp.getContext().getResources().getAssets().open(assetPath);
                 FileOutputStream outStream = new FileOutputStream(file)) {
                // Each attempt reopens the asset and truncates the target, so bytes from a failed
                // attempt never precede a later successful copy.
                byte[] buffer = new byte[2048];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                // 刷新此输出流并强制任何缓冲的输出字节被写出
                outStream.flush();
                isSuccess = true;
            } catch (FileNotFoundException e) {
                AppLogger.error("BaseFileUtils", "copyFileFromAssets file copy exception, file not find exception.");
                isSuccess = false;
            } catch (IOException e) {
                AppLogger.error("BaseFileUtils", "copyFileFromAssets file copy exception");
                isSuccess = false;
            }
        } while (count < timer && !isSuccess);
        AppLogger.info("BaseFileUtils", StringAppender.appendBoolean("copyFileFromAssets file copy isSuccess = ", isSuccess));
        return isSuccess;
    }


    /**
     * 从Asset数据库资源文件拷贝到指定文件下
     *
     * @param context    上下文
     * @param assetName  Asset查询文件名
     * @param targetPath 拷贝到的指定文件
     */
    public static boolean copyFromAssets(Context context, String assetName, String targetPath) {
        // Same three-attempt copy as copyFileFromAssets, but targetPath is neither checked nor
        // created beforehand, so its parent directory must already exist.
        boolean isSuccess;
        int timer = 3;
        int count = 0;
        // 最多尝试拷贝三次
        do {
            AppLogger.info("BaseFileUtils", "copyFromAssets copy file count:" + (++count));
            try (InputStream inputStream = context.getResources().getAssets().open(assetName);
                 OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(targetPath))) {
                byte[] buffer = new byte[2048];
                int len;
                if (inputStream != null) {
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                }
                // Closing the resources flushes the BufferedOutputStream after this line; an
                // IOException while closing is still caught below and turns the attempt into a
                // failure.
                isSuccess = true;
            } catch (FileNotFoundException e) {
                AppLogger.error("BaseFileUtils", "copyFromAssets copy DB File FileNotFoundException: " + e.getMessage());
                isSuccess = false;
            } catch (IOException e) {
                AppLogger.error("BaseFileUtils", "copyFromAssets copy DB File IOException: " + e.getMessage());
                isSuccess = false;
            }
        } while (count < timer && !isSuccess);
        return isSuccess;
    }

    /**
     * The do-while(false) acts as a breakable block: every break leaves result false, and only
     * reaching the end sets it.
     */
    private static boolean copyOrMoveDir(File sourceDir, File destDir, boolean isMove) {
        boolean result = false;
        do {
            if (sourceDir == null || destDir == null) {
                break;
            }

            // Appending a separator keeps sibling names apart in the containment test: "/a/b/" is
            // not contained in "/a/bc/", but it is in "/a/b/c/", which is refused.
            String sourceDirPath = sourceDir.getPath() + File.separator;
            String destDirPath = destDir.getPath() + File.separator;

            //checks if destination is a sub folder of source folder which can be a problem
            if (destDirPath.contains(sourceDirPath)) {
                break;
            }

            // A missing source or a regular file stops here with false. createDir then also
            // succeeds when destDir already exists, so entries merge into it and same-named files
            // are replaced.
            if (!sourceDir.exists() || !sourceDir.isDirectory()) {
                break;
            }

            //creating directory on destination path
            if (!createDir(destDir)) {
                break;
            }
            // Entries are handled one at a time in listFiles order; the first failed entry returns
            // false at once and leaves what has been copied or moved so far in place.
            File[] fileArray = sourceDir.listFiles();
            if (fileArray != null && fileArray.length > 0) {
                for (File tempFile : fileArray) {
                    File copyFile = new File(destDirPath + tempFile.getName());
                    // in case of file then simply copy it
                    if (tempFile.isFile()) {
                        if (!copyOrMoveFile(tempFile, copyFile, isMove)) {
                            return false;
                        }
                    }
                    // in case of directory call the same method again
                    if (tempFile.isDirectory()) {
                        if (!copyOrMoveDir(tempFile, copyFile, isMove)) {
                            return false;
                        }
                    }
                    // Logged once per entry, whatever its type.
                    AppLogger.info("BaseFileUtils", "do nothing");
                }
            }
            // When moving, files were already deleted one by one by copyOrMoveFile and
            // subdirectories by the recursive calls, so deleteDir removes what is left, including
            // the source directory itself.
            if (isMove) {
                result = deleteDir(sourceDir);
            } else {
                result = true;
            }
        } while (false);
        return result;
    }

    /**
     * Same breakable-block pattern as copyOrMoveDir; result stays false unless the copy succeeds
     * and, for a move, the source delete also succeeds.
     */
    private static boolean copyOrMoveFile(File originFile, File targetFile, boolean isMove) {
        boolean result = false;
        do {
            if (originFile == null || targetFile == null) {
                break;
            }

            // File.equals compares path strings, so copying a file onto the identical path returns
            // false here.
            if (originFile.equals(targetFile)) {
                break;
            }

            if (!originFile.exists() || !originFile.isFile()) {
                break;
            }
            //创建目标文件
            if (!createFile(targetFile)) {
                break;
            }

            //copy file
            try {
                // createFile above has already checked the target path, replaced any existing file
                // and made parent directories. For a move the source is deleted only after
                // copyFile reports success; if that delete fails the copy stays and false is
                // returned.
                if (copyFile(originFile.getPath(), targetFile.getPath())) {
                    if (isMove) {
                        boolean deleteRet = deleteFile(originFile);
                        if (!deleteRet) {
                            break;
                        }
                    }
                    result = true;
                }
                break;
            } catch (Exception ex) {
                AppLogger.error("BaseFileUtils", "copyOrMoveFile Exception");
                break;
            }

        } while (false);

        return result;
    }

    /**
     * 根据文件uri,拷贝单文件到指定路径
     *
     * @param originUri  originUri
     * @param targetPath 指定路径名
     */
    public static boolean copySingleFile(Uri originUri, String targetPath) {
        // Streams are declared outside the try so the finally block can close them whether the
        // copy succeeds or throws.
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = BaseApp.getContext().getContentResolver().openInputStream(originUri);
            // getFile returns null for a path isSafePath rejects; getFileOutStream then returns
            // null and the resulting exception in the loop is caught and returns false. The
            // target's parent directory is not created here.
            File targetFile = getFile(targetPath);
            outputStream = getFileOutStream(targetFile);
            byte[] buf = new byte[1444];
            int bytesRead;
            // 一定要使用while让inputStream把文件读完
            while ((bytesRead = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, bytesRead);
            }
            outputStream.flush();
            return true;
        } catch (Exception e) {
            AppLogger.error("BaseFileUtils", e.getMessage());
            return false;
        } finally {
            // 关闭资源
            closeStream(outputStream);
            closeStream(inputStream);
        }
    }

    /**
     * 根据uri拷贝到外部缓存目录
     *
     * @param context     context
     * @param contentUri contentUri
     * @return File
     */
    private static File copyUriToFile(Context context, Uri contentUri) {
        // Returns null when the query yields no row or fails before the target File is made.
        File file = null;
        ContentResolver resolver = context.getContentResolver();
        // The cursor only supplies the display name and is closed by the try-with-resources.
        try (Cursor cursor = resolver.query(contentUri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // 只取文件名部分，避免路径穿越
                String name = new File(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))).getName();
                InputStream is = resolver.openInputStream(contentUri);
                // The copy goes into the app's external cache directory under the provider's
                // display name, overwriting an earlier file of that name.
                file = new File(context.getExternalCacheDir().getCanonicalPath(), name);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // 1mb
                    int readBufferSize = 1024 * 1024;
                    byte[] buffers = new byte[readBufferSize];
                    int read;
                    // An IOException during the copy is logged and the File is still returned;
                    // Kits.close releases both streams in either case.
                    while ((read = is.read(buffers)) != -1) {
                        fos.write(buffers, 0, read);
                    }
                    fos.flush();
                } catch (IOException e) {
                    AppLogger.error("BaseFileUtils", "uriToFileApiQ : " + e.getMessage());
                } finally {
                    Kits.close(fos, is);
                }
            }
        } catch (IOException e) {
            AppLogger.error("BaseFileUtils", "uriToFileApiQ : " + e.getMessage());
        }
        return file;
    }

    /**
     * 创建csv报告文件
     *
     * @param fileName fileName
     * @return String
     */
    public static String createCsvReportFilePath(String fileName, String... extendDir) {
        // Builds a path only; nothing is created. With extendDir {"report"} and fileName "data_"
        // the result is "<cache dir>/report/data_" plus a 14-digit yyyyMMddHHmmss timestamp and
        // ".csv".
        return getDirFilePath(extendDir) + File.separator + fileName + DateUtils.getDatetime("yyyyMMddHHmmss",
                System.currentTimeMillis()) + ".csv";
    }

    /***
     * 如果该目录不存在，则创建该目录
     * @param dir 目录
     * @return true ：目录存在/目录创建成功 ，false ：目录创建失败/目录为null
     */
    public static boolean createDir(File dir) {
        // An existing path returns true even when it is a regular file; a false mkdirs or an
        // exception returns false.
        boolean result = false;
        if (dir == null) {
            return false;
        }
        try {
            if (!dir.exists()) {
                result = dir.mkdirs();
            } else {
                result = true;
            }
        } catch (Exception e) {
            AppLogger.error("BaseFileUtils", "createDir: error.");
        }
        return result;
    }

    /**
     * 根据路径创建目录
     *
     * @param dirPath 目录路径
     * @return true ：目录存在/目录创建成功
     */
    public static boolean createDir(String dirPath) {
        // A null dirPath makes the File constructor throw NullPointerException, which this
        // overload does not catch.
        return createDir(new File(dirPath));
    }

    /**
     * 创建文件
     *
     * @param path 文件路径
     * @return true ：文件创建成功
     */
    public static boolean createFile(String path) {
        // The File constructor throws NullPointerException for a null path.
        File localFile = new File(path);
        return createFile(localFile);
    }

    /**
     * 创建文件，文件已存在时先删除
     *
     * @param file 文件
     * @return true ：文件创建成功
     */
    public static boolean createFile(File file) {
        // Defaults isDeleteOld to true, so an existing file is replaced by an empty one.
        return createFile(file, true);
    }

    /**
     * 创建文件
     *
     * @param file        文件
     * @param isDeleteOld 文件已存在时是否先删除
     * @return true ：文件创建成功
     */
    public static boolean createFile(File file, boolean isDeleteOld) {
        // The path check runs first; a null file makes getCanonicalPath throw inside
        // checkSafePath, which returns false.
        if (!checkSafePath(file)) {
            AppLogger.error("BaseFileUtils", "createFile the file path is unsafe.");
            return false;
        }
        if (file == null) {
            AppLogger.error("BaseFileUtils", "createFile file is null");
            return false;
        }
        try {
            // With isDeleteOld the delete result is only logged, at error level; if the delete
            // fails, createNewFile below returns false because the file still exists.
            if (file.exists() && isDeleteOld) {
                AppLogger.error("BaseFileUtils", "createFile delete succ:" + file.delete());
            }
            // Missing parent directories are created first. A bare name with no parent gives null
            // here, and the resulting NullPointerException is caught below and returns false.
            if (!createDir(file.getParent())) {
                return false;
            }
            // createNewFile returns false when the file already exists, so with isDeleteOld false
            // an existing file gives false.
            return file.createNewFile();
        } catch (Exception e) {
            AppLogger.error("BaseFileUtils", "createFile: failed");
            return false;
        }
    }

    /**
     * The annotation silences lint's API-level warning for the java.nio.file calls in this method.
     */
    @SuppressLint("NewApi")
    private static File createFileByPath(Path filePath, String fileDirPath) {
        // A root path has no parent and is dropped.
        if (filePath.getParent() == null) {
            return null;
        }
        String finalPathStr = new String((filePath.getParent() + File.separator + filePath.getFileName()).getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        String pathFileName = getPathName(filePath);
        if (StringUtils.isEmptySting(pathFileName)) {
            return null;
        }
        // Ordinary entries, whose name is not a suffix of the directory path, become File objects
        // directly.
        if (!fileDirPath.endsWith(pathFileName)) {
            return new File(finalPathStr);
        }
        // An entry whose name does end the directory path, which includes the walk's start
        // directory, is kept only if the directory has a child whose canonical path contains
        // "<entry>/<name>"; for "/a/logs" that is a child named "logs", returned as
        // "/a/logs/logs". Otherwise the entry is dropped.
        List<String> allFileNameTemp = getAllFileName(fileDirPath);
        if (CollectionUtil.isEmpty(allFileNameTemp)) {
            return null;
        }
        for (String tempPath : allFileNameTemp) {
            if (StringUtils.isEmptySting(tempPath)) {
                continue;
            }
            if (tempPath.contains(filePath + File.separator + pathFileName)) {
                String finalChildPathStr = new String((finalPathStr + File.separator + pathFileName)
                        .getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
                return new File(finalChildPathStr);
            }
        }
        return null;
    }

    /**
     * 直接获取文件对象的canonicalPath
     *
     * @param file file
     * @return getCanonicalPathByFile
     */
    public static String getCanonicalPathByFile(File file) {
        // Returns "" for a null file or when canonicalization throws.
        String filePath = "";
        try {
            if (file != null) {
                filePath = file.getCanonicalPath();
            }
        } catch (IOException e) {
            AppLogger.error("BaseFileUtils", "getCanonicalPathByFile Obtain path  error!");
        }
        return filePath;
    }

    /**
     * 判断是否为证书类型的文件
     *
     * @param file 文件
     * @return 证书文件判断结果
     */
    public static boolean isCertFile(File file) {
        // The suffix test is case-sensitive, so "a.CER" does not match; a null file throws.
        return file.getName().endsWith(".cer");
    }

    /***
     * 根据文件路径删除文件
     * @param filePath 文件路径
     * @return true ：删除成功
     */
    public static boolean delete(String filePath) {
        // Paths isSafePath refuses, including empty ones, return false before any File is made.
        if (!isSafePath(filePath)) {
            AppLogger.error("BaseFileUtils", "the file path is unsafe.");
            return false;
        }

        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return delete(file);
    }

    /***
     * 删除文件或文件夹
     * @param file 文件/文件夹
     * @return true ：删除成功
     */
    public static boolean delete(File file) {
        // The canonical path is checked here, so a tree is gated once at the top and again for
        // every entry deleteDir and deleteFile visit.
        if (!checkSafePath(file)) {
            AppLogger.error("BaseFileUtils", "the file path is unsafe.");
            return false;
        }
        if (file == null) {
            return false;
        }
        // Directories go through recursive deletion; anything else, including a missing path, goes
        // to deleteFile, which treats a missing path as already deleted.
        if (file.isDirectory()) {
            return deleteDir(file);
        }
        return deleteFile(file);
    }

    /***
     * 如果文件和文件夹存在, 则删除文件/文件夹; 如果文件/文件夹不存在, 则自动忽略
     * @param dir 文件/文件夹
     * @return true ：文件/文件夹删除成功或者不存在
     */
    private static boolean deleteDir(File dir) {
        // A missing directory counts as deleted; a regular file passed here returns false.
        boolean result = false;
        if (!checkSafePath(dir)) {
            AppLogger.error("BaseFileUtils", "the file path is unsafe.");
            return false;
        }
        do {
            if (dir == null) {
                result = false;
                break;
            }

            if (!dir.exists()) {
                result = true;
                break;
            }

            if (!dir.isDirectory()) {
                result = false;
                break;
            }

            // listFiles returns null when the directory cannot be read; deletion of the directory
            // itself is then tried in the else branch.
            File[] fileArray = dir.listFiles();
            if (fileArray != null && fileArray.length != 0) {
                for (File file : fileArray) {
                    //delete the file
                    if (file.isFile()) {
                        // Files go through delete, which checks their path again; subdirectories
                        // recurse. The first failure returns false, and entries deleted before it
                        // stay deleted.
                        if (!delete(file)) {
                            return false;
                        }
                    }
                    //recursive calling the same function
                    if (file.isDirectory()) {
                        if (!deleteDir(file)) {
                            return false;
                        }
                    }
                    AppLogger.info("BaseFileUtils", "do nothing");
                }
                // The directory is removed only after all its entries, since File.delete refuses a
                // non-empty directory.
                result = dir.delete();
            } else {
                result = dir.delete();
            }
        } while (false);

        return result;
    }

    /***
     * 删除文件
     * @param file 文件
     * @return true ：文件删除成功或者不存在
     */
    public static boolean deleteFile(File file) {
        // Same breakable-block pattern: a missing file counts as deleted, while a directory or a
        // failed delete returns false.
        boolean result = false;
        if (!checkSafePath(file)) {
            AppLogger.error("BaseFileUtils", "the file path is unsafe.");
            return false;
        }
        do {
            if (file == null) {
                break;
            }
            if (!file.exists()) {
                result = true;
                break;
            }

            if (file.isFile() && file.delete()) {
                result = true;
                break;
            }
        } while (false);
        return result;
    }

    /**
     * 删除文件夹下的文件
     *
     * @param path 文件夹路径
     */
    public static void deleteFileContent(String path) {
        // Deletes only regular files directly inside path; subdirectories and their contents stay.
        // There is no path check here, and failures are only logged.
        File dirFile = new File(path);
        File[] files = dirFile.listFiles();
        if (files == null) {
            return;
        }
        for (File tempFile : files) {
            if (tempFile.isDirectory() || !tempFile.exists()) {
                continue;
            }
            boolean deleteResult = tempFile.delete();
            AppLogger.info("BaseFileUtils", StringAppender.appendBoolean("deleteFileContent delete old file result = ", deleteResult));
        }
    }

    /**
     * 判断是否为证书类型的文件
     *
     * @param file file
     * @return 证书文件判断结果
     */
    public static boolean isTrustCertFile(File file) {
        // Same case-sensitive ".cer" test as isCertFile; getTrustFiles uses it as its listing
        // filter.
        return file.getName().endsWith(".cer");
    }

    /**
     * 导出log
     *
     * @param outPath 压缩文件输出路径
     * @return 是否导出成功
     */
    public static synchronized boolean exportZipLogFile(String outPath) {
        // static synchronized locks FileUtils.class, so concurrent exports run one after another.
        if (outPath == null) {
            return false;
        }

        List<LogFileEntry> logFileEntryList = new ArrayList<>();
        // When the log directory holds no name LogFileEntry accepts, nothing is written and the
        // export counts as successful.
        if (getSortFileList(logFileEntryList) == 0) {
            return true;
        }
        // Archive entries follow the order from getSortFileList: by sequence, then by count.
        List<File> zipFileList = new ArrayList<>(logFileEntryList.size());
        for (int i = 0; i < logFileEntryList.size(); i++) {
            File file = logFileEntryList.get(i).file;
            zipFileList.add(file);
        }

        // zipFileList deletes any existing archive at outPath and returns false if none of the
        // listed files exists.
        return zipFileList(zipFileList, outPath);
    }

    /**
     * log转存文件
     *
     * @param oldFile oldFile
     * @param newFile newFile
     */
    public static void fileCopy(String oldFile, String newFile) {
        // Copies text line by line as UTF-8. println writes the platform line separator, so "\r\n"
        // endings become the platform ending and a final line without a terminator gains one.
        File fileIn = new File(oldFile);
        File fileOut = new File(newFile);
        FileInputStream fis = null;
        InputStreamReader reader = null;
        BufferedReader bufReader = null;
        FileOutputStream fos = null;
        OutputStreamWriter writer = null;
        BufferedWriter bufWriter = null;
        PrintWriter output = null;
        try {
            fis = new FileInputStream(fileIn);
            reader = new InputStreamReader(fis, StandardCharsets.UTF_8);
            bufReader = new BufferedReader(reader);
            fos = new FileOutputStream(fileOut);
            writer = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
            bufWriter = new BufferedWriter(writer);
            output = new PrintWriter(bufWriter);
            String s;
            while ((s = bufReader.readLine()) != null) {
                // 单行长度上限10MB
                if (s.length() >= 10485760) {
                    // The thrown exception is caught by the IOException handler below; lines
                    // already written stay in the output file.
                    throw new IOException("input too long");
                }
                output.println(s);
                // Flushing after each line pushes it through the whole writer chain at once.
                output.flush();
            }
        } catch (FileNotFoundException e) {
            AppLogger.debug("BaseFileUtils", "1 Write fileCopy fail!");
        } catch (IOException e) {
            AppLogger.debug("BaseFileUtils", "2 Write fileCopy" + e.getMessage());
        } finally {
            // All seven objects go to closeStream, including those still null when opening failed.
            closeStream(fis, reader, fos, writer, output, bufReader, bufWriter);
        }
    }

    /***
     * 将文件大小格式化为带单位的字符串
     * @param fileLen: file size.
     * @return 带单位的文件大小
     */
    public static String formatFileSize(long fileLen) {
        // "#.00" always prints two decimals and no leading zero below 1. Examples: 500 gives
        // "500.00B", 1536 gives "1.50KB", 3,221,225,472 gives "3.00GB".
        NumberFormat nf = new DecimalFormat("#.00");
        // Zero gets its own "0B" because the pattern would print ".00B".
        if (fileLen == 0) {
            return "0B";
        }
        // DecimalFormat follows the default locale, whose decimal separator may be a comma, e.g.
        // "1,50KB"; the final replace turns that into "1.50KB".
        String result;
        if (fileLen < FILE_SIZE_KB) {
            result = nf.format((double) fileLen) + "B";
        } else if (fileLen < FILE_SIZE_MB) {
            result = nf.format(fileLen / (double) FILE_SIZE_KB) + "KB";
        } else if (fileLen < FILE_SIZE_GB) {
            result = nf.format(fileLen / (double) FILE_SIZE_MB) + "MB";
        } else {
            // There is no TB tier; 2 TB prints as "2048.00GB".
            result = nf.format(fileLen / (double) FILE_SIZE_GB) + "GB";
        }
        // 统一使用点号作为小数分隔符
        return result.replace(",", ".");
    }

    /***
     * 按序号和文件个数比较日志文件
     * @param left 日志文件
     * @param right 日志文件
     * @return 比较结果
     */
    public static int compareLogFiles(LogFileEntry left, LogFileEntry right) {
        // Ascending by sequence, then by count: (sequence 1, count 9) sorts before (2, 0), and (2,
        // 3) before (2, 5).
        if (left.sequence != right.sequence) {
            return left.sequence - right.sequence;
        } else {
            return left.count - right.count;
        }
    }

    /**
     * getAllChildrenFile  根据文件夹路径返回所有文件列表
     *
     * @param filePath filePath
     * @param suffixes 要获取的文件类型
     * @return 文件列表
     */
    @NonNull
    public static List<File> getAllChildrenFile(String filePath, List<String> suffixes) {
        // Missing paths and regular files give an empty list; subdirectories are searched
        // recursively and their matches added at their position in listFiles order, depth first.
        File rootFile = new File(filePath);
        if (!rootFile.exists() || rootFile.isFile()) {
            return new ArrayList<>();
        }
        // 获取指定目录下的文件列表
        File[] files = rootFile.listFiles();
        if (files == null) {
            return new ArrayList<>();
        }
        List<File> resultList = new ArrayList<>();
        for (File child : files) {
            if (child == null || !child.exists()) {
                continue;
            }
            // A null suffix list keeps every file, but an empty list keeps none, since anyMatch on
            // an empty stream is false.
            if (child.isFile()) {
                // 去除后缀不符合的文件
                if (suffixes == null || suffixes.stream().anyMatch(child.getName()::endsWith)) {
                    resultList.add(child);
                }
            } else {
                resultList.addAll(getAllChildrenFile(child.getPath(), suffixes));
            }
        }
        return resultList;
    }


    /**
     * Returns the canonical paths of path's direct children; an IOException stops the loop and
     * keeps the names collected so far.
     */
    private static List<String> getAllFileName(String path) {
        List<String> fileNameList = new ArrayList<>();
        File fileName = new File(path);
        File[] files = fileName.listFiles();
        if (files == null) {
            return fileNameList;
        }
        try {
            for (File file : files) {
                fileNameList.add(file.getCanonicalPath());
            }
        } catch (IOException e) {
            AppLogger.error("BaseFileUtils", "getAllFileName all file name io exception");
        }
        return fileNameList;
    }

    /**
     * 读取Asset文件内容
     *
     * @param context   上下文
     * @param assetPath Asset文件路径
     * @return 文件内容
     */
    public static String getAssertFile(Context context, String assetPath) {
        // Reads the whole asset into memory and decodes it as UTF-8; a null context, missing asset
        // or read error gives "".
        String resultJson = "";
        if (context == null) {
            return resultJson;
        }
        try (InputStream is = context.getAssets().open(assetPath);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buf = new byte[4096];
            int len;
            if (is == null) {
                return resultJson;
            }
            while ((len = is.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            resultJson = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            AppLogger.error("BaseFileUtils", IOExceptionMessageUtils.appendMessage(e, new StringBuilder("getAssertFile: ")));
        }
        return resultJson;
    }

    /**
     * 获取缓存目录下的指定路径
     *
     * @param context   上下文
     * @param cachePath 缓存子目录
     * @param names     后续目录结构的名字
     * @return 文件路径
     */
    public static String getCachDir(Context context, String cachePath, String... names) {
        // Empty entries in names are skipped: cachePath "img" with names {"a", "", "b"} gives
        // "<cache dir>/img/a/b". Nothing is created.
        StringBuilder path = new StringBuilder(getCacheDir(context)).append(File.separator).append(cachePath);
        if (names != null && names.length != 0) {
            for (String temp : names) {
                if (!TextUtils.isEmpty(temp)) {
                    path.append(File.separator).append(temp);
                }
            }
        }
        return path.toString();
    }

    /**
     * 获取缓存目录
     *
     * @return 缓存目录
     */
    public static String getCacheDir(Context context) {
        // A null context gives ""; the result has no trailing separator.
        if (context == null) {
            return "";
        }
        // 根据手机内存是否可用，选择获取缓存的地址
        String cachePath;
        // External cache is used only when shared storage is mounted and not removable; otherwise,
        // or when the external lookup yields "", the internal cache is used.
        if (!(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !Environment.isExternalStorageRemovable())) {
            // 内部缓存路径
            cachePath = getInternalCachePath(context);
        } else {
            cachePath = getExternalCachePath(context);
            if (StringUtils.isEmptySting(cachePath)) {
                cachePath = getInternalCachePath(context);
            }
        }
        // 缓存失败，获取备份路径
        if (!checkCachePathAvailable(cachePath)) {
            // 没有获取到缓存的目录和备份的目录，缓存失败，使用应用内部路径
            // 生成缓存的内部路径
            File tempFile = context.getDir(CACHE_BACKUP_PATH, Context.MODE_PRIVATE);
            // Reached when checkCachePathAvailable fails for the chosen path; Context.getDir
            // returns a private directory named "app_" plus CACHE_BACKUP_PATH, creating it if
            // needed.
            return tempFile.toString();
        }
        return cachePath;
    }

    /**
     * 获取缓存目录
     *
     * @return 缓存目录
     */
    private static String getCacheFile(Context context) {
        // Like getCacheDir but always starts from the internal cache, never shared storage;
        // getFilePath builds on it.
        if (context == null) {
            AppLogger.error("BaseFileUtils", "getNewCacheDir , context is null");
            return "";
        }
        // 获取内部缓存路径
        String cachePath = getInternalCachePath(context);
        // 内部缓存失败，获取备份路径
        if (!checkCachePathAvailable(cachePath)) {
            // 没有获取到缓存的目录和备份的目录，缓存失败，使用应用内部路径
            // 生成缓存的内部路径
            File tempFile = context.getDir(CACHE_BACKUP_PATH, Context.MODE_PRIVATE);
            return tempFile.toString();
        }
        return cachePath;
    }

    /**
     * getCertDir  获取证书存放目录
     *
     * @param context  context
     * @param certPath certPath
     * @return 证书存放目录
     */
    public static String getCertDir(Context context, String certPath) {
        // Builds the path under the internal cache directory without creating it; a null context
        // gives "", which getTrustFiles treats as no directory.
        if (context == null) {
            return "";
        }
        return context.getCacheDir().toString() + File.separator + certPath;
    }

    /**
     * 根据地址获取目录的所有文件
     *
     * @param crtFilePath 文件地址
     * @return 文件列表
     */
    public static List<File> getCertFiles(String crtFilePath) {
        // getFile returns null for a path the pattern refuses. Only ".cer" files directly in the
        // directory are listed, in listFiles order.
        if (StringUtils.isEmptySting(crtFilePath)) {
            return new ArrayList<>();
        }
        List<File> certFileList = new ArrayList<>();
        File crtFilePathFile = getFile(crtFilePath);
        if (crtFilePathFile == null || !crtFilePathFile.exists() || !crtFilePathFile.isDirectory()) {
            AppLogger.error("BaseFileUtils", "getCertFiles file not exists or file is not a directory");
            return certFileList;
        }
        File[] crtFiles = crtFilePathFile.listFiles(FileUtils::isCertFile);
        if (crtFiles != null) {
            Collections.addAll(certFileList, crtFiles);
        }
        return certFileList;
    }

    /**
     * getChildFileFromAssetFile 读取asset文件下的所有文件名.
     *
     * @param fileDir fileDir
     * @return java.util.List<java.lang.String>
     */
    @NonNull
    public static List<String> getChildFileFromAssetFile(@NonNull String fileDir) {
        // Lists only the names directly under fileDir in the assets, not full paths.
        if (TextUtils.isEmpty(fileDir)) {
            return LogFormatUtils.logAndCreateList(TAG, "filePath is empty.");
        }
        AssetManager asset = Optional.ofNullable(BaseApp.getContext()).map(Context::getResources).map(Resources::getAssets).orElse(null);
        if (asset == null) {
            return new ArrayList<>();
        }
        try {
            String[] list = asset.list(fileDir);
            if (list == null) {
                return new ArrayList<>();
            }
            // Arrays.asList returns a fixed-size view, so callers cannot add to or remove from it,
            // unlike the ArrayList returned on the other paths.
            return Arrays.asList(list);
        } catch (IOException e) {
            return LogFormatUtils.logAndCreateList(TAG, "getChildFileFromAssetFile is empty.");
        }
    }

    /**
     * 获取指定路径下所有文件 返回文件列表
     *
     * @param filePath filePath
     * @return 文件列表
     */
    @NonNull
    public static List<File> getChildrenSortFile(String filePath) {
        // Empty paths, missing paths and regular files give an empty list.
        if (TextUtils.isEmpty(filePath)) {
            return new ArrayList<>();
        }
        File rootFile = new File(filePath);
        if (!rootFile.exists() || rootFile.isFile()) {
            return new ArrayList<>();
        }
        // The walk-based listing puts directories first; only when it is null or empty does the
        // fallback below run.
        List<File> files = collectionSubFilePath(filePath);
        if (!CollectionUtil.isEmpty(files)) {
            return files;
        }
        // 获取文件夹下所有文件列表
        File[] childFilesArray = rootFile.listFiles();
        if (childFilesArray == null) {
            return new ArrayList<>();
        }
        List<File> folderFileList = Arrays.stream(childFilesArray)
                .filter(File::isDirectory)
                .sorted(Comparator.comparing(File::getName))
                .collect(Collectors.toList());
        List<File> noFolderFileList = Arrays.stream(childFilesArray)
                .filter(childFile -> !childFile.isDirectory())
                .sorted(Comparator.comparing(File::getName))
                .collect(Collectors.toList());
        // The fallback orders the other way round, files first, then directories, each by name:
        // entries "z.txt", "a" (a directory) and "b.txt" give [b.txt, z.txt, a], while the
        // walk-based listing gives [a, b.txt, z.txt].
        List<File> resultList = new ArrayList<>();
        resultList.addAll(noFolderFileList);
        resultList.addAll(folderFileList);
        return resultList;
    }

    /**
     * 根据crt文件生成 证书列表
     *
     * @param crtFile crt文件
     * @return 证书列表
     */
    public static List<Certificate> getCrtFiles(File crtFile) {
        // Streams are opened by hand and released through Kits.close in the finally block.
        BufferedInputStream socketStream = null;
        FileInputStream certFileStream = null;
        List<Certificate> certificateList = new ArrayList<>();
        try {
            certFileStream = new FileInputStream(crtFile);
            socketStream = new BufferedInputStream(certFileStream);
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            // generateCertificates reads every certificate in the stream, one or a sequence; a
            // parse or open failure leaves the list empty.
            Collection<? extends Certificate> certList = cf.generateCertificates(socketStream);
            if (certList != null) {
                certificateList.addAll(certList);
            }
        } catch (CertificateException e) {
            AppLogger.info("BaseFileUtils", "readCert failed");
        } catch (FileNotFoundException e) {
            AppLogger.info("BaseFileUtils", e.getMessage());
        } finally {
            Kits.close(certFileStream, socketStream);
        }
        return certificateList;
    }

    /**
     * 获取内容解析器返回内容中具体数据
     *
     * @param context       上下文
     * @param uri           内容提供者uri
     * @param selection     根据selection选择条件查询
     * @param selectionArgs 选择内容
     * @return 内容提供者返回的具体数据
     */
    public static String getDataByColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Reads the _data column of the first row; a null resolver or no row gives null.
        Cursor cursor = null;
        String projection = MediaStore.Images.Media.DATA;
        String projectionArray[] = new String[]{projection};
        String path = null;
        ContentResolver resolver = context.getContentResolver();
        if (resolver != null) {
            cursor = resolver.query(uri, projectionArray, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(projectionArray[0]);
                // Without a _data column the uri path is used instead: everything from the first
                // "/storage" on, e.g. "/root/storage/emulated/0/a.jpg" gives
                // "/storage/emulated/0/a.jpg", taken in canonical form only if that file exists.
                if (columnIndex >= 0) {
                    // 获得用户选择的图片的路径值
                    path = cursor.getString(columnIndex);
                } else {
                    String uriPath = uri.getPath();
                    if (uriPath != null && uriPath.contains("/storage")) {
                        String startString = "/storage";
                        String pathStr = uriPath.substring(uriPath.indexOf(startString));
                        File file = new File(pathStr);
                        if (file.exists()) {
                            try {
                                path = file.getCanonicalPath();
                            } catch (IOException e) {
                                AppLogger.error("getDataByColumn", "IOException");
                            }
                        }
                    }
                }
            }
            if (cursor != null) {
                // 关闭游标，防止内存泄露
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 获取选择图片地址方法
     *
     * @param context       context
     * @param uri           Uri
     * @param selection     select
     * @param selectionArgs args
     * @return 文件路径
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Returns the _data value of the first row; a null uri or no row gives null, and the
        // finally block closes the cursor on every path.
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            if (uri != null) {
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            } else {
                AppLogger.info("BaseFileUtils", "NullPointerException happened");
                return null;
            }
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the provider lacks
                // _data, which sends control to the path fallback in the catch.
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } catch (Exception ex) {
            AppLogger.error("BaseFileUtils", " msg = " + ex.getMessage(), ex);
            try {
                if (uri != null && uri.getPath() != null) {
                    // The fallback finds the canonical external storage path inside the uri path
                    // and returns from there on: with storage at "/storage/emulated/0",
                    // "/x/storage/emulated/0/a.pdf" gives "/storage/emulated/0/a.pdf"; no match
                    // gives null.
                    int idx = uri.getPath().indexOf(Environment.getExternalStorageDirectory().getCanonicalPath());
                    if (idx == -1) {
                        return null;
                    }
                    return uri.getPath().substring(idx);
                }
            } catch (Exception e) {
                AppLogger.error("BaseFileUtils", "err in get Data column ! msg = " + e.getMessage(), e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 根据文件的路径名称创建当前文件
     *
     * @param filePathArr 文件路径
     * @return 创建文件路径
     */
    public static String getDirFilePath(String... filePathArr) {
        // Rooted at getCacheDir. With no arguments the result ends in a separator; otherwise
        // non-empty parts are appended with separators and no trailing one, e.g. ("csv", null,
        // "day") gives "<cache dir>/csv/day".
        StringBuilder path = new StringBuilder(getCacheDir(BaseApp.getContext()));
        if (filePathArr == null || filePathArr.length == 0) {
            return path.append(File.separator).toString();
        } else {
            for (String temp : filePathArr) {
                if (!TextUtils.isEmpty(temp)) {
                    path.append(File.separator).append(temp);
                }
            }
            return path.toString();
        }
    }

    /**
     * getExternalCachePath  获取外部存储缓存地址
     *
     * @param context context
     * @return String
     */
    private static String getExternalCachePath(Context context) {
        // "" when getExternalCacheDir returns null, as it does when shared storage is unavailable,
        // or when the directory cannot be created.
        String cachePath;
        File cacheFile = context.getExternalCacheDir();
        if (cacheFile == null) {
            return "";
        }
        // 判断路径是否存在，不存在，重新创建
        if (!cacheFile.exists()) {
            boolean isTrue = cacheFile.mkdirs();
            if (!isTrue) {
                return "";
            }
        }
        cachePath = cacheFile.getPath();
        return cachePath;
    }

    /**
     * 获取外部存储文件
     *
     * @param dirName 设置获取的文件目录的名字如：key,log等
     * @return 外部存储目录
     */
    public static String getExternalPath(String dirName) {
        // Ensures the directory exists without checking the mkdirs result, then returns its
        // canonical path, or "" if canonicalization fails.
        File cacheFile = Kits.getExternalFilesDir(dirName);
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        try {
            return cacheFile.getCanonicalPath();
        } catch (IOException e) {
            AppLogger.error("BaseFileUtils", IOExceptionMessageUtils.appendMessage(e, new StringBuilder("getExternalPath error: ")));
            return "";
        }
    }

    /**
     * 根据文件路径字符串创建文件
     *
     * @param filePath 文件路径
     * @return File
     */
    public static File getFile(String filePath) {
        // Returns null for a path isSafePath refuses, including empty ones; otherwise wraps it
        // without touching the disk.
        if (!isSafePath(filePath)) {
            return null;
        }
        return new File(filePath);
    }

    /**
     * 获取目录下的文件，不含子目录
     *
     * @param dir 目录
     * @return 文件数组；目录不存在或不可读时为空数组
     */
    public static File[] getFilesWithoutDir(File dir) {
        // Regular files only; a missing or unreadable directory gives an empty array, while a null
        // dir throws.
        return Optional.ofNullable(dir.listFiles(File::isFile)).orElse(new File[]{});
    }

    /**
     * 根据File文件获取文件byte[]内容
     *
     * @param file 文件地址
     * @return 文件内容
     */
    public static byte[] getFileContent(String file) {
        // An empty path gives null, the same as a missing file.
        if (StringUtils.isEmptySting(file)) {
            return null;
        }
        return getFileContent(new File(file));
    }

    /**
     * 根据File文件获取文件byte[]内容
     *
     * @param file 文件
     * @return 文件内容
     */
    public static byte[] getFileContent(File file) {
        // Returns null for a null or missing file and also on a read error, since content is
        // assigned only after the loop finishes.
        byte[] content = null;
        if (file == null || !file.exists()) {
            return content;
        }
        try (FileInputStream inputStream = new FileInputStream(file);
             ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[100];
            int len;
            // read returns -1 at end of file and, with a non-empty buffer, never 0, so the > 0
            // test ends the loop only at end of file.
            while ((len = inputStream.read(buffer, 0, 100)) > 0) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            content = outputStream.toByteArray();
        } catch (IOException e) {
            AppLogger.error("BaseFileUtils", "getFileContent error!");
        }
        return content;
    }

    /**
     * 根据File文件获取文件的Hash值
     *
     * @param file file
     * @return Hash值
     */
    public static String getFileHashCode(File file) {
        // null for a null or missing file, "" if hashing fails, otherwise the SHA-256 digest as
        // rendered by StringUtils.convertHashToString.
        if (file == null || !file.exists()) {
            return null;
        }
        String realHash = "";
        byte[] buffer = new byte[1024];
        int len;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file.getPath());
            MessageDigest digest = MessageDigest.getInstance(SHA_256);
            while ((len = fis.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            byte[] fileByte = digest.digest();
            realHash = StringUtils.convertHashToString(fileByte);
        } catch (Exception ex) {
            AppLogger.error("BaseFileUtils", "FileCheck.fileToSHA256: File Not Found", ex);
        } finally {
            closeStream(fis);
        }
        return realHash;
    }

    /**
     * getFileInputStream 根据文件获取输入流
     *
     * @param rootFilePath 文件路径
     * @return 输入流
     */
    public static FileInputStream getFileInputStream(String rootFilePath) {
        // null for a path the pattern refuses or a file that cannot be opened; the caller owns the
        // stream and must close it.
        if (!isSafePath(rootFilePath)) {
            return null;
        }
        File cerFile = new File(rootFilePath);
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(cerFile);
        } catch (FileNotFoundException e) {
            AppLogger.error("BaseFileUtils", "getFileInputStream FileNotFoundException");
        }
        return fileInputStream;
    }

    /**
     * getFileInputStream 根据文件获取输入流
     *
     * @param file 文件
     * @return 输入流
     */
    public static FileInputStream getFileInputStream(File file) {
        // Returns null instead of throwing; the caller owns the stream and must close it.
        if (file == null) {
            AppLogger.error("BaseFileUtils", "getFileInputStream file is null");
            return null;
        }
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            AppLogger.error("BaseFileUtils", "getFileInputStream FileNotFoundException");
            return null;
        }
    }

    /**
     * getFileNameByUri   根据uri获取文件名
     *
     * @param context 上下文
     * @param uri     uri
     * @return 文件名
     */
    public static String getFileNameByUri(Context context, Uri uri) {
        // Tries three sources, each only when the previous gave an empty name: the provider's
        // DISPLAY_NAME, then DocumentFile.getName, then the last segment of the resolved real
        // path. The result can be null or empty when all fail.
        if (context == null || uri == null) {
            AppLogger.error("BaseFileUtils", "context or fileUri is null");
            return "";
        }
        String fileName = null;
        AppLogger.info("BaseFileUtils", "Android version is :" + Build.VERSION.SDK_INT);
        // 先尝试直接从uri中获取到fileName
        ContentResolver contentResolver = context.getContentResolver();
        String[] projects = {OpenableColumns.DISPLAY_NAME};
        Cursor cursor = contentResolver.query(uri, projects, null, null);
        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            if (nameIndex >= 0 && cursor.moveToFirst()) {
                fileName = cursor.getString(nameIndex);
                AppLogger.info("BaseFileUtils", "get file name from cursor is :" + fileName);
            }
            cursor.close();
        }

        if (TextUtils.isEmpty(fileName)) {
            // 通过uri无法直接获取fileName时采用documentFile的方式进行获取，如果获取不到再采用realPath的方式获取
            DocumentFile documentFile = DocumentFile.fromSingleUri(context, uri);
            if (documentFile != null) {
                fileName = documentFile.getName();
            }
            AppLogger.info("BaseFileUtils", "get file name from documentFile is :" + fileName);
        }

        if (TextUtils.isEmpty(fileName)) {
            // 采用realPath的方式获取
            String filePath = getRealPathFromUriAboveApi19(context, uri);
            if (!TextUtils.isEmpty(filePath)) {
                // Takes everything after the last "/", e.g. "/storage/emulated/0/Download/a.pdf"
                // gives "a.pdf".
                fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            }
        }
        return fileName;
    }

    /**
     * 根据文件获取输出流
     *
     * @param file file
     * @return FileOutputStream
     */
    public static FileOutputStream getFileOutStream(File file) {
        // FileOutputStream truncates an existing file and does not create parent directories, so a
        // missing parent gives null. The caller owns the stream and must close it.
        if (file == null) {
            AppLogger.error("BaseFileUtils", "getFileOutStream file is null");
            return null;
        }
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            AppLogger.error("BaseFileUtils", "getFileOutStream FileNotFoundException");
        }
        return outStream;
    }

    /**
     * 根据文件的路径名称创建当前文件
     *
     * @param names 文件目录结构的名字
     * @return 文件路径
     */
    public static String getFilePath(String... names) {
        // Unlike getDirFilePath this starts from the internal-only cache through getCacheFile.
        StringBuilder path = new StringBuilder(getCacheFile(BaseApp.getContext()));
        if (names == null || names.length == 0) {
            return path.append(File.separator).toString();
        } else {
            for (String temp : names) {
                if (!TextUtils.isEmpty(temp)) {
                    path.append(File.separator).append(temp);
                }
            }
            return path.toString();
        }
    }

    /**
     * 根据uri获取实际路径
     *
     * @param uri     uri
     * @param context context
     * @return 路径
     */
    private static String getFileRealPath(Uri uri, Context context) {
        // 是文件
        if (FILE_TYPE_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            // On API 29 and above a content uri is copied into the external cache, so the returned
            // path names a copy, not the provider's file; below that the _data column is read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 适配Android 10
                AppLogger.info("BaseFileUtils", "getPath : uriToFileApiQ");
                File file = uriToFileApiQ(context, uri);
                return file != null ? file.getPath() : null;
            } else {
                AppLogger.info("BaseFileUtils", "getPath : equalsIgnoreCase");
                return getDataColumn(context, uri, null, null);
            }
        } else if (FILE_TYPE_FILE.equalsIgnoreCase(uri.getScheme())) {
            AppLogger.info("BaseFileUtils", "getPath file.equalsIgnoreCase(uri.getSc");
            // A file uri already carries its filesystem path.
            return uri.getPath();
        }
        // Any other scheme gives null.
        return null;
    }

    /**
     * 计算文件大小
     *
     * @param file file
     * @return 文件大小
     */
    public static String getFileSize(File file) {
        // null gives "0Kb". Thresholds are 1000 while divisors are 1024, so 999 bytes print
        // "999B", 1500 bytes "1.46KB", and 1,048,000 bytes reach 1023.4 KB, move to MB and print
        // "1.00MB". Locale.ROOT keeps the decimal point a dot.
        if (file == null) {
            return "0Kb";
        }
        final int mOneKbTo = 1024;
        float filesize = (float) file.length();
        int numberByte = 1000;
        String unit = "";
        if (filesize < numberByte) {
            return ((int) filesize) + "B";
        } else {
            filesize /= mOneKbTo;
        }
        // Each step divides by 1024 again once the value reaches 1000, moving from KB to MB, GB
        // and TB.
        if (Double.compare(filesize, numberByte) >= 0) {
            unit = "MB";
            filesize /= mOneKbTo;
        } else {
            unit = "KB";
        }
        if (Double.compare(filesize, numberByte) >= 0) {
            unit = "GB";
            filesize /= mOneKbTo;
        }
        if (Double.compare(filesize, numberByte) >= 0) {
            unit = "TB";
            filesize /= mOneKbTo;
        }
        return String.format(Locale.ROOT, "%.2f%s", filesize, unit);
    }

    /**
     * 得到文件大小，单位自适应
     *
     * @param lLen   文件大小
     * @param scales 位数
     * @return 文件大小字符串
     */
    public static String getFileSizeDescription(long lLen, int scales) {
        // Thresholds are exact powers of 1024; bytes below 1024 print as an integer, e.g. 512
        // gives "512 B". Larger sizes are divided by Kits.divide on decimal strings to the given
        // scale, passed through NumberUtils.getInvalidZeroValue and suffixed with a space and
        // unit, so 2048 yields the quotient of 2048 by 1024 followed by " KB".
        return lLen < FILE_SIZE_KB ? lLen + " B"
                : lLen < FILE_SIZE_MB ? NumberUtils.getInvalidZeroValue(
                Kits.divide(lLen + "", FILE_SIZE_KB + "", scales)) + " KB"
                        : lLen < FILE_SIZE_GB ? NumberUtils.getInvalidZeroValue(
                        Kits.divide(lLen + "", FILE_SIZE_MB + "", scales)) + " MB"
                        : lLen < FILE_SIZE_TB ? NumberUtils.getInvalidZeroValue(
                        Kits.divide(lLen + "", FILE_SIZE_GB + "", scales)) + " GB"
                                : NumberUtils.getInvalidZeroValue(
                                Kits.divide(lLen + "", FILE_SIZE_TB + "", scales)) + " TB";
    }

    /**
     * getFileSuffixByName   根据文件名获取后缀
     *
     * @param fileName 文件名
     * @return 文件后缀
     */
    public static String getFileSuffixByName(String fileName) {
        // Splits on dots and keeps the last piece: "a.tar.gz" gives "gz"; a null name or one
        // without a dot gives "".
        String fileSuffix = "";
        if (fileName != null && fileName.contains(".")) {
            String[] result = fileName.split("\\.");
            if (result.length > 0) {
                fileSuffix = result[result.length - 1];
            }
        }
        return fileSuffix;
    }

    /**
     * getFileSuffixByUri   根据uri获取文件后缀
     *
     * @param contentResolver contentResolver
     * @param fileUri         fileUri
     * @return 文件后缀
     */
    public static String getFileSuffixByUri(ContentResolver contentResolver, Uri fileUri) {
        // Takes the MIME subtype: "application/pdf" gives "pdf", "image/jpeg" gives "jpeg". A null
        // type becomes "", whose only split piece is empty, so the name-based fallback on the uri
        // path runs.
        String mimeType = contentResolver.getType(fileUri);
        mimeType = mimeType == null ? "" : mimeType;
        String fileSuffix = "";
        // 完整的type名称为：application/文件后缀
        String[] typeArray = mimeType.split("/");
        if (typeArray.length > 0) {
            fileSuffix = typeArray[typeArray.length - 1];
        }
        if (TextUtils.isEmpty(fileSuffix)) {
            fileSuffix = getFileSuffixByName(fileUri.getPath());
        }
        return fileSuffix;
    }

    /**
     * 获取指定证书的jks指纹
     *
     * @param cert x509证书
     * @return 指纹
     */
    public static String getFingerprint(X509Certificate cert) {
        // SHA-256 over the certificate's DER encoding, formatted by Kits.dealString; "" on
        // failure.
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-256");
            byte[] der = cert.getEncoded();
            md.update(der);
            byte[] digest = md.digest();
            return Kits.dealString(digest);
        } catch (NoSuchAlgorithmException | CertificateEncodingException e) {
            AppLogger.error("BaseFileUtils",
                    SecurityExceptionMessageUtils.appendMessage(e, new StringBuilder("getFingerprint error ")));
            return "";
        }
    }

    /**
     * getInternalCachePath  获取内存缓存地址
     *
     * @param context context
     * @return String
     */
    private static String getInternalCachePath(Context context) {
        // "" if the internal cache directory is missing and cannot be created.
        String cachePath;
        File cacheFile = context.getCacheDir();
        // 判断路径是否存在，不存在，重新创建
        if (!cacheFile.exists()) {
            boolean isTrue = cacheFile.mkdirs();
            if (!isTrue) {
                return "";
            }
        }
        cachePath = cacheFile.getPath();
        return cachePath;
    }

    /**
     * getJsonFromFile 根据文件获取json字符串
     *
     * @param filePath 文件路径
     * @return json字符串
     */
    public static String getJsonFromFile(File filePath) {
        // null for a missing file, "" if it cannot be opened; otherwise IoUtils.toString decodes
        // it as UTF-8. A null argument throws.
        if (!filePath.exists()) {
            return null;
        }
        try {
            return IoUtils.toString(new FileInputStream(filePath), StandardCharsets.UTF_8.name());
        } catch (FileNotFoundException e) {
            AppLogger.error("BaseFileUtils", "getJsonFromFile file not found exception. ex = " + e.getMessage());
            return "";
        }
    }

    /**
     * 根据当前语言读取asset下的json文件，文件名中的"*"替换为语言，读取不到时使用默认语言
     *
     * @param fileName 文件名
     * @return json字符串
     */
    public static String getJsonFromFile(String fileName) {
        // A null name or ERROR_FILE_NAME, compared ignoring case, returns "" without reading
        // assets.
        if (fileName == null || ERROR_FILE_NAME.equalsIgnoreCase(fileName)) {
            AppLogger.error("BaseFileUtils", "getJsonFromFile fileName is : " + fileName);
            return "";
        }
        // The language comes from the first configured locale, after normalizeLocale; any missing
        // link in the chain yields "".
        String language = Optional.ofNullable(BaseApp.getContext())
                .map(Context::getResources)
                .map(Resources::getConfiguration)
                .map(Configuration::getLocales)
                .map(FileUtils::getFirstLocale)
                .map(FileUtils::normalizeLocale)
                .map(Locale::getLanguage)
                .orElse("");
        String stringFromAssetFile = getStringFromAssetFile(fileName.replace("*", language));
        return TextUtils.isEmpty(stringFromAssetFile) ? getStringFromAssetFile(fileName.replace("*", DEFAULT_LANGUAGE))
                : stringFromAssetFile;
    }

    /**
     * getLogPath  获取log日志路径
     *
     * @return log日志路径
     */
    private static String getLogPath() {
        // getSortFileList and LogFileEntry resolve log files against this directory.
        return AppLogger.getLogDir();
    }

    /**
     * getNumberOfTargetFiles 获取指定目录匹配的文件数
     *
     * @param path     文件路径
     * @param suffixes 指定类型
     * @return 返回匹配文件数
     */
    public static int getNumberOfTargetFiles(String path, List<String> suffixes) {
        // Counts the direct entries of path, following links, that pass isFileContainSuffix; a
        // failure to open the walk is logged and counts as 0.
        if (TextUtils.isEmpty(path)) {
            AppLogger.info("BaseFileUtils", "getNumberOfTargetFiles Obtain file name failed!");
            return 0;
        }
        List<String> listFile = new ArrayList<>();
        try (Stream<Path> paths = Files.walk(Paths.get(path), 1, FileVisitOption.FOLLOW_LINKS)) {
            paths.forEach(filePath -> {
                // 根目录排除, 筛选出来的每个文件的父路径会有很多不同，只判断跟所找目录路径是否一致
                if (TextUtils.equals(path, filePath.getParent().toString())) {
                    String filePathName = filePath.getParent().toString()
                            + File.separator + filePath.getFileName().toString();
                    // For a file entry this tests its name; for a subdirectory,
                    // isFileContainSuffix searches its whole tree, so the subdirectory counts when
                    // any file in it matches. Null or empty suffixes count every entry.
                    if (isFileContainSuffix(filePathName, suffixes)) {
                        listFile.add(filePath.getFileName().toString());
                    }
                }
            });
        } catch (IOException e) {
            AppLogger.error("BaseFileUtils", "getNumberOfTargetFiles Obtain file name failed!");
        }
        return listFile.size();
    }

    /**
     * 获取文件路径，适配AndroidQ
     * 获取文件路径
     *
     * @param context 上下文
     * @param uri     统一资源标识符Uniform Resource Identifier (URI),内容提供者
     * @return 路径
     */
    public static String getPath(Context context, Uri uri) {
        return getPath(context, uri, false);
    }

    /**
     * 获取文件路径，适配AndroidQ
     *
     * @param context             上下文
     * @param uri                 内容id
     * @param getPathFromMediaUri 是否从本地媒体库文件拷贝到的内部存储路径
     * @return 文件路径
     */
    public static String getPath(Context context, Uri uri, boolean getPathFromMediaUri) {
        // null for a null uri; document uris are resolved by provider authority, the rest go to
        // getFileRealPath.
        if (null == uri) {
            return null;
        }
        // DocumentsProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // ExternalStorageProvider
                AppLogger.info("BaseFileUtils", "getPath : isExternalStorageDocument");
                // External storage document ids look like "primary:Download/a.pdf", giving
                // "<external storage>/Download/a.pdf"; ids of other volumes fall through to
                // getFileRealPath below.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                return handleDownloadDocumnent(uri, context, getPathFromMediaUri);
            } else if (isMediaDocument(uri)) {
                // MediaProvider
                AppLogger.info("BaseFileUtils", "getPath : isMediaDocument");
                // Media document ids look like "image:42": the type picks the MediaStore table and
                // the number is the _id read through getDataColumn; an unknown type gives
                // Uri.EMPTY.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];
                Uri contentUri = getUriByType(type);
                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{split[1]};
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if (isQQMediaDocument(uri)) {
            // 兼容处理QQ
            final String uriPath = uri.getPath();
            File sdCardDir = Environment.getExternalStorageDirectory();
            // Drops the first ten characters of the uri path and resolves the rest under external
            // storage; null if that file does not exist.
            final int prefixLength = 10;
            File targetFile = new File(sdCardDir, uriPath.substring(prefixLength,
                    uriPath.length()));
            return targetFile.exists() ? targetFile.toString() : null;
        }
        // MediaStore (and general)
        return getFileRealPath(uri, context);
    }

    /**
     * 获取完整的文件名称
     *
     * @param path 文件路径
     * @return 文件名称
     */
    private static String getPathName(Path path) {
        // A root path such as "/" has no file name and gives null.
        if (path == null || path.getFileName() == null) {
            return null;
        }
        return path.getFileName().toString();
    }

    /**
     * 获取文件中指定属性
     *
     * @param context      context
     * @param propertyFile 资源文件
     * @param property     属性
     * @return 属性值
     */
    @Nullable
    public static String getPropertiesFromAssetFile(Context context, String propertyFile, String property) {
        // A null context or any empty argument gives null.
        if (context == null || TextUtils.isEmpty(propertyFile) || TextUtils.isEmpty(property)) {
            return null;
        }
        String propertyValue = null;
        try (InputStream inputStream = context.getAssets().open(propertyFile);
             // 使用UTF-8进行读取
             InputStreamReader inputReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            // Loading through a UTF-8 Reader avoids Properties.load(InputStream), which decodes as
            // ISO-8859-1. The value is null when the key is absent or the asset cannot be read.
            Properties pps = new Properties();
            pps.load(inputReader);
            propertyValue = pps.getProperty(property);
        } catch (IOException e) {
            AppLogger.error("readProperties", "IOException");
        }
        return propertyValue;
    }

    /**
     * 根据uri获取文件真实路径
     *
     * @param context 上下文
     * @param uri     文件uri
     * @return 文件路径
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        // A null uri gives ""; otherwise the full resolution below runs.
        if (uri == null) {
            AppLogger.error("getRealPathFromUri", "uri is null");
            return "";
        }
        return getRealPathFromUriAboveApi19(context, uri);
    }

    /**
     * 根据uri获取API 19及以上的真实路径
     *
     * @param context 上下文
     * @param uri     uri
     * @return 路径
     */
    public static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        // Document, content and file uris each take their own branch; when a branch yields
        // nothing, the uri's own path is returned.
        String filePath = "";
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的uri, 则通过document id来进行处理
            String docId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                // 如果是media类型的uri, 获取到document id会是一串数字
                // 需要进行字符串分割
                docId = docId.split(":")[1];
                // Every media document is looked up in the images table: "image:42" queries _id 42
                // there, and so does "video:42".
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {docId};
                filePath = getDataByColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                // 如果是download类型的uri, 获取到的document id通常是一个long值
                try {
                    // A numeric id is appended to PUBLIC_DOWNLOADS; a non-numeric id is logged and
                    // leaves filePath empty, so the uri path is returned.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse(PUBLIC_DOWNLOADS), Long.parseLong(docId));
                    filePath = getDataByColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    AppLogger.error("BaseFileUtils", "download document id is not numeric");
                }
            } else {
                String[] docIdSeparates = DocumentsContract.getDocumentId(uri).split(":");
                // Only the primary volume is mapped, e.g. "primary:DCIM/a.jpg" to "<external
                // storage>/DCIM/a.jpg".
                if (docIdSeparates.length > 1 && "primary".equalsIgnoreCase(docIdSeparates[0])) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + docIdSeparates[1];
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            if (isQQMediaDocument(uri)) {
                // 通过File Manager选择的文件，需要根据Uri返回
                final String uriPath = uri.getPath();
                if (!TextUtils.isEmpty(uriPath)) {
                    // Drops the first ten characters of the path; getFile applies isSafePath to
                    // the rest, and a refused or missing file leaves filePath empty.
                    File targetFile = getFile(Environment.getExternalStorageDirectory(), uriPath.substring(10));
                    filePath = targetFile != null && targetFile.exists() ? targetFile.toString() : "";
                }
            } else if (isGooglePhotosUri(uri)) {
                // For this authority the last path segment stands in as the path.
                filePath = uri.getLastPathSegment();
            } else {
                filePath = getDataByColumn(context, uri, null, null);
            }
        } else if ("file".equals(uri.getScheme())) {
            filePath = uri.getPath();
        }
        // Falls back to uri.getPath, which may itself be null.
        return TextUtils.isEmpty(filePath) ? uri.getPath() : filePath;
    }

    /**
     * 获取排序后的日志文件
     *
     * @param logFileEntryList 日志文件排序相对
     * @return 文件总数
     */
    private static int getSortFileList(List<LogFileEntry> logFileEntryList) {
        // Returns the sum of counts: a plain log adds 1, a compressed one its count field, so
        // "log-2-5.txt" and "log-3-a:4.zip" give 1 + 4 = 5. Names LogFileEntry refuses are
        // skipped; an empty or unreadable directory gives 0.
        String[] names = new File(getLogPath()).list();
        if (names == null || names.length == 0) {
            return 0;
        }
        int totalFiles = 0;
        for (String name : names) {
            LogFileEntry entry = LogFileEntry.fromFileName(name);
            if (entry == null) {
                continue;
            }
            logFileEntryList.add(entry);
            if (entry.compressed) {
                totalFiles += entry.count;
            } else {
                totalFiles++;
            }
        }
        if (logFileEntryList.size() == 0) {
            return 0;
        }
        // Sorts the caller's list in place with compareLogFiles.
        Collections.sort(logFileEntryList, FileUtils::compareLogFiles);
        return totalFiles;
    }

    /**
     * getStringFromAssetFile 根据文件地址获取文本内容
     *
     * @param rootPath 根路径
     * @return 文本内容
     */
    private static String getStringFromAssetFile(@NonNull String rootPath) {
        // Reads an asset as UTF-8 and joins its lines with no separator, so line breaks are lost;
        // a missing asset gives "", and after a mid-read error the lines read so far are returned.
        if (TextUtils.isEmpty(rootPath)) {
            AppLogger.error("BaseFileUtils", "fileName is empty.");
            return "";
        }
        StringBuilder content = new StringBuilder();
        AssetManager asset = Optional.ofNullable(BaseApp.getContext())
                .map(Context::getResources)
                .map(Resources::getAssets)
                .orElse(null);
        if (asset == null) {
            return content.toString();
        }
        try (InputStream inputStream = asset.open(rootPath);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String currentLine;
            while ((currentLine = reader.readLine()) != null) {
                content.append(currentLine);
            }
        } catch (IOException ex) {
            AppLogger.error("BaseFileUtils",
                    IOExceptionMessageUtils.appendMessage(ex, new StringBuilder("getStringFromAssetFile IOException ex = ")));
        }
        return content.toString();
    }

    /**
     * 将指定的路径地址转换成列表
     *
     * @param context 上下文
     * @param crtPath 证书路径
     * @return List<File>
     */
    public static List<File> getTrustFiles(Context context, String crtPath) {
        // A null context makes getCertDir return "", giving an empty list. Only ".cer" files
        // directly in the directory are listed.
        List<File> crtFileList = new ArrayList<>();
        if (TextUtils.isEmpty(getCertDir(context, crtPath))) {
            AppLogger.info("BaseFileUtils", "getTrustFiles,get crtfile failed,cause by path is null");
            return crtFileList;
        }
        File crtFilePathFile = new File(getCertDir(context, crtPath));
        if (!crtFilePathFile.exists() || !crtFilePathFile.isDirectory()) {
            AppLogger.info("BaseFileUtils", "getTrustFiles,get crtfile failed,cause file not exists or file is not a dir");
            return crtFileList;
        }
        File[] crtFileArray = crtFilePathFile.listFiles(file -> isTrustCertFile(file));
        if (crtFileArray != null) {
            Collections.addAll(crtFileList, crtFileArray);
        }
        return crtFileList;
    }

    /**
     * 根据文件列表转换成列表，只能用于证书文件
     *
     * @param crtFileList crtFileList
     * @return List
     */
    public static List<X509Certificate> getTrustList(List<File> crtFileList) {
        // Skips missing paths, directories and files without a parsable certificate; only the
        // first certificate of each file is used.
        List<X509Certificate> crtList = new ArrayList<>();
        if (crtFileList == null || crtFileList.isEmpty()) {
            AppLogger.info("BaseFileUtils", "getTrustList failed ,cause by there is not crt files");
            return crtList;
        }

        for (File crtFile : crtFileList) {
            if (!crtFile.exists() || !crtFile.isFile()) {
                continue;
            }
            List<Certificate> certificateArrayList = readCerfificateFromFile(crtFile);
            // 无法解析出证书的文件跳过
            if (certificateArrayList.isEmpty()) {
                continue;
            }
            Certificate certificate = certificateArrayList.get(0);
            // contains relies on Certificate.equals, which compares encodings, so the same
            // certificate found in two files is added once.
            if (certificate instanceof X509Certificate && !crtList.contains(certificate)) {
                crtList.add((X509Certificate) certificate);
            }
        }

        AppLogger.info("BaseFileUtils", ListSizeUtils.appendSize(crtList,
                new StringBuilder("getTrustList, crtList size is ")));
        return crtList;
    }

    /**
     * 获取文件资源uri
     *
     * @param type 媒体类型：image、video、audio
     * @return URI
     */
    private static Uri getUriByType(String type) {
        // Maps "image", "video" and "audio" to their external MediaStore tables; anything else
        // gives Uri.EMPTY.
        Uri filesUri;
        if ("image".equals(type)) {
            filesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if ("video".equals(type)) {
            filesUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if ("audio".equals(type)) {
            filesUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            filesUri = Uri.EMPTY;
        }
        return filesUri;
    }

    /**
     * getUriForFile   根据上下文和文件获取传递uri
     *
     * @param context     上下文
     * @param recipientId 文件
     * @return uri
     */
    @Nullable
    public static Uri getUriForFile(Context context, File recipientId) {
        if (context == null || recipientId == null) {
            return null;
        }
        // The authority is the package name plus ".fileProvider" and must match a FileProvider
        // declared in the manifest; FileProvider throws IllegalArgumentException for a file
        // outside its configured roots.
        return FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileProvider", recipientId);
    }

    /**
     * 下载类型的document处理
     *
     * @param uri                 文件uri
     * @param context             上下文
     * @param getPathFromMediaUri 是否从本地媒体库文件拷贝到的内部存储路径
     * @return 文件路径
     */
    private static String handleDownloadDocumnent(Uri uri, Context context, boolean getPathFromMediaUri) {
        // The downloads table is queried with the application context from BaseApp, while the
        // fallback uses the passed context.
        final Context appContext = BaseApp.getContext();
        AppLogger.info("BaseFileUtils", "getPath : isDownloadsDocument");
        final String id = DocumentsContract.getDocumentId(uri);
        final String direct = "msf:";
        AppLogger.info("BaseFileUtils", "id = " + id);
        // Ids starting with "msf:" give "" unless the caller asked for a media-uri path.
        if (id.startsWith(direct) && (!getPathFromMediaUri)) {
            return "";
        }
        try {
            // A numeric id is read from the public downloads table through getDataColumn.
            final Uri contentUri = ContentUris.withAppendedId(Uri.parse(PUBLIC_DOWNLOADS), Long.parseLong(id));
            return getDataColumn(appContext, contentUri, null, null);
        } catch (NumberFormatException ex) {
            // Non-numeric ids, such as "raw:" or "msf:" ones, either go to getFileRealPath, which
            // copies into the cache on API 29 and up, or have the "/document/raw:/" prefix removed
            // from the uri path.
            if (getPathFromMediaUri) {
                return getFileRealPath(uri, context);
            }
            final String dir = "/document/raw:/";
            return uri.getPath().replace(dir, "");
        }
    }

    /**
     * checkFileAssetsExists 判断asset下面的文件是否存在
     *
     * @param fileName fileName
     * @return boolean
     */
    public static boolean isAssetExist(String fileName) {
        // Only the top level of the assets is listed, so a nested name such as "dir/a.json" is
        // never found; the name is trimmed before comparing.
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        AssetManager resources = BaseApp.getContext().getAssets();
        try {
            String[] fileNames = resources.list("");
            for (String name : fileNames) {
                if (name.equals(fileName.trim())) {
                    return true;
                }
            }
        } catch (IOException e) {
            AppLogger.error("cert", ExceptionMessageUtils.appendException("asset isExist: ", e));
        }
        return false;
    }

    /**
     * 判断文件是否为文件夹
     *
     * @param filePath 文件路径
     * @return 是否是文件夹
     */
    public static boolean isDirectory(String filePath) {
        // The first preVisitDirectory call is for filePath itself, so any existing directory with
        // a file name ends the walk at once and gives true. A regular file never reaches
        // preVisitDirectory and gives false; a missing path throws NoSuchFileException, which is
        // logged and gives false.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        List<String> subFileList = new ArrayList<>();
        try {
            Files.walkFileTree(Paths.get(filePath), new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult preVisitDirectory(Path file, BasicFileAttributes attrs) {
                    String fileName = FileUtils.getPathFileName(file);
                    if (!TextUtils.isEmpty(fileName)) {
                        // 包含文件夹
                        subFileList.add(fileName);
                        return FileVisitResult.TERMINATE;
                    }
                    return FileVisitResult.CONTINUE;
                }
            });
        } catch (IOException e) {
            AppLogger.error("BaseFileUtils", IOExceptionMessageUtils.appendMessage(e, new StringBuilder("isDirectory ex = ")));
        }
        // 子文件数为0
        return subFileList.size() != 0;
    }

    /**
     * 判断是否是downloads系统共享文件
     *
     * @param uri uri
     * @return 是否是文件在下载文件夹
     */
    private static boolean isDownloadsDocument(Uri uri) {
        // Exact authority match through checkUri, which also handles a null uri.
        return checkUri(uri, "com.android.providers.downloads.documents");
    }

    /**
     * 判断是否是本地存储系统共享文件
     *
     * @param uri uri
     * @return isExternalStorageDocument
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        // Unlike the checkUri-based tests, a null uri throws here.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * 检查文件路径是否包含指定后缀
     *
     * @param filePath 文件路径
     * @param suffixes 包含类型
     * @return 匹配结果
     */
    public static boolean isFileContainSuffix(String filePath, List<String> suffixes) {
        // Null or empty suffixes always match. Otherwise statisticsNumberOfTargetFile stops at the
        // first match: for a file path only its name is tested, for a directory its whole tree.
        return suffixes == null || suffixes.size() == 0 || statisticsNumberOfTargetFile(filePath, suffixes, true) != 0;
    }

    /**
     * 检查文件或目录下的文件是否包含指定后缀
     *
     * @param file     文件或目录
     * @param suffixes 包含类型
     * @return 匹配结果
     */
    public static boolean isFileContainSuffix(File file, List<String> suffixes) {
        // A null or missing file gives false; null or empty suffixes give true.
        if (file == null || !file.exists()) {
            return false;
        }
        if (suffixes == null || suffixes.size() == 0) {
            return true;
        }
        if (file.isFile()) {
            return suffixes.stream().anyMatch(suffix -> file.getName().endsWith(suffix));
        }
        // The filter keeps subdirectories and matching files; the recursion returns true for a
        // matching file at once and searches subdirectories depth-first. A directory holding only
        // non-matching files gives false.
        File[] files = file.listFiles(child -> child.isDirectory()
                || suffixes.stream().anyMatch(suffix -> child.getName().endsWith(suffix)));
        if (files == null || files.length == 0) {
            return false;
        }
        return Arrays.stream(files).anyMatch(child -> isFileContainSuffix(child, suffixes));
    }

    /**
     * 判断文件列表中是否有存在的文件
     *
     * @param crlFiles crlFiles
     * @param filePath 文件路径
     * @return 是否有文件存在
     */
    private static boolean isFileExist(List<File> crlFiles, String filePath) {
        // True as soon as one listed file exists; filePath is only checked for null.
        if (crlFiles == null || filePath == null) {
            return false;
        }
        boolean fileExist = false;
        for (final File file : crlFiles) {
            if (file.exists()) {
                fileExist = true;
                break;
            }
        }
        return fileExist;
    }

    /**
     * 判断文件是否超过限制大小
     *
     * @param filePath    文件路径
     * @param maxFileSize 文件限制大小
     * @return 文件是否超过限制大小
     */
    public static boolean isFileTooLarge(String filePath, int maxFileSize) {
        // The size is available() on a fresh stream; a file that cannot be opened counts as 0
        // bytes. Only a size strictly above maxFileSize counts as too large.
        final File file = new File(filePath);
        long fileLength = 0L;
        try (FileInputStream inputStream = getFileInputStream(file)) {
            if (inputStream != null) {
                fileLength = inputStream.available();
            }
        } catch (FileNotFoundException e) {
            AppLogger.error("1 Import file fail: Invalid file");
        } catch (IOException e) {
            AppLogger.error(IOExceptionMessageUtils.appendMessage(e, new StringBuilder("2 Import file fail: ")));
        }
        if (fileLength > maxFileSize) {
            return true;
        }
        return false;
    }

    /***
     * 判断文件夹是否存在，不存在创建文件夹
     * @param dirPath:目录路径；
     * @return 成功:true,或文件夹已存在,否则false
     */
    public static boolean isFolderExists(String dirPath) {
        // An existing path returns true even when it is a regular file; otherwise the mkdirs
        // result is returned.
        File toFile = new File(dirPath);
        if (!toFile.exists()) {
            return toFile.mkdirs();
        }
        return true;
    }

    /**
     * 判断是否是google照片中的文件
     *
     * @param uri uri
     * @return 是否为文件
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        // Exact authority match through checkUri; getRealPathFromUriAboveApi19 then uses the uri's
        // last path segment as the path.
        return checkUri(uri, "com.google.android.apps.photos.content");
    }

    /**
     * 目录的uri媒体类型处理
     *
     * @param uri uri
     * @return 是否为媒体类型的文件
     */
    private static boolean isMediaDocument(Uri uri) {
        return checkUri(uri, "com.android.providers.media.documents");
    }

    /**
     * 判断qq渠道文件
     *
     * @param uri uri
     * @return 渠道是否来自qq
     */
    public static boolean isQQMediaDocument(Uri uri) {
        // Uris with this authority have a ten-character path prefix removed by getPath and
        // getRealPathFromUriAboveApi19.
        return checkUri(uri, "com.tencent.mtt.fileprovider");
    }

    /***
     * 判断文件路径是否安全
     * @param filePath 文件路径
     * @return true-文件路径安全，false-文件路径不安全
     */
    public static boolean isSafePath(String filePath) {
        // Null or empty input is refused. NFKC folds compatibility forms into plain characters, so
        // a fullwidth full stop or solidus becomes "." or "/" before the pattern runs.
        if (StringUtils.isEmptySting(filePath)) {
            AppLogger.error("isSafePath", "filePath is null");
            return false;
        }
        String path = Normalizer.normalize(filePath, Normalizer.Form.NFKC);
        // The path is refused when the pattern matches the whole string: a slash or backslash
        // followed by a dot, a dot followed by a slash or backslash, any "..", or the single name
        // ".". So "/sdcard/../x" and "/data/.hidden" are refused and "/sdcard/app/log.txt" is
        // accepted.
        return !SAFE_PATH_PATTERN.matcher(path).matches();
    }

    /**
     * 判断文件是否指定后缀
     *
     * @param suffixList 指定后缀
     * @param file       file
     * @return 文件是否指定后缀
     */
    public static boolean matchesAnySuffix(List<String> suffixList, File file) {
        // The file is canonicalized first; a null file gives "", which matches only when the
        // suffix list is null or empty.
        return isFileContainSuffix(getCanonicalPathByFile(file), suffixList);
    }

    /***
     * 移动整个目录或移动文件
     * @param sourceDir 源文件/目录
     * @param destDir 目标文件/目录
     * @return true :移动成功,false :移动失败
     */
    public static boolean move(File sourceDir, File destDir) {
        // Directories move through copyOrMoveDir and anything else through copyOrMoveFile; both
        // copy first and delete the source afterwards, so a move always costs a full copy.
        boolean result = false;
        if (sourceDir == null) {
            return false;
        }
        if (sourceDir.isDirectory()) {
            result = copyOrMoveDir(sourceDir, destDir, true);
        } else {
            result = copyOrMoveFile(sourceDir, destDir, true);
        }
        return result;
    }

    /**
     * 根据路径移动整个目录或移动文件
     *
     * @param sourcePath 源路径
     * @param destPath   目标路径
     * @return true :移动成功,false :移动失败
     */
    public static boolean move(String sourcePath, String destPath) {
        return move(new File(sourcePath), new File(destPath));
    }

    /**
     * 当前文件是否满足文件后缀类型
     *
     * @param suffixList suffixList
     * @param file       文件
     * @return 是否匹配文件类型
     */
    public static boolean matchesSuffixFile(List<String> suffixList, File file) {
        // Same test as matchesAnySuffix.
        return isFileContainSuffix(getCanonicalPathByFile(file), suffixList);
    }

    /**
     * Only the child string is checked with isSafePath; parentFile is used as given.
     */
    public static File getFile(File parentFile, String rootDownloadChild) {
        if (!isSafePath(rootDownloadChild)) {
            return null;
        }
        return new File(parentFile, rootDownloadChild);
    }

    /**
     * Index 0 of a LocaleList is the user's top language preference.
     */
    public static Locale getFirstLocale(LocaleList localeList) {
        return localeList.get(0);
    }

    /**
     * 根据父路径和子路径创建文件
     *
     * @param parentPath 父路径
     * @param childPath  子路径
     * @return File
     */
    public static File getFile(String parentPath, String childPath) {
        // Here only parentPath is checked; childPath is used as given. Either argument null gives
        // null.
        if (parentPath != null && childPath != null && isSafePath(parentPath)) {
            return new File(parentPath, childPath);
        }
        return null;
    }

    /**
     * 判断文件名称是否为空
     *
     * @param file file
     * @return files name or empty
     */
    public static String getFileNameOrEmpty(File file) {
        // Null-tolerant sort key used by collectionSubFilePath.
        return file != null ? file.getName() : "";
    }

    /**
     * When LanguageUtils.isSimpleChinese accepts the locale it is replaced by
     * Locale.SIMPLIFIED_CHINESE, whose language is "zh".
     */
    public static Locale normalizeLocale(Locale locale) {
        return LanguageUtils.isSimpleChinese(locale) ? Locale.SIMPLIFIED_CHINESE : locale;
    }

    /**
     * Filter used by copyDirectoryFile: existing regular files only.
     */
    public static boolean isExistingFile(File file) {
        return file.exists() && file.isFile();
    }

    /**
     * 读取证书file中所有的证书
     *
     * @param crtFile crtFile
     * @return List
     */
    public static List<Certificate> readCerfificateFromFile(File crtFile) {
        // A null file gives an empty list instead of reaching getCrtFiles.
        if (crtFile == null) {
            return new ArrayList<>();
        }
        return getCrtFiles(crtFile);
    }

    /**
     * readTxtFileContent  读取文本文件的内容
     *
     * @param filePath filePath
     * @return 文本文件的内容
     */
    public static List<String> readTxtFileContent(String filePath) {
        // Returns the lines without terminators, decoded as UTF-8; an empty path, a missing file
        // or a directory gives an empty list, and a read error returns the lines read so far.
        if (StringUtils.isEmptySting(filePath)) {
            return new ArrayList<>();
        }
        File file = new File(filePath);
        if (!file.isFile() || !file.exists()) {
            return new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        try {
            // 读取文件内容
            try (InputStreamReader read = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
                 BufferedReader bufferedReader = new BufferedReader(read)) {
                String lineTxt;
                while ((lineTxt = bufferedReader.readLine()) != null) {
                    list.add(lineTxt);
                }
            }
        } catch (Exception ex) {
            AppLogger.error("BaseFileUtils", ExceptionFormatter.appendMessage(ex,
                    new StringBuilder("read file content error : ")));
        }
        return list;
    }

    /**
     * Public access to the log directory that LogFileEntry builds its file paths under.
     */
    public static String getLogDirPath() {
        return getLogPath();
    }

    /**
     * 扫描picture文件夹下新增的图片，刷新媒体库
     *
     * @param filePath 图片全路径
     */
    public static void scanFile(String filePath) {
        final Context context = BaseApp.getContext();
        MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{"*/*"}, (s, uri1) -> {
            Intent intent = new Intent("android.hardware.action.NEW_PICTURE", uri1);
            intent.setPackage("com.huawei.inverterapp");
            final String cameraNewPicture = "com.android.camera.NEW_PICTURE";
            Intent mIntent = new Intent(cameraNewPicture, uri1);
            mIntent.setPackage("com.huawei.inverterapp");
            context.sendBroadcast(intent, Kits.getProtectPermission());
            context.sendBroadcast(mIntent, Kits.getProtectPermission());
        });
        // Then sends the ACTION_MEDIA_SCANNER_SCAN_FILE broadcast with a file uri and requests a
        // second scan without a MIME type or callback.
        Intent intentBroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanPhotos(filePath, context, intentBroadcast);
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
    }

    /**
     * Sets a file uri built from pathName as the intent data and broadcasts it with no package or
     * permission restriction.
     */
    private static void scanPhotos(String pathName, Context ctx, Intent intentBroadcast) {
        File file = new File(pathName);
        Uri uri = Uri.fromFile(file);
        intentBroadcast.setData(uri);
        ctx.sendBroadcast(intentBroadcast);
    }

    /**
     * 根据传参统计目标文件数
     *
     * @param path     文件路径
     * @param suffixes 要获取的文件类型
     * @param findOne  发现一个就退出
     * @return 文件数量
     */
    public static int statisticsNumberOfTargetFile(String path, List<String> suffixes, boolean findOne) {
        // An empty path or null or empty suffixes give 0.
        if (StringUtils.isEmptySting(path) || suffixes == null || suffixes.isEmpty()) {
            return 0;
        }
        List<String> listFile = new ArrayList<>();
        try (Stream<Path> paths = Files.walk(Paths.get(path), 1, FileVisitOption.FOLLOW_LINKS)) {
            if (!findOne) {
                // Without findOne the suffixes are ignored: every direct entry counts, minus one
                // for the start directory, e.g. three files and one subdirectory give 4.
                return (int) paths.count() - 1;
            }
            // With findOne the whole tree is walked with no depth limit and stops at the first
            // file whose name ends with a suffix, so the result is 0 or 1.
            Files.walkFileTree(Paths.get(path), new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult preVisitDirectory(Path file, BasicFileAttributes attrs) {
                    return FileVisitResult.CONTINUE;
                }

                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                    String fileName = FileUtils.getPathFileName(file);
                    if (!StringUtils.isEmptySting(fileName) && suffixes.stream().anyMatch(fileName::endsWith)) {
                        listFile.add(fileName);
                        if (findOne) {
                            // 只要有一个满足条件即返回
                            return FileVisitResult.TERMINATE;
                        }
                    }
                    // Non-matching files let the walk continue.
                    return super.visitFile(file, attrs);
                }
            });
        } catch (IOException e) {
            AppLogger.error("BaseFileUtils", "statisticsNumberOfTargetFile Path get error!");
        }
        return listFile.size();
    }


    /**
     * 转换为int类型
     *
     * @param content 待转换的字符串
     * @return 转换结果
     */
    public static int stringToInteger(String content) {
        // An empty string gives 0; anything else is parsed by Kits.parseInt.
        if (StringUtils.isEmptySting(content)) {
            return 0;
        }
        return Kits.parseInt(content);
    }

    public static String getPathFileName(Path filePath) {
        return getPathName(filePath);
    }

    /***
     * 文件解压
     * @param srcFile  解压文件路径(包含文件名称)
     * @param destPath 解压后的文件夹路径
     * @return 是否解压成功
     */
    public static boolean unZipFolder(String srcFile, String destPath) {
        // The archive is unzipped only after ZipFileValidator accepts it; any exception is logged
        // and gives false.
        boolean result = false;
        try {
            ZipFileValidator zipFileValidator = new ZipFileValidator(srcFile);
            if (zipFileValidator.isValid()) {
                // 解压总大小上限200MB，文件数上限1000
                result = ZipUtil.unZip(srcFile, destPath, 209715200, 1000, true);
            } else {
                result = false;
            }
            AppLogger.info("BaseFileUtils", "unZipFolder unzip result is : " + result);
        } catch (Exception exception) {
            AppLogger.error("BaseFileUtils", "unZipFolder SecurityCommonException exception = ",
                    exception.getMessage());
        }
        return result;
    }

    /**
     * 将uri转换为文件，content类型的uri会复制到缓存目录
     *
     * @param context context
     * @param fileUri fileUri
     * @return File
     */
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static File uriToFileApiQ(Context context, Uri fileUri) {
        // A file uri is wrapped directly, a content uri is copied into the external cache, and any
        // other scheme gives null.
        File file = null;
        // android10以上转换
        if (fileUri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(fileUri.getPath());
        } else if (fileUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            // 把文件复制到沙盒目录
            synchronized (Utils.class) {
                // Copies run one at a time under a lock on Utils.class, shared with any other code
                // that synchronizes on that class.
                file = copyUriToFile(context, fileUri);
            }
        } else {
            AppLogger.info("BaseFileUtils", "getPath : uriToFileApiQ NULL");
        }
        return file;
    }

    /**
     * Writes the string held in context to cerFilePath as UTF-8, with no trailing newline,
     * replacing any existing file; empty arguments give false.
     */
    public static boolean writeStrToFile(String context, String cerFilePath) {
        if (StringUtils.isEmptySting(cerFilePath) || StringUtils.isEmptySting(context)) {
            return false;
        }
        File cerFile = new File(cerFilePath);
        // createFile applies checkSafePath, deletes an existing file and creates parent
        // directories.
        if (!FileUtils.createFile(cerFile)) {
            AppLogger.error("BaseFileUtils", "create file failed.");
            return false;
        }
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(cerFile), StandardCharsets.UTF_8);
             BufferedWriter bw = new BufferedWriter(outputStreamWriter)) {
            bw.write(context);
            return true;
        } catch (FileNotFoundException e) {
            AppLogger.error("BaseFileUtils", "file write exception, file not find exception.");
            return false;
        } catch (IOException e) {
            AppLogger.error("BaseFileUtils", "file write ioException exception.");
            return false;
        }
    }

    /***
     * 文件压缩
     * @param files 文件
     * @param zipFilePath 压缩后的路径（包含压缩文件名称等）
     * @return  true-文件压缩成功
     */
    public static boolean zipFileList(List<File> files, String zipFilePath) {
        // Each existing file becomes a flat entry named by its file name; result stays true unless
        // an exception occurs.
        boolean result = true;
        // At least one listed file must exist; otherwise nothing is written.
        if (!isFileExist(files, zipFilePath)) {
            AppLogger.info("BaseFileUtils", zipFilePath + " not exist");
            return false;
        }

        File zipFile = new File(zipFilePath);

        if (zipFile.isDirectory()) {
            AppLogger.info("BaseFileUtils", zipFilePath + " is directory");
            return false;
        }

        // An existing archive is deleted first; a failed delete is only logged, and the
        // FileOutputStream below truncates the file anyway.
        if (zipFile.exists()) {
            if (!zipFile.delete()) {
                AppLogger.info("BaseFileUtils", "delete error");
            }
        }

        InputStream input = null;
        ZipOutputStream zipOutputStream = null;

        byte[] buffer = new byte[1024];
        try {
            // A target without a parent directory gives false; a missing parent is created.
            File parentFile = zipFile.getParentFile();
            if (parentFile == null) {
                return false;
            }
            if (!parentFile.exists()) {
                if (!parentFile.mkdirs()) {
                    AppLogger.info("BaseFileUtils", "create getParentFile error");
                    return false;
                }
            }
            if (!zipFile.createNewFile()) {
                AppLogger.info("BaseFileUtils", "create error");
            }
            zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFilePath));
            // Files that no longer exist are skipped. Two files with the same name make
            // putNextEntry throw ZipException for the duplicate entry, which the catch turns into
            // false.
            for (File file : files) {
                if (file.exists()) {
                    zipOutputStream.putNextEntry(new ZipEntry(file.getName()));
                    input = new FileInputStream(file);
                } else {
                    continue;
                }
                int temp = 0;
                while ((temp = input.read(buffer)) > 0) {
                    zipOutputStream.write(buffer, 0, temp);
                }
                // Each input is closed after its entry; the finally block closes the archive,
                // which writes the zip directory, and any input an exception left open.
                closeStream(input);
            }
        } catch (Exception e) {
            AppLogger.error("BaseFileUtils", "file zip err", e);
            result = false;
        } finally {
            closeStream(zipOutputStream, input);
        }
        return result;
    }

    /**
     * 日志文件信息
     */
    public static class LogFileEntry {
        /**
         * 日志序号
         */
        public int sequence;

        /***
         *  压缩包内文件的个数
         */
        public int count;

        /***
         * 是否为压缩文件
         */
        public boolean compressed;
        /***
         * 文件本身
         */
        public File file;

        /***
         * 根据文件名称获取文件信息
         * @param fileName 文件名称
         * @return 文件信息，文件名不符合规则时返回null
         */
        public static LogFileEntry fromFileName(String fileName) {
            // Expects exactly three "-"-separated parts, the last ending in ".txt" or ".zip";
            // anything else gives null.
            if (fileName == null) {
                return null;
            }
            LogFileEntry entry = new LogFileEntry();
            // The file is placed under the log directory before validation, so every returned
            // entry has it set.
            entry.file = new File(getLogDirPath() + File.separator + fileName);

            String[] tokens = fileName.split("-");
            if (tokens.length != 3) {
                return null;
            }
            String str = tokens[2];
            String strNum = "";

            // A plain log such as "log-2-5.txt" gets count 5 and sequence 2; replace removes every
            // ".txt" in the part, not only the suffix.
            if (str.endsWith(LOG_SUFFIX)) {
                strNum = str.replace(LOG_SUFFIX, "");
                entry.compressed = false;
            } else if (str.endsWith(ZIP_SUFFIX)) {
                // A compressed log such as "log-3-a:4.zip" takes the count after the last ":",
                // here 4; without a ":" the whole part is parsed.
                str = str.replace(ZIP_SUFFIX, "");
                strNum = str.substring(str.lastIndexOf(":") + 1);
                entry.compressed = true;
            } else {
                return null;
            }
            try {
                // A non-numeric count or sequence gives null.
                entry.count = Integer.parseInt(strNum);
                entry.sequence = Integer.parseInt(tokens[1]);
            } catch (NumberFormatException e) {
                return null;
            }
            return entry;
        }
    }

}
