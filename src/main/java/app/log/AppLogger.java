/*
 * Sends each log call to Android's Log and to a rolling set of files under logDir. The level
 * methods build a tag and message pair with formatRecord, print it, then call logToFile. logToFile
 * runs startLogging lazily and queues the formatted line on a single-thread executor. The first
 * queued task removes files past the age limit and the oldest files over the size limit, then
 * reopens or creates the current file. Later writes append to outputStream. All state sits in
 * static fields shared by every thread, and failures clear initialized so the next log call runs
 * setup again.
 */
package app.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * 这是一个打印日志工具类
 */
public class AppLogger {
  /**
   * Level texts passed to LogFileUtil.formatLine; LEVEL_INFO keeps LogConfig's trailing space, so
   * it is five characters like DEBUG and ERROR.
   */
  public static final String LEVEL_DEBUG = LogConfig.LEVEL_DEBUG_TEXT;
  public static final String LEVEL_INFO = LogConfig.LEVEL_INFO_TEXT;
  public static final String LEVEL_WARN = "WARN";
  public static final String LEVEL_ERROR = LogConfig.LEVEL_ERROR_TEXT;
  public static final String TAG = "Log";
  /**
   * Used only as a quick pre-check in escapeChinese; the per-character test there uses
   * UnicodeScript.HAN instead.
   */
  public static final Pattern CHINESE_PATTERN = Pattern.compile("[\u4E00-\u9FA5]");
  /**
   * Created lazily by startLogging; because it has one thread, checkLogs and every queued write
   * run one at a time in submission order.
   */
  public static ExecutorService executor;
  /**
   * Set by startLogging only after logDir passes LogFileUtil.ensureDir; open, write and file
   * checks set it back to false.
   */
  public static volatile boolean initialized = false;
  /**
   * 日志的路径
   */
  public static String logDir = "";
  /**
   * Chooses the file layout: empty means files directly in logDir that are zipped when full; a
   * value accepted by LogFileUtil.isValidSubDir means dated folders with indexed files; anything
   * else uses LogFileUtil.createFileName.
   */
  public static String subDir;
  /**
   * 保留的最长时间
   */
  public static int logSaveDays = LogConfig.DEFAULT_SAVE_DAYS;
  /**
   * 所有日志文件总限制大小
   */
  public static float maxTotalSize = LogConfig.DEFAULT_ALL_SIZE;
  /**
   * 单个日志文件大小
   */
  public static float maxFileSize = LogConfig.DEFAULT_ONE_SIZE;
  /**
   * 当前写入的日志文件
   */
  public static volatile LogFileInfo currentLogFile;
  /**
   * 当前输出的流
   */
  public static volatile FileOutputStream outputStream;
  /**
   * Refreshed from FLAG_DEBUGGABLE on every initWithOptions call, even after init has already run;
   * debug() writes only while it is true.
   */
  public static boolean debugMode;
  /**
   * Optional hook; while it is null, formatRecord returns the caller tag and message unchanged.
   */
  public static LogFormatter logFormatter;
  /**
   * LogFileInfo.createFromName compares file names against this to mark plain, non-zip entries.
   */
  public static String fileSuffix = LogConfig.TXT_SUFFIX;

  /**
   * log是否已进行初始化 ,logs目录是否存在
   */
  public static boolean isLogReady() {
    // While setup keeps failing, each call runs startLogging again, and each successful run queues
    // another checkLogs.
    if (!initialized) {
      startLogging();
    }
    return initialized;
  }

  public static synchronized void init(Context context, String path) {
    // An empty path makes initWithOptions build the default dated folder under the app's external
    // files directory.
    initWithOptions(context, path, LogConfig.DEFAULT_SAVE_DAYS, LogConfig.DEFAULT_ALL_SIZE, LogConfig.DEFAULT_ONE_SIZE, "");
  }

  /**
   * Each argument outside its LogConfig range is ignored, and the earlier field value, the default
   * at first, is kept; for example, saveDays 5 is below 7, so 30 stays.
   */
  public static synchronized void initWithOptions(Context context, String path, int saveDays, float allFileSize, float oneFileSize, String makeSubDir) {
    debugMode = isDebuggable(context);
    // A repeated call returns here after refreshing debugMode, so later paths and limits are not
    // applied.
    if (initialized) {
      Log.i(TAG, "initLog log already init");
      return;
    }
    if (TextUtils.isEmpty(path)) {
      path = context.getExternalFilesDir(null) + File.separator + "AppLog" + File.separator + LogFileUtil.getDateString() + File.separator;
    }
    Log.i(TAG, "initLog path:" + path + " saveTime:" + saveDays + "  allFileSize:" + allFileSize + "  oneFileSize:" + oneFileSize);
    subDir = makeSubDir;
    // check path
    if (LogFileUtil.ensureDir(path)) {
      logDir = path;
    }
    // check saveTime
    if (saveDays >= LogConfig.MIN_SAVE_DAYS && saveDays <= LogConfig.MAX_SAVE_DAYS) {
      logSaveDays = saveDays;
    } else {
      // info goes through logToFile, and while initialized is false that runs startLogging from
      // here, so checkLogs can be queued more than once.
      info(TAG, "initLog sLogSaveTime is invalidate,use default");
    }
    // check allFileSize
    if (allFileSize >= LogConfig.MIN_ALL_SIZE && allFileSize <= LogConfig.MAX_ALL_SIZE) {
      maxTotalSize = allFileSize;
    } else {
      info(TAG, "initLog sAllFileSize is invalidate,use default");
    }

    // The check uses the allFileSize argument as passed, not the accepted maxTotalSize; for
    // example, oneFileSize 3 with allFileSize 10 is kept, while 0.5 falls below MIN_ONE_SIZE.
    if (oneFileSize <= allFileSize && oneFileSize >= LogConfig.MIN_ONE_SIZE) {
      maxFileSize = oneFileSize;
    } else {
      info(TAG, "initLog sAllFileSize is invalidate,use default");
    }

    startLogging();
  }

  public static boolean isDebuggable(Context context) {
    // Any exception here, such as a null context, is swallowed and reported as not debuggable.
    try {
      ApplicationInfo info = context.getApplicationInfo();
      return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    } catch (Exception ignored) {
    }
    return false;
  }

  /**
   * 当前是否 DEBUG 包
   */
  @Deprecated
  public static boolean isDebugMode() {
    return debugMode;
  }

  public static synchronized void startLogging() {
    if (!LogFileUtil.ensureDir(logDir)) {
      Log.e(TAG, "initLog path error,can not use log module");
      return;
    }
    // initialized is set before checkLogs runs, so writes queued after this point run after it on
    // the same thread and see the currentLogFile it sets.
    initialized = true;
    if (executor == null) {
      executor = Executors.newSingleThreadExecutor();
    }
    executor.execute(() -> checkLogs());
  }

  public static void checkLogFiles() {
    ArrayList<LogFileInfo> logFileInfos = LogFileUtil.listLogFiles(logDir);
    if (logFileInfos.size() > 0) {
      // trimBySize deletes index 0 and resumeLastFile reads from the end, so both depend on the
      // order set by LogFileUtil.sortLogFiles.
      LogFileUtil.sortLogFiles(logFileInfos);
      deleteExpiredFiles(logFileInfos);
      trimBySize(logFileInfos);
      if (TextUtils.isEmpty(subDir)) {
        resumeLastFile(logFileInfos);
      } else {
        // In dated mode, the folder returned by getFolderName(-1) is packed into a zip before a
        // file for the current date is chosen.
        zipLogFolder();
        File fileExit = new File(nextLogFilePath());
        if (!fileExit.exists()) {
          createLogFile();
        } else {
          // openLogFile calls setFile on currentLogFile, so a fresh holder must exist before an
          // existing file is reopened.
          currentLogFile = new LogFileInfo();
          openLogFile(fileExit);
        }
      }
    } else {
      Log.i(TAG, "doCheckLogFile no log file");
      createLogFile();
    }
  }

  /**
   * 删除超过时间限制的log
   */
  public static synchronized void deleteExpiredFiles(ArrayList<LogFileInfo> logFileInfos) {
    Log.i(TAG, "deleteOverTimeLogFile");
    ArrayList<LogFileInfo> deleteFiles = new ArrayList<>();
    // isExpired deletes the file itself; only entries whose delete succeeded are dropped here, so
    // entries that failed to delete still count toward the size limit.
    for (LogFileInfo logFileInfo : logFileInfos) {
      if (logFileInfo == null) {
        continue;
      }
      File file = logFileInfo.getFile();
      if (file == null) {
        continue;
      }
      if (isExpired(file)) {
        deleteFiles.add(logFileInfo);
      }
    }
    // Removal happens after the loop, because removing inside a for-each loop would throw
    // ConcurrentModificationException.
    logFileInfos.removeAll(deleteFiles);
  }

  /**
   * 删除一个过期文件
   */
  public static synchronized boolean isExpired(File file) {
    if (file == null) {
      return false;
    }
    // When the file is older than logSaveDays, it is deleted, and the result reports whether that
    // delete succeeded.
    if (LogFileUtil.isOlderThan(file.lastModified(), logSaveDays)) {
      return LogFileUtil.deleteFile(file);
    }
    return false;
  }

  /**
   * 根据总共的文件大小限制，删除文件
   */
  public static synchronized void trimBySize(ArrayList<LogFileInfo> logFileInfos) {
    long totalSize = LogFileUtil.totalSize(logFileInfos);
    if (totalSize < maxTotalSize * LogConfig.BYTES_PER_MB) {
      Log.i(TAG, "deleteFileIfOverSize size is ok");
      return;
    }
    File file = logFileInfos.get(0).getFile();
    if (file != null) {
      if (LogFileUtil.deleteFile(file)) {
        Log.i(TAG, "deleteFileIfOverSize delete success :" + file.getName());
        logFileInfos.remove(0);
      } else {
        Log.i(TAG, "deleteFileIfOverSize fail");
        // A failed delete ends the trimming, so the total can stay over the limit until the next
        // check.
        return;
      }
    }
    trimBySize(logFileInfos);
  }

  /**
   * 开始检查文件情况，如果需要则创建新的文件
   */
  public static synchronized void resumeLastFile(ArrayList<LogFileInfo> fileInfos) {
    if (fileInfos.isEmpty()) {
      createLogFile();
      return;
    }
    int index = fileInfos.size() - 1;
    LogFileInfo currentFile = null;
    // Walks backwards from the last sorted entry and skips names starting with "Crash", so the
    // most recent other log is the one resumed.
    for (int i = index; i >= 0; i--) {
      LogFileInfo info = fileInfos.get(i);
      if (info.getFile().getName().startsWith("Crash")) {
        continue;
      }
      currentFile = info;
      break;
    }
    if (currentFile == null || currentFile.getFile() == null) {
      createLogFile();
      return;
    }
    // A zipped entry can't be appended to, so a new file is started instead.
    if (currentFile.isZip()) {
      createLogFile();
      return;
    }
    currentLogFile = currentFile;
    openLogFile(currentLogFile.getFile());
  }

  public static String nextLogFilePath() {
    String path = "";
    int i = 1;
    // Tries indices 1, 2, 3 and so on; if files 1 and 2 are over maxFileSize and file 3 is absent,
    // the path for 3 is returned.
    while (TextUtils.isEmpty(path)) {
      path = getLogFilePath(i++);
    }
    return path;
  }

  /**
   * 写入日志文件
   */
  public static synchronized void writeToFile(String log) {
    // executor is null until startLogging has run; logToFile ensures that through isLogReady.
    executor.execute(() -> writeQueued(log));
  }

  private static synchronized void writeQueued(String log) {
    // The stream is opened lazily on the executor thread. Each failure clears initialized, so the
    // next logToFile runs startLogging again.
    if (outputStream == null) {
      if (currentLogFile == null) {
        initialized = false;
        Log.e(TAG, "writeToFile sCurLogFileInfo is null return");
        return;
      }
      if (currentLogFile.getFile() == null || currentLogFile.getFile().isDirectory()) {
        initialized = false;
        Log.e(TAG, "writeToFile sCurLogFileInfo file is null return");
        return;
      }
      try {
        // Append mode keeps lines already in a reopened file.
        outputStream = new FileOutputStream(currentLogFile.getFile(), true);
      } catch (IOException e) {
        initialized = false;
        Log.e(TAG, "writeToFile err", e);
      }
    }
    // Still called after an open failure. writeToStream then only logs that the stream is null.
    writeToStream(log);
  }

  public static synchronized void writeToStream(String logStr) {
    if (outputStream == null) {
      Log.i(TAG, "handleWriteLog sFileOutputStream is null");
      return;
    }
    try {
      outputStream.write(logStr.getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      initialized = false;
      Log.e(TAG, "writeToFile err", e);
    }
    // Only the flat layout rolls over by size after each write; dated layouts pick their file at
    // check time instead.
    if (TextUtils.isEmpty(subDir)) {
      zipCurrentFile();
    }
  }

  /**
   * 如果当前文件超过最大限制，将当前文件进行压缩处理并创建新文件
   */
  public static void zipCurrentFile() {
    if (currentLogFile == null || currentLogFile.getFile() == null) {
      initialized = false;
      Log.e(TAG, "zipFile no file exists");
      return;
    }
    File file = currentLogFile.getFile();
    if (needZip(file)) {
      String name = currentLogFile.getFile().getName();
      Log.i(TAG, "zipFile name:" + name);
      // The original file is deleted only after a successful zip, and a new file is opened even if
      // that delete fails; a failed zip keeps writing to the same file.
      boolean zipResult = LogFileUtil.zipFile(currentLogFile.getFile(), logDir + File.separator);
      Log.i(TAG, "zipFile reslut:" + zipResult);
      if (zipResult) {
        if (file.delete()) {
          Log.i(TAG, "zipFile " + name + " deleteed");
        }
        createLogFile();
      }
    }
  }

  public static void zipLogFolder() {
    String folderName = LogFileUtil.getFolderName(-1);
    // The folder name is appended to logDir with no separator, so this path relies on logDir
    // ending with one, as the default init path does.
    String fileDirPath = logDir + folderName;
    Log.i(TAG, "zipFolder fileDirPath:" + fileDirPath);
    File f = new File(fileDirPath);
    if (!f.exists()) {
      error(TAG, "zipFolder file not exists");
      return;
    }
    LogFileUtil.zipFolder(fileDirPath, fileDirPath + LogConfig.ZIP_SUFFIX);
    LogFileUtil.deleteFile(f);
  }

  public static boolean needZip(File logFile) {
    if (logFile == null) {
      initialized = false;
      Log.e(TAG, "needZipFile logFile is null");
      return false;
    }
    // With maxFileSize 2, a file reaches the limit at 2097152 bytes; equality already counts as
    // full.
    if (logFile.length() >= maxFileSize * LogConfig.BYTES_PER_MB) {
      return true;
    }
    return false;
  }

  /**
   * 创建（可用的）一个新的日志文件
   */
  public static synchronized void openLogFile(final File file) {
    if (file == null) {
      Log.e(TAG, "createNewFile file is null return.");
      return;
    }
    try {
      // The old stream is closed first, so each switch leaves only one open stream.
      LogFileUtil.closeStream(outputStream);
      currentLogFile.setFile(file);
      currentLogFile.setZip(false);
      if (!file.exists()) {
        Log.e(TAG, "createNewFile new file");
        if (!file.createNewFile()) {
          Log.e(TAG, "file create failed");
          return;
        }
      }
      // Refreshing the modification time keeps a resumed file from being judged expired by its old
      // timestamp.
      boolean result = file.setLastModified(System.currentTimeMillis());
      Log.i(TAG, "createNewFile set modify time success ?:" + result);
      outputStream = new FileOutputStream(file, true);
    } catch (IOException e) {
      Log.e(TAG, "file create failed", e);
    }
  }

  /**
   * 获取可用的日志文件路径
   */
  public static String getLogFilePath(int i) {
    String path = logDir + File.separator + LogFileUtil.getDateString() + File.separator
            + LogFileUtil.formatIndex(i);
    File file = new File(path);
    if (file.exists()) {
      long fileSize = file.length();
      // Uses a strict greater-than, unlike needZip, so a file exactly at the limit is still
      // reused; a 3 MB file with a 2 MB limit yields "".
      if (fileSize > maxFileSize * LogConfig.BYTES_PER_MB) {
        return "";
      }
    }
    return path;
  }

  /**
   * 检查log目录下，所有子目录及子文件，删除过期的目录 和 文件
   */
  public static void checkLogs() {
    checkLogFiles();
  }

  /**
   * 创建新的日志文件并打开输出流
   */
  public static void createLogFile() {
    // The holder is replaced before any path is chosen, so an early return leaves currentLogFile
    // with no file.
    currentLogFile = new LogFileInfo();
    String fullPath;
    if (TextUtils.isEmpty(subDir)) {//不自动生成子路径.
      String fileName = LogFileUtil.defaultFileName();
      fullPath = logDir + File.separator + fileName;
    } else if (LogFileUtil.isValidSubDir(subDir)) {//自动生成子路径
      // The date folder is appended to logDir with no separator, as in zipLogFolder.
      if (!LogFileUtil.ensureDir(logDir + LogFileUtil.getDateString() + File.separator)) {
        return;
      }
      fullPath = nextLogFilePath();
    } else {//使用函数自动生成文件名称，固定文件根路径
      String fileName = LogFileUtil.createFileName();
      fullPath = logDir + File.separator + fileName;
    }
    openLogFile(new File(fullPath));
  }

  /**
   * 将日志信息中的中文字符转义为 Unicode 形式
   */
  public static String escapeChinese(@Nullable String str) {
    if (str == null || str.isEmpty()) {
      return str;
    }
    // 快速检查是否包含需要转义的中文
    if (!CHINESE_PATTERN.matcher(str).find()) {
      return str;
    }

    StringBuilder sb = new StringBuilder();
    for (char c : str.toCharArray()) {
      if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
        sb.append("\\u").append(Integer.toHexString(c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Arguments are joined with no separator, and null items become "null"; for example, ("a", 1,
   * null) gives "a1null", and a null array gives "".
   */
  public static String formatArgs(Object[] msg) {
    if (msg == null) {
      return "";
    }
    StringBuilder message = new StringBuilder();
    for (Object item : msg) {
      message.append(item);
    }
    return escapeChinese(message.toString());
  }

  public static void setLogFormatter(LogFormatter logFormatter) {
    AppLogger.logFormatter = logFormatter;
  }

  /**
   * 设置日志文件后缀
   */
  @Deprecated
  public static void setFileSuffix(String suffix) {
    fileSuffix = suffix;
  }

  /**
   * 将所有数字替换为 *
   */
  @Deprecated
  public static String maskNumbers(String info) {
    // Every digit is replaced one for one, so "ab12" becomes "ab**".
    if (TextUtils.isEmpty(info)) {
      return info;
    }
    String replaceInfo = info.replaceAll("\\d", "*");
    if (TextUtils.isEmpty(replaceInfo)) {
      return "";
    }
    return replaceInfo;
  }

  /**
   * Kept as a second name for maskSensitive.
   */
  @Deprecated
  public static String maskText(String info) {
    return maskSensitive(info);
  }

  /**
   * 隐藏部分文字，只保留首尾少量字符，其余以 ******** 表示
   */
  public static String maskSensitive(String input) {
    if (TextUtils.isEmpty(input)) {
      return input;
    }
    StringBuilder message = new StringBuilder("********");
    int length = input.length();
    if (length <= 0) {
      return "";
    }
    if (length == 1 || length == 2) {
      message.setCharAt(0, input.charAt(0));
    } else if (length == 3) {
      message.setCharAt(0, input.charAt(0));
      message.setCharAt(7, input.charAt(2));
    } else if (length == 4) {
      message.setCharAt(0, input.charAt(0));
      message.setCharAt(6, input.charAt(length - 2));
      message.setCharAt(7, input.charAt(length - 1));
    } else {
      message.setCharAt(0, input.charAt(0));
      message.setCharAt(1, input.charAt(1));
      message.setCharAt(6, input.charAt(length - 2));
      message.setCharAt(7, input.charAt(length - 1));
    }
    return message.toString();
  }

  public static String getLogDir() {
    return logDir;
  }

  /**
   * 当前日志文件后缀
   */
  @Deprecated
  public static String getFileSuffix() {
    return fileSuffix;
  }

  public static void writeLog(String str) {
    // Writes on the caller's thread instead of the executor, and the text is not passed through
    // formatLine.
    writeToStream(str);
  }

  public static void error(String tag, Object... msg) {
    Pair<String, String> record = formatRecord(tag, msg);
    Log.e(record.first, record.second);
    logToFile(tag, LEVEL_ERROR, record.second);
  }

  public static void debug(String tag, Object... msg) {
    Pair<String, String> record = formatRecord(tag, msg);
    // Debug output goes only to the file, and only in debuggable builds; nothing is printed to
    // logcat.
    if (debugMode) {
      logToFile(tag, LEVEL_DEBUG, record.second);
    }
  }

  public static void warn(String tag, Object... msg) {
    Pair<String, String> record = formatRecord(tag, msg);
    Log.w(record.first, record.second);
    logToFile(tag, "WARN", record.second);
  }

  public static void logToFile(String tag, String level, String msg) {
    if (!isLogReady()) {
      Log.e(TAG, "info init log fail");
      return;
    }
    // The file line uses the tag the caller passed, not the caller tag built by formatRecord, plus
    // the formatted message.
    writeToFile(LogFileUtil.formatLine(tag, level, msg));
  }

  public static void info(String tag, Object... msg) {
    Pair<String, String> record = formatRecord(tag, msg);
    Log.i(record.first, record.second);
    logToFile(tag, LEVEL_INFO, record.second);
  }

  /**
   * Short forms of debug, info and warn that some callers use.
   */
  public static void d(String tag, Object... msg) {
    debug(tag, msg);
  }

  public static void i(String tag, Object... msg) {
    info(tag, msg);
  }

  public static void w(String tag, Object... msg) {
    warn(tag, msg);
  }

  /**
   * A set logFormatter may rewrite both tag and message, and the file receives its message.
   */
  public static Pair<String, String> formatRecord(String tag, Object... msg) {
    String message = formatArgs(msg);
    String newTag = buildCallerTag(tag);
    if (logFormatter == null) {
      return new Pair<>(newTag, message);
    }
    return logFormatter.format(newTag, message);
  }

  public static String buildCallerTag(String tag) {
    if (tag == null) {
      tag = "TAG";
    }
    // The first AppLogger frame marks the logger; the first non-AppLogger frame after it is taken
    // as the caller.
    StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
    String fileName = "";
    int number = 0;
    boolean findLogClass = false;
    for (StackTraceElement traceElement : traceElements) {
      String className = traceElement.getClassName();
      // If any frame reached before the caller has no file name, the whole tag becomes "".
      if (traceElement.getFileName() == null) {
        return "";
      }
      if (AppLogger.class.getName().equals(className)) {
        findLogClass = true;
      }
      if (!AppLogger.class.getName().equals(className) && findLogClass) {
        fileName = traceElement.getFileName().replace(".java", "");
        number = traceElement.getLineNumber();
        break;
      }

    }
    // The caller's file name is prepended unless the tag already contains it; when no caller is
    // found, the name is empty and the line is 0.
    if (!tag.contains(fileName)) {
      tag = fileName + " " + tag;
    }
    return String.format(Locale.ENGLISH, "%-20s:%4d", tag, number);
  }
}
