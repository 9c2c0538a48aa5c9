/*
 * Holds a flat set of int codes whose names spell each value in hexadecimal, packed as three
 * bytes: a group byte, then two more bytes. The groups shown are 0x01, 0x02 and 0x03, and one name
 * holds a negative value outside that layout. The fields are compile-time constants, so Java
 * inlines them into every class that uses them; a changed value only takes effect once those
 * classes are recompiled. Declaration order is interleaved across groups and means nothing.
 */
package app.modbus.bytes;

/**
 * 信号请求码, 名称中为其十六进制值.
 */
public class SignalRequest {
    /**
     * 0x020200 is 2 × 65536 + 2 × 256 + 0 = 131584. ByteConverter.intToBytes turns it into 00 02
     * 02 00, and ByteConverter.bytesToInt4 turns those four bytes back into 131584.
     */
    public static final int CODE_020200 = 131584;
    /**
     * Zero is all three bytes clear. ByteConverter.isAllZero reports true for the four bytes that
     * intToBytes makes from it.
     */
    public static final int CODE_000000 = 0;
    public static final int CODE_020201 = 131585;
    /**
     * Codes in group 0x01 lie from 65536 to 131071. Here 0x010001 is 65536 + 0 + 1 = 65537.
     */
    public static final int CODE_010001 = 65537;
    public static final int CODE_020202 = 131586;
    public static final int CODE_010002 = 65538;
    public static final int CODE_020203 = 131587;
    public static final int CODE_010101 = 65793;
    public static final int CODE_020204 = 131588;
    public static final int CODE_010102 = 65794;
    public static final int CODE_020205 = 131589;
    public static final int CODE_010103 = 65795;
    public static final int CODE_020206 = 131590;
    public static final int CODE_010104 = 65796;
    public static final int CODE_020207 = 131591;
    public static final int CODE_010105 = 65797;
    public static final int CODE_020208 = 131592;
    public static final int CODE_010106 = 65798;
    public static final int CODE_020209 = 131593;
    public static final int CODE_010107 = 65799;
    public static final int CODE_02020A = 131594;
    public static final int CODE_010108 = 65800;
    public static final int CODE_02020B = 131595;
    /**
     * The middle byte is 0x03, so the value is 65536 + 3 × 256 + 1 = 66305.
     */
    public static final int CODE_010301 = 66305;
    /**
     * Codes in group 0x03 start at 3 × 65536 = 196608; this one adds 1 to give 196609.
     */
    public static final int CODE_030001 = 196609;
    public static final int CODE_010302 = 66306;
    public static final int CODE_030002 = 196610;
    public static final int CODE_010303 = 66307;
    public static final int CODE_030003 = 196611;
    public static final int CODE_010304 = 66308;
    public static final int CODE_030004 = 196612;
    /**
     * 0x020001 is 131072 + 0 + 1 = 131073, below every 0x0201 and 0x0202 code in value, even
     * though it is declared later.
     */
    public static final int CODE_020001 = 131073;
    public static final int CODE_030005 = 196613;
    public static final int CODE_020100 = 131328;
    public static final int CODE_030006 = 196614;
    public static final int CODE_020101 = 131329;
    public static final int CODE_030007 = 196615;
    public static final int CODE_020102 = 131330;
    public static final int CODE_030008 = 196616;
    public static final int CODE_020103 = 131331;
    public static final int CODE_030009 = 196617;
    public static final int CODE_020104 = 131332;
    public static final int CODE_03000A = 196618;
    public static final int CODE_020105 = 131333;
    public static final int CODE_030100 = 196864;
    public static final int CODE_020106 = 131334;
    public static final int CODE_030101 = 196865;
    public static final int CODE_020107 = 131335;
    public static final int CODE_030102 = 196866;
    public static final int CODE_020108 = 131336;
    public static final int CODE_030103 = 196867;
    public static final int CODE_020109 = 131337;
    public static final int CODE_030104 = 196868;
    public static final int CODE_030105 = 196869;
    public static final int CODE_030106 = 196870;
    public static final int CODE_030107 = 196871;
    public static final int CODE_030108 = 196872;
    public static final int CODE_030109 = 196873;
    public static final int CODE_03010A = 196874;
    public static final int CODE_03010B = 196875;
    public static final int CODE_03010C = 196876;
    public static final int CODE_03010D = 196877;
    public static final int CODE_03010E = 196878;
    /**
     * Hex letters count on from 9, so 0x03010E is 196878 and 0x030110 is 196608 + 256 + 16 =
     * 196880.
     */
    public static final int CODE_030110 = 196880;
    public static final int CODE_030111 = 196881;
    public static final int CODE_030112 = 196882;
    public static final int CODE_030113 = 196883;
    public static final int CODE_030114 = 196884;
    public static final int CODE_030115 = 196885;
    public static final int CODE_030116 = 196886;
    public static final int CODE_030117 = 196887;
    public static final int CODE_030118 = 196888;
    public static final int CODE_030119 = 196889;
    public static final int CODE_03011A = 196890;
    public static final int CODE_03011B = 196891;
    public static final int CODE_03011C = 196892;
    public static final int CODE_03011D = 196893;
    public static final int CODE_03011E = 196894;
    public static final int CODE_03011F = 196895;
    /**
     * 0x030610 is 196608 + 6 × 256 + 16 = 198160.
     */
    public static final int CODE_030610 = 198160;
    public static final int CODE_031308 = 201480;
    public static final int CODE_030120 = 196896;
    public static final int CODE_030611 = 198161;
    public static final int CODE_031309 = 201481;
    public static final int CODE_030121 = 196897;
    public static final int CODE_030612 = 198162;
    public static final int CODE_031400 = 201728;
    public static final int CODE_030122 = 196898;
    public static final int CODE_030615 = 198165;
    public static final int CODE_031401 = 201729;
    public static final int CODE_030200 = 197120;
    public static final int CODE_030616 = 198166;
    public static final int CODE_031500 = 201984;
    public static final int CODE_030300 = 197376;
    public static final int CODE_030617 = 198167;
    public static final int CODE_031501 = 201985;
    public static final int CODE_030301 = 197377;
    public static final int CODE_030618 = 198168;
    public static final int CODE_031502 = 201986;
    public static final int CODE_030302 = 197378;
    public static final int CODE_030619 = 198169;
    public static final int CODE_031503 = 201987;
    public static final int CODE_030303 = 197379;
    public static final int CODE_03061A = 198170;
    /**
     * 0x032000 has middle byte 0x20, worth 32 × 256 = 8192, so the value is 196608 + 8192 =
     * 204800.
     */
    public static final int CODE_032000 = 204800;
    public static final int CODE_030304 = 197380;
    public static final int CODE_03061B = 198171;
    public static final int CODE_032001 = 204801;
    public static final int CODE_030305 = 197381;
    public static final int CODE_03061C = 198172;
    public static final int CODE_032002 = 204802;
    public static final int CODE_030306 = 197382;
    public static final int CODE_03061D = 198173;
    public static final int CODE_032003 = 204803;
    public static final int CODE_030307 = 197383;
    public static final int CODE_03061E = 198174;
    public static final int CODE_032004 = 204804;
    public static final int CODE_030308 = 197384;
    public static final int CODE_03061F = 198175;
    public static final int CODE_032005 = 204805;
    /**
     * Low byte 0x10 is 16, not 10, so this value is 197392, eight above 0x030308 at 197384.
     */
    public static final int CODE_030310 = 197392;
    public static final int CODE_030620 = 198176;
    public static final int CODE_032006 = 204806;
    public static final int CODE_030311 = 197393;
    public static final int CODE_030621 = 198177;
    public static final int CODE_032007 = 204807;
    public static final int CODE_030312 = 197394;
    public static final int CODE_030622 = 198178;
    public static final int CODE_032100 = 205056;
    public static final int CODE_030313 = 197395;
    public static final int CODE_030623 = 198179;
    public static final int CODE_032101 = 205057;
    public static final int CODE_030314 = 197396;
    public static final int CODE_030624 = 198180;
    /**
     * Unlike the rest, the name gives the decimal value. -128 is the smallest byte value, so
     * (byte) -128 holds it exactly. ByteConverter.intToBytes gives FF FF FF 80 for it.
     */
    public static final int CODE_MINUS_128 = -128;
    public static final int CODE_030315 = 197397;
    public static final int CODE_030625 = 198181;
    public static final int CODE_033101 = 209153;
    public static final int CODE_030316 = 197398;
    public static final int CODE_030626 = 198182;
    public static final int CODE_033102 = 209154;
    public static final int CODE_030317 = 197399;
    public static final int CODE_030627 = 198183;
    public static final int CODE_033104 = 209156;
    public static final int CODE_030318 = 197400;
    public static final int CODE_030628 = 198184;
    public static final int CODE_033105 = 209157;
    public static final int CODE_030319 = 197401;
    public static final int CODE_030629 = 198185;
    /**
     * This holds 209160, the same value as CODE_033108. The two names are equal in every
     * comparison, and both cannot be case labels in one switch, where Java rejects the duplicate.
     */
    public static final int CODE_033108_ALT = 209160;
    public static final int CODE_030320 = 197408;
    public static final int CODE_03062A = 198186;
    public static final int CODE_033106 = 209158;
    public static final int CODE_030321 = 197409;
    public static final int CODE_03062F = 198191;
    public static final int CODE_033107 = 209159;
    public static final int CODE_030322 = 197410;
    /**
     * Middle byte 0x0A is 10, so the value is 196608 + 2560 + 1 = 199169.
     */
    public static final int CODE_030A01 = 199169;
    /**
     * 0x033108 is 196608 + 49 × 256 + 8 = 209160.
     */
    public static final int CODE_033108 = 209160;
    /**
     * Low byte 0x1A is 26, so 0x03031A is 196608 + 768 + 26 = 197402. That lies between 0x030319
     * at 197401 and 0x030320 at 197408.
     */
    public static final int CODE_03031A = 197402;
    public static final int CODE_030A02 = 199170;
    public static final int CODE_033109 = 209161;
    public static final int CODE_030400 = 197632;
    public static final int CODE_030B00 = 199424;
    public static final int CODE_033110 = 209168;
    public static final int CODE_030401 = 197633;
    public static final int CODE_030B01 = 199425;
    public static final int CODE_033111 = 209169;
    public static final int CODE_030402 = 197634;
    public static final int CODE_030B02 = 199426;
    public static final int CODE_030403 = 197635;
    public static final int CODE_030B03 = 199427;
    public static final int CODE_030404 = 197636;
    /**
     * 0x031000 has middle byte 0x10, worth 4096, so the value is 196608 + 4096 = 200704.
     */
    public static final int CODE_031000 = 200704;
    public static final int CODE_030405 = 197637;
    public static final int CODE_031001 = 200705;
    public static final int CODE_030406 = 197638;
    public static final int CODE_031002 = 200706;
    public static final int CODE_030407 = 197639;
    public static final int CODE_031003 = 200707;
    public static final int CODE_030408 = 197640;
    public static final int CODE_031004 = 200708;
    public static final int CODE_030409 = 197641;
    public static final int CODE_031005 = 200709;
    public static final int CODE_03040A = 197642;
    public static final int CODE_031100 = 200960;
    public static final int CODE_03040B = 197643;
    public static final int CODE_031101 = 200961;
    public static final int CODE_03040C = 197644;
    public static final int CODE_031102 = 200962;
    public static final int CODE_03040D = 197645;
    public static final int CODE_031103 = 200963;
    public static final int CODE_030600 = 198144;
    public static final int CODE_031104 = 200964;
    public static final int CODE_030601 = 198145;
    public static final int CODE_031105 = 200965;
    public static final int CODE_030602 = 198146;
    /**
     * 0x031300 is 196608 + 19 × 256 = 201472. The 0x0313 codes run up to 0x031309 at 201481.
     */
    public static final int CODE_031300 = 201472;
    public static final int CODE_030603 = 198147;
    public static final int CODE_031301 = 201473;
    public static final int CODE_030604 = 198148;
    public static final int CODE_031302 = 201474;
    public static final int CODE_030605 = 198149;
    public static final int CODE_031303 = 201475;
    public static final int CODE_030606 = 198150;
    public static final int CODE_031304 = 201476;
    public static final int CODE_030607 = 198151;
    public static final int CODE_031305 = 201477;
    public static final int CODE_030608 = 198152;
    public static final int CODE_031306 = 201478;
    public static final int CODE_030609 = 198153;
    /**
     * 0x031307 is 196608 + 4864 + 7 = 201479. ByteConverter.bytesToInt4 rebuilds it from the bytes
     * 00 03 13 07.
     */
    public static final int CODE_031307 = 201479;
}
