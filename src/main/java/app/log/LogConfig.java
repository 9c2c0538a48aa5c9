/*
 * Limits and defaults used by AppLogger's init checks, with days for retention and megabytes for
 * sizes, plus conversion factors, level texts and file suffixes.
 */
package app.log;

public class LogConfig {

  public static final String LOG_SUFFIX = ".log";
  public static final String ZIP_SUFFIX = ".zip";
  public static final String FILE_PATTERN = "log_*";

  // 配置常量
  public static final int DEFAULT_SAVE_DAYS = 30;
  public static final int MIN_SAVE_DAYS = 7;
  public static final int MAX_SAVE_DAYS = 90;

  public static final float DEFAULT_ALL_SIZE = 12.0f;
  public static final float MIN_ALL_SIZE = 2.0f;
  public static final float MAX_ALL_SIZE = 100.0f;

  public static final float DEFAULT_ONE_SIZE = 2.0f;
  public static final float MIN_ONE_SIZE = 1.0f;

  /**
   * 1024 × 1024 = 1048576; sizes given in megabytes are multiplied by this before being compared
   * with byte lengths.
   */
  public static final long BYTES_PER_MB = 1024 * 1024;
  public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

  public static final String LEVEL_DEBUG_TEXT = "DEBUG";
  public static final String LEVEL_INFO_TEXT = "INFO ";
  public static final String LEVEL_ERROR_TEXT = "ERROR";

  public static final String TXT_SUFFIX = ".txt";
}
