/*
 * Holds int constants, each named after the hexadecimal value it stores. CODE_0x11 and
 * CODE_0x11_ALT both equal 0x11. A comparison against either gives the same result, and the two
 * cannot both be case labels in one switch.
 */
package app.modbus3;

public class ModbusCodes {
    public static final int CODE_0xAD = 0xAD;
    public static final int CODE_0xA1 = 0xA1;
    public static final int CODE_0xA2 = 0xA2;
    public static final int CODE_0x43 = 0x43;
    public static final int CODE_0x46 = 0x46;
    public static final int CODE_0x99 = 0x99;
    public static final int CODE_0xA3 = 0xA3;
    public static final int CODE_0x11 = 0x11;
    public static final int CODE_0x81 = 0x81;
    public static final int CODE_0x10 = 0x10;
    public static final int CODE_0x11_ALT = 0x11;
    public static final int CODE_0x55 = 0x55;
    public static final int CODE_0x56 = 0x56;
    public static final int CODE_0x57 = 0x57;
    public static final int CODE_0x58 = 0x58;
    public static final int CODE_0x20 = 0x20;
    public static final int CODE_0x62 = 0x62;
    public static final int CODE_0x60 = 0x60;
}
