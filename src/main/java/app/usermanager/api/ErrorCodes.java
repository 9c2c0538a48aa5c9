package app.usermanager.api;

/**
 * 错误码
 */
public class ErrorCodes {
    /**
     * Success is 0 and every error code is negative, equal to the constant's suffix negated; for
     * example ERROR_CODE_151 is -151. Keep new codes in that pattern so the name gives the value.
     */
    public static final int SUCCESS = 0;

    public static final int ERROR_CODE_10 = -10;

    public static final int ERROR_CODE_11 = -11;

    public static final int ERROR_CODE_12 = -12;

    public static final int ERROR_CODE_13 = -13;

    public static final int ERROR_CODE_14 = -14;

    public static final int ERROR_CODE_15 = -15;

    public static final int ERROR_CODE_16 = -16;

    public static final int ERROR_CODE_100 = -100;

    public static final int ERROR_CODE_101 = -101;

    public static final int ERROR_CODE_102 = -102;

    public static final int ERROR_CODE_103 = -103;

    public static final int ERROR_CODE_150 = -150;

    /**
     * 短信验证码错误
     */
    public static final int ERROR_CODE_151 = -151;

    public static final int ERROR_CODE_152 = -152;

    public static final int ERROR_CODE_153 = -153;

    public static final int ERROR_CODE_154 = -154;

    public static final int ERROR_CODE_999 = -999;

    public static final int ERROR_CODE_10000 = -10000;

    public static final int ERROR_CODE_10001 = -10001;
}
