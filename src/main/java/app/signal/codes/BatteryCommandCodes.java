/*
 * Integer and string code constants. Each int name repeats its hex literal in decimal, for example
 * CODE_8448 is 0x2100, and CODE_STRING_1 equals SettingCodes.CODE_STRING_3.
 */
package app.signal.codes;

/**
 * 命令代码常量类
 */
public class BatteryCommandCodes {
    public static final int CODE_8448 = 0x2100;

    public static final int CODE_8449 = 0x2101;

    public static final int CODE_8450 = 0x2102;

    public static final int CODE_8451 = 0x2103;

    public static final int CODE_8452 = 0x2104;

    public static final int CODE_8453 = 0x2105;

    public static final int CODE_8454 = 0x2106;

    public static final int CODE_8457 = 0x2109;

    public static final int CODE_8528 = 0x2150;

    public static final String CODE_STRING_1 = "0xB20A";
}
