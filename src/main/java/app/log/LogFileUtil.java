package app.log;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 日志文件的目录、命名、排序、清理与压缩
 */
public final class LogFileUtil {
    private static final String DATE_PATTERN = "yyyyMMdd";
    private static final String FILE_TIME_PATTERN = "yyyyMMdd_HHmmss_SSS";
    private static final String LINE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final String FILE_PREFIX = "log_";
    private static final String CRASH_PREFIX = "Crash_";
    private static final int BUFFER_SIZE = 8192;

    private LogFileUtil() {
    }

    /**
     * Today's date as a folder name, such as "20240131".
     */
    public static String getDateString() {
        return getFolderName(0);
    }

    /**
     * The date folder name dayOffset days from today: -1 is yesterday.
     */
    public static String getFolderName(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * True when path is an existing directory or one could be made. An empty path is false.
     */
    public static boolean ensureDir(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * The log files (current suffix or zip) below dir, in all subdirectories, unsorted.
     */
    public static ArrayList<LogFileInfo> listLogFiles(String dir) {
        ArrayList<LogFileInfo> result = new ArrayList<>();
        if (dir != null && !dir.isEmpty()) {
            collect(new File(dir), result);
        }
        return result;
    }

    private static void collect(File dir, List<LogFileInfo> result) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, result);
                continue;
            }
            String name = file.getName();
            if (name.endsWith(AppLogger.getFileSuffix()) || name.endsWith(LogConfig.ZIP_SUFFIX)) {
                result.add(new LogFileInfo().createFromName(file.getParent(), name));
            }
        }
    }

    /**
     * The log files below dirPath, oldest first.
     */
    public static List<LogFileInfo> getLogFiles(String dirPath) {
        ArrayList<LogFileInfo> files = listLogFiles(dirPath);
        sortLogFiles(files);
        return files;
    }

    /**
     * Oldest first, by modification time; the newest file is last.
     */
    public static void sortLogFiles(List<LogFileInfo> files) {
        files.sort(LogFileUtil::compare);
    }

    public static int compare(LogFileInfo first, LogFileInfo second) {
        return Long.compare(first.getLastModified(), second.getLastModified());
    }

    /**
     * True when the time lies more than days days before now.
     */
    public static boolean isOlderThan(long lastModified, int days) {
        return System.currentTimeMillis() - lastModified > days * LogConfig.MILLIS_PER_DAY;
    }

    /**
     * Deletes a file, or a directory with all it holds. True when nothing is left.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static long totalSize(List<LogFileInfo> files) {
        long total = 0L;
        for (LogFileInfo info : files) {
            if (info != null && info.getFile() != null) {
                total += info.getFile().length();
            }
        }
        return total;
    }

    /**
     * Packs file into destDir as "name.zip" (the file keeps its own name inside).
     */
    public static boolean zipFile(File file, String destDir) {
        if (file == null || !file.isFile() || !ensureDir(destDir)) {
            return false;
        }
        File zip = new File(destDir, file.getName() + LogConfig.ZIP_SUFFIX);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            addEntry(out, file, file.getName());
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Packs everything below the directory srcDir into the zip zipPath, paths relative to srcDir.
     */
    public static boolean zipFolder(String srcDir, String zipPath) {
        File dir = new File(srcDir);
        if (!dir.isDirectory()) {
            return false;
        }
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            addDir(out, dir, "");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void addDir(ZipOutputStream out, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = prefix + file.getName();
            if (file.isDirectory()) {
                addDir(out, file, name + "/");
            } else {
                addEntry(out, file, name);
            }
        }
    }

    private static void addEntry(ZipOutputStream out, File file, String name) throws IOException {
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            copy(in, out);
        }
        out.closeEntry();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static boolean copyFile(File source, String destPath) {
        if (source == null || !source.isFile() || destPath == null) {
            return false;
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !ensureDir(parent.getPath())) {
            return false;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void closeStream(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            android.util.Log.e(AppLogger.TAG, "close stream failed");
        }
    }

    /**
     * The name of the index-th log file of a day: "log_1.txt".
     */
    public static String formatIndex(int index) {
        return FILE_PREFIX + index + AppLogger.getFileSuffix();
    }

    /**
     * A new log file name stamped with the current time, so that rotated files never share a name.
     */
    public static String defaultFileName() {
        return FILE_PREFIX + new SimpleDateFormat(FILE_TIME_PATTERN, Locale.ENGLISH).format(new Date())
            + AppLogger.getFileSuffix();
    }

    public static String createFileName() {
        return defaultFileName();
    }

    /**
     * A sub folder name of letters, digits, '_' and '-' only.
     */
    public static boolean isValidSubDir(String subDir) {
        return subDir != null && subDir.matches("[\\w-]+");
    }

    /**
     * One line of the log file: "2024-01-31 10:00:00.123 INFO  tag: message".
     */
    public static String formatLine(String tag, String level, String message) {
        return new SimpleDateFormat(LINE_TIME_PATTERN, Locale.ENGLISH).format(new Date()) + " " + level + " " + tag
            + ": " + message + System.lineSeparator();
    }

    /**
     * The crash log of today, in the log directory; its name starts with "Crash" so that the logger
     * never resumes writing into it.
     */
    public static String getCrashLogPath() {
        String dir = AppLogger.getLogDir();
        ensureDir(dir);
        return new File(dir, CRASH_PREFIX + getDateString() + AppLogger.getFileSuffix()).getPath();
    }

    /**
     * The app's external files sub directory, with a trailing separator.
     */
    public static String getDirPath(Context context, String subDir) {
        File dir = new File(context.getExternalFilesDir(null), subDir);
        ensureDir(dir.getPath());
        return dir.getPath() + File.separator;
    }

    /**
     * "name (file, 12 bytes)" or "name (directory, 3 entries)", for logs.
     */
    public static String describeFileOrDirectory(File file) {
        if (file == null || !file.exists()) {
            return "missing";
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            return file.getName() + " (directory, " + (children == null ? 0 : children.length) + " entries)";
        }
        return file.getName() + " (file, " + file.length() + " bytes)";
    }
}
