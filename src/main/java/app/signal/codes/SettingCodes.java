/*
 * Setting code constants. Each int name spells its hex literal in decimal, for example CODE_8747
 * is 0x222B. Several values also appear elsewhere: CODE_8448 to CODE_8454 and CODE_8457 match
 * BatteryCommandCodes, CODE_4100 matches ParamCodes, and CODE_STRING_3 equals
 * BatteryCommandCodes.CODE_STRING_1.
 */
package app.signal.codes;

/**
 * 系统设置相关代码常量类
 */
public class SettingCodes {
    public static final int CODE_8505 = 0x2139;

    public static final int CODE_8726 = 0x2216;

    public static final int CODE_8736 = 0x2220;

    public static final int CODE_8740 = 0x2224;

    public static final int CODE_8741 = 0x2225;

    public static final int CODE_8742 = 0x2226;

    public static final int CODE_8743 = 0x2227;

    public static final int CODE_8744 = 0x2228;

    public static final int CODE_8745 = 0x2229;

    public static final int CODE_8746 = 0x222A;

    public static final int CODE_8747 = 0x222B;

    public static final int CODE_4100 = 0x1004;

    public static final String CODE_STRING_2 = "0xB209";

    public static final String CODE_STRING_3 = "0xB20A";

    public static final int CODE_8448 = 0x2100;

    public static final int CODE_8449 = 0x2101;

    public static final int CODE_8450 = 0x2102;

    public static final int CODE_8451 = 0x2103;

    public static final int CODE_8452 = 0x2104;

    public static final int CODE_8453 = 0x2105;

    public static final int CODE_8454 = 0x2106;

    /**
     * From here the ints are not in numeric order (CODE_8198 follows CODE_8454), so look them up
     * by name rather than by position.
     */
    public static final int CODE_8198 = 0x2006;

    public static final int CODE_8216 = 0x2018;

    public static final int CODE_8217 = 0x2019;

    public static final int CODE_8224 = 0x2020;

    public static final int CODE_8455 = 0x2107;

    public static final int CODE_8456 = 0x2108;

    public static final int CODE_8457 = 0x2109;

    public static final int CODE_8459 = 0x210B;

    public static final int CODE_8463 = 0x210F;

    public static final int CODE_8494 = 0x212E;

    public static final int CODE_8469 = 0x2115;

    public static final int CODE_8470 = 0x2116;

    public static final int CODE_8512 = 0x2140;

    public static final int CODE_8500 = 0x2134;

    public static final int CODE_8504 = 0x2138;

    public static final int CODE_8227 = 0x2023;

    public static final int CODE_8534 = 0x2156;

    /**
     * Hex text of CODE_8534's value; changing one of this pair without the other makes them
     * disagree.
     */
    public static final String CODE_STRING_1 = "0x2156";
}
