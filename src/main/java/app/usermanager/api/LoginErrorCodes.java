package app.usermanager.api;

/**
 * 错误码
 */
public class LoginErrorCodes {

    /**
     * Values equal the same-named ErrorCodes constants, -11 to -14.
     */
    public static final int ERROR_CODE_11 = -11;

    public static final int ERROR_CODE_12 = -12;

    public static final int ERROR_CODE_13 = -13;

    public static final int ERROR_CODE_14 = -14;
}
