/*
 * Parameter code constants. Each int name is its hex literal in decimal, so CODE_4366 is 0x110E.
 * CODE_4097 and CODE_4100 hold the same values as CommonCodes.CODE_4097 and
 * SettingCodes.CODE_4100.
 */
package app.signal.codes;

/**
 * 参数代码常量类
 */
public class ParamCodes {
    public static final int CODE_4354 = 0x1102;

    public static final int CODE_4097 = 0x1001;

    public static final int CODE_4098 = 0x1002;

    public static final int CODE_4100 = 0x1004;

    public static final int CODE_4110 = 0x100E;

    public static final int CODE_4355 = 0x1103;

    public static final int CODE_4352 = 0x1100;

    public static final int CODE_4353 = 0x1101;

    public static final int CODE_4119 = 0x1017;

    public static final int CODE_4107 = 0x100B;

    public static final int CODE_4108 = 0x100C;

    public static final int CODE_4109 = 0x100D;

    public static final int CODE_4366 = 0x110E;

    /**
     * Text form of CODE_4366 with a lowercase hex digit, so String.equals against "0x110E" would
     * not match it.
     */
    public static final String CODE_STRING_1 = "0x110e";

    public static final int CODE_4373 = 0x1115;

    public static final String CODE_STRING_2 = "0x1115";

    public static final String CODE_STRING_3 = "0x110F";

    public static final String CODE_STRING_4 = "0x1117";

    public static final int CODE_4612 = 0x1204;
}
