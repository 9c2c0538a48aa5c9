/*
 * Holds shared protocol constants: two device states, read and write operation codes, three string
 * keys, and signal ids written as lowercase "0x" hex strings, several of them paired with a
 * decimal string of the same number. A paired id must be compared in the form it arrives in, since
 * "0x203f" and "8255" never compare equal as strings.
 */
package app.device.signal;

/**
 * 信号常量定义
 *
 */
public class SignalConstants {
    /**
     * 设备状态 0空闲
     */
    public static final int STATE_IDLE = 0;
    /**
     * 设备状态 1忙
     */
    public static final int STATE_BUSY = 1;
    /**
     * 信号读取
     */
    public static final int SIGNAL_READ = 0x01;
    /**
     * 信号写
     */
    public static final int SIGNAL_WRITE = 0x02;
    public static final String PORT = "port";
    public static final String IP_ADDR = "ipAddr";
    public static final String DOMAIN_NAME = "domainName";
    public static final String SIGNAL_203F = "0x203f";
    public static final String SIGNAL_2088 = "0x2088";
    public static final String SIGNAL_2091 = "0x2091";
    public static final String SIGNAL_2092 = "0x2092";
    public static final String SIGNAL_20AA = "0x20aa";
    public static final String SIGNAL_204F = "0x204f";
    public static final String SIGNAL_2087 = "0x2087";
    public static final String SIGNAL_2089 = "0x2089";
    public static final String SIGNAL_2090 = "0x2090";
    public static final String SIGNAL_20A9 = "0x20a9";
    /**
     * 0x5028 的十进制形式
     */
    public static final String ID_5028_DEC = "20520";
    public static final String ID_5028_HEX = "0x5028";
    /**
     * 0xb242 的十进制形式
     */
    public static final String ID_B242_DEC = "45634";
    /**
     * Same string as the typeId of DeviceType.CHARGE_HOST_CONTROLLER.
     */
    public static final String ID_B242_HEX = "0xb242";
    /**
     * 0x1004 的十进制形式
     */
    public static final String ID_1004_DEC = "4100";
    public static final String ID_1004_HEX = "0x1004";
    /**
     * 0x202f 的十进制形式
     */
    public static final String ID_202F_DEC = "8239";
    public static final String ID_202F_HEX = "0x202f";
    /**
     * 0x203f 的十进制形式
     */
    public static final String ID_203F_DEC = "8255";
    /**
     * Same string as SIGNAL_203F, so the two constants compare equal and either can be used for
     * the same match.
     */
    public static final String ID_203F_HEX = "0x203f";
    public static final String ID_2001_HEX = "0x2001";
    public static final String SIGNAL_2002 = "0x2002";
    public static final String SIGNAL_2003 = "0x2003";
    public static final String SIGNAL_2008 = "0x2008";
    public static final String SIGNAL_2021 = "0x2021";
    public static final String SIGNAL_2022 = "0x2022";
    public static final String SIGNAL_2023 = "0x2023";
    public static final String SIGNAL_203A = "0x203a";
    public static final String SIGNAL_2042 = "0x2042";
    public static final String SIGNAL_1021 = "0x1021";
    public static final String SIGNAL_1016 = "0x1016";
    /**
     * 0x2001 的十进制形式
     */
    public static final String ID_2001_DEC = "8193";
    public static final String SIGNAL_2093 = "0x2093";
}
