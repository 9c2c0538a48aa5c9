/*
 * Holds protocol code strings as public static constants.
 */
package app.codes;

/**
 * 协议代码常量
 */
public class ProtocolCodes {
    public static final String CODE_4133 = "4133";
    public static final String CODE_4132 = "4132";
    public static final String CODE_4106 = "4106";
}
