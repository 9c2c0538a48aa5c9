/*
 * Two int code constants, each named by the decimal value of its hex literal.
 */
package app.signal.codes;

/**
 * 通用代码常量类
 * 用于存储系统中使用的通用代码常量
 */
public class CommonCodes {
    public static final int CODE_4097 = 0x1001;

    public static final int CODE_4449 = 0x1161;
}
