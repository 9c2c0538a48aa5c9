/*
 * One int code named by its decimal value, and one hex-style string code.
 */
package app.signal.codes;

/**
 * 错误代码常量类。
 */
public class ErrorCodes {
    public static final int CODE_8201 = 0x2009;

    public static final String CODE_STRING_1 = "0x800A";
}
