/*
 * Each constant's constructor sets value equal to code and byteLen to two bytes, so every code
 * must fit in 0x0000 to 0xFFFF. The constant's name, not its numeric code, is what tells the
 * 0x0003 and 0x0004 groups apart.
 */
package app.bin.protocol;

/**
 * BIN command codes. CMD_xxxx are the BIN 0x0003 commands and CMD4_xxxx the BIN 0x0004 ones; the
 * name carries the code in hex, and every code travels as two big-endian bytes.
 */
public enum BinCommandCode {
    CMD_0001(0x0001),
    CMD_0002(0x0002),
    CMD_0004(0x0004),
    CMD_0010(0x0010),
    CMD_0011(0x0011),
    CMD_0012(0x0012),
    CMD_0301(0x0301),
    CMD_0304(0x0304),
    CMD_0306(0x0306),
    CMD_0307(0x0307),
    CMD_030D(0x030D),
    CMD_0407(0x0407),
    CMD_040A(0x040A),
    CMD_040E(0x040E),
    CMD_0503(0x0503),
    CMD_0701(0x0701),
    CMD_0B04(0x0B04),
    CMD_0B05(0x0B05),
    CMD_0B06(0x0B06),
    CMD_0B07(0x0B07),
    CMD_0B08(0x0B08),
    CMD_0C00(0x0C00),
    CMD_0F02(0x0F02),
    CMD_0FC0(0x0FC0),
    CMD_0FC1(0x0FC1),
    CMD_0FC2(0x0FC2),
    CMD_0FC5(0x0FC5),
    CMD_0FC8(0x0FC8),
    CMD_0FC9(0x0FC9),
    CMD_0FCA(0x0FCA),
    CMD_4921(0x4921),
    CMD_4922(0x4922),
    CMD_4923(0x4923),
    CMD_4924(0x4924),
    CMD_4926(0x4926),
    CMD_4929(0x4929),
    CMD_4505(0x4505),
    CMD_4506(0x4506),
    CMD_5000(0x5000),
    CMD_5001(0x5001),
    CMD_5002(0x5002),
    CMD_5003(0x5003),
    CMD_5004(0x5004),
    CMD_5005(0x5005),
    CMD_5006(0x5006),
    CMD_5007(0x5007),
    CMD_5008(0x5008),
    CMD_5009(0x5009),
    CMD_500A(0x500A),
    CMD_5011(0x5011),
    CMD_5012(0x5012),
    CMD_5013(0x5013),
    CMD_510F(0x510F),
    CMD_5110(0x5110),
    CMD_F003(0xF003),
    CMD_F004(0xF004),
    CMD_F009(0xF009),
    CMD_F00A(0xF00A),
    CMD_F00B(0xF00B),
    CMD_F00C(0xF00C),
    /**
     * Some codes appear in both groups (0x5007 and 0x5008 as CMD_ and CMD4_), so a lookup by
     * numeric code alone can match two constants.
     */
    CMD4_4001(0x4001),
    CMD4_4002(0x4002),
    CMD4_4003(0x4003),
    CMD4_4010(0x4010),
    CMD4_4011(0x4011),
    CMD4_4012(0x4012),
    CMD4_4014(0x4014),
    CMD4_4016(0x4016),
    CMD4_4019(0x4019),
    CMD4_4306(0x4306),
    CMD4_4307(0x4307),
    CMD4_430D(0x430D),
    CMD4_430E(0x430E),
    CMD4_4407(0x4407),
    CMD4_440A(0x440A),
    CMD4_440E(0x440E),
    CMD4_440F(0x440F),
    CMD4_4706(0x4706),
    CMD4_4707(0x4707),
    CMD4_492A(0x492A),
    CMD4_4C00(0x4C00),
    CMD4_4D00(0x4D00),
    CMD4_500B(0x500B),
    CMD4_500C(0x500C),
    CMD4_500D(0x500D),
    CMD4_500E(0x500E),
    CMD4_500F(0x500F),
    /**
     * Declaration order is not numeric order (this follows 0x500F), so ordinal() cannot stand in
     * for code.
     */
    CMD4_5007(0x5007),
    CMD4_5008(0x5008),
    CMD4_5010(0x5010),
    CMD4_5100(0x5100),
    CMD4_5102(0x5102),
    CMD4_5104(0x5104),
    CMD4_5105(0x5105),
    CMD4_5107(0x5107),
    CMD4_5108(0x5108),
    CMD4_5109(0x5109),
    CMD4_510B(0x510B),
    CMD4_510C(0x510C),
    CMD4_510D(0x510D),
    CMD4_510E(0x510E);

    /**
     * 命令码
     */
    public final int code;

    /**
     * The code as the request builder encodes it.
     */
    public final int value;

    /**
     * 命令码长度
     */
    public final BinLength byteLen;

    /**
     * value copies code unchanged, and LEN_TWO holds even the largest code here, 0xF00C, within
     * two bytes.
     */
    BinCommandCode(int code) {
        this.code = code;
        this.value = code;
        this.byteLen = BinLength.LEN_TWO;
    }
}
