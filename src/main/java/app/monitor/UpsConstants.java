/*
 * Shared constants for the UPS module. They cover capacity and voltage labels, a default user name
 * and flag, a timeout, preference and state keys, a default info file name and numeric signal
 * codes. The timeout works out to 10 * 1000 = 10000 ms, and the minimum byte value to -(1 << 7) =
 * -128.
 */
package app.monitor;

/**
 * 常量类
 *
 */
public class UpsConstants {
    public static final String DEFAULT_USER_NAME = "admin";

    /**
     * Capacity labels are plain text that includes the "K" suffix.
     */
    public static final String CAPACITY_2K = "2K";

    public static final String CAPACITY_3K = "3K";

    public static final String CAPACITY_15K = "15K";

    public static final String CAPACITY_20K = "20K";

    public static final String VOLTAGE_240V = "240V";

    public static final int DEFAULT_FLAG = 1;

    /**
     * 最小的字节值
     */
    public static final int MIN_BYTE_VALUE = -(1 << 7);

    /**
     * 默认超时间，单位毫秒
     */
    public static final int DEFAULT_TIMEOUT_MS = 10 * 1000;

    /**
     * 是否为快速设置 key
     */
    public static final String QUICK_SET_FLAG_KEY = "is_from_quick_set";

    /**
     * ups 默认信息数据文件名
     */
    public static final String DEFAULT_INFO_FILE_NAME = "ups_default_info.json";

    public static final String ONLINE_STATE_KEY = "ups_online_state";

    /**
     * Each signal code's name repeats its own value, so a changed value needs a new name to stay
     * accurate.
     */
    public static final int SIGNAL_CODE_60081 = 60081;

    public static final int SIGNAL_CODE_60083 = 60083;

    public static final int SIGNAL_CODE_13023 = 13023;

    public static final int SIGNAL_CODE_13404 = 13404;

    public static final int SIGNAL_CODE_13406 = 13406;

    public static final int SIGNAL_CODE_13510 = 13510;

    public static final int SIGNAL_CODE_13530 = 13530;

    public static final int SIGNAL_CODE_13425 = 13425;

    public static final int SIGNAL_CODE_13441 = 13441;

    public static final int SIGNAL_CODE_13443 = 13443;

    public static final int SIGNAL_CODE_13459 = 13459;

    public static final int SIGNAL_CODE_40164 = 40164;
}
