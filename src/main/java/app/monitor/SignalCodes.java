/*
 * Holds a flat set of named integer signal codes with no behaviour. Each name spells out its own
 * value, so a changed value also needs a new name. The constants are not ordered by value, and
 * blank lines split them into groups.
 */
package app.monitor;

/**
 * Declares only static constants, so nothing is gained by creating an instance, although the
 * implicit public constructor allows it.
 */
public class SignalCodes {
    /**
     * These are compile-time constants, inlined into every class that reads them, so changing one
     * takes effect only after those classes are recompiled.
     */
    public static final int CODE_60001 = 60001;
    public static final int CODE_12011 = 12011;
    public static final int CODE_11142 = 11142;
    public static final int CODE_12015 = 12015;
    public static final int CODE_11028 = 11028;
    public static final int CODE_12023 = 12023;

    public static final int CODE_11307 = 11307;
    public static final int CODE_60050 = 60050;
    public static final int CODE_11309 = 11309;
    public static final int CODE_60008 = 60008;
    public static final int CODE_11029 = 11029;
    public static final int CODE_60085 = 60085;
    public static final int CODE_11030 = 11030;
    public static final int CODE_19030 = 19030;
    public static final int CODE_11306 = 11306;
    public static final int CODE_12087 = 12087;
    public static final int CODE_11352 = 11352;
    public static final int CODE_11305 = 11305;
    public static final int CODE_11062 = 11062;
    public static final int CODE_12084 = 12084;
    public static final int CODE_11353 = 11353;
    public static final int CODE_14009 = 14009;
    public static final int CODE_11072 = 11072;
    public static final int CODE_11339 = 11339;
    public static final int CODE_11074 = 11074;
    public static final int CODE_13009 = 13009;
    public static final int CODE_11076 = 11076;
    public static final int CODE_11149 = 11149;
    public static final int CODE_12019 = 12019;
    /**
     * Holds the same value as CODE_11062. The two are equal in any comparison, and they can't both
     * be case labels in one switch.
     */
    public static final int CODE_11062_ALT = 11062;
    public static final int CODE_12107 = 12107;
    public static final int CODE_14012 = 14012;
    public static final int CODE_12022 = 12022;
    public static final int CODE_14013 = 14013;
    public static final int CODE_11091 = 11091;
    public static final int CODE_11308 = 11308;
    public static final int CODE_11079 = 11079;
    public static final int CODE_12077 = 12077;
    public static final int CODE_11082 = 11082;
    public static final int CODE_11048 = 11048;
    public static final int CODE_11085 = 11085;
    public static final int CODE_11052 = 11052;
    public static final int CODE_11088 = 11088;
    public static final int CODE_12012 = 12012;
    public static final int CODE_11344 = 11344;
    public static final int CODE_12016 = 12016;
    public static final int CODE_12036 = 12036;
    public static final int CODE_12020 = 12020;
    public static final int CODE_12037 = 12037;
    public static final int CODE_12021 = 12021;
    public static final int CODE_12038 = 12038;
    public static final int CODE_12013 = 12013;

    public static final int CODE_12039 = 12039;
    public static final int CODE_12086 = 12086;
    public static final int CODE_12040 = 12040;
    public static final int CODE_12008 = 12008;
    public static final int CODE_14014 = 14014;
    public static final int CODE_12010 = 12010;
    public static final int CODE_16720 = 16720;
    public static final int CODE_11051 = 11051;
    public static final int CODE_45732 = 45732;
    public static final int CODE_11053 = 11053;
    public static final int CODE_11160 = 11160;
    public static final int CODE_11041 = 11041;
    public static final int CODE_11365 = 11365;
    public static final int CODE_11044 = 11044;
    public static final int CODE_19011 = 19011;
    public static final int CODE_11373 = 11373;
    public static final int CODE_11169 = 11169;
    public static final int CODE_11374 = 11374;
    public static final int CODE_19091 = 19091;
    public static final int CODE_13005 = 13005;
    public static final int CODE_11157 = 11157;
    public static final int CODE_13001 = 13001;
    public static final int CODE_11375 = 11375;
    public static final int CODE_11342 = 11342;
    public static final int CODE_11320 = 11320;
    public static final int CODE_11351 = 11351;
    public static final int CODE_11047 = 11047;
    public static final int CODE_12002 = 12002;
    public static final int CODE_13004 = 13004;
    public static final int CODE_11043 = 11043;
    public static final int CODE_12090 = 12090;
    public static final int CODE_11034 = 11034;
    public static final int CODE_13078 = 13078;
    public static final int CODE_11037 = 11037;
    public static final int CODE_13171 = 13171;
    public static final int CODE_60086 = 60086;
    public static final int CODE_60055 = 60055;
    public static final int CODE_42162 = 42162;
    public static final int CODE_60052 = 60052;
    public static final int CODE_60004 = 60004;
    public static final int CODE_13402 = 13402;
    public static final int CODE_13422 = 13422;
    public static final int CODE_13021 = 13021;
    public static final int CODE_19009 = 19009;
    public static final int CODE_13014 = 13014;

    public static final int CODE_13059 = 13059;
    public static final int CODE_13062 = 13062;
    public static final int CODE_60080 = 60080;
    public static final int CODE_13139 = 13139;
    public static final int CODE_11313 = 11313;
    public static final int CODE_13123 = 13123;
    public static final int CODE_13155 = 13155;
    public static final int CODE_11036 = 11036;
    public static final int CODE_60060 = 60060;
    public static final int CODE_60084 = 60084;
    public static final int CODE_13026 = 13026;
    public static final int CODE_13016 = 13016;
    public static final int CODE_11315 = 11315;
    public static final int CODE_11329 = 11329;
    public static final int CODE_11336 = 11336;
    public static final int CODE_11334 = 11334;
    public static final int CODE_11335 = 11335;
    public static final int CODE_12078 = 12078;
    public static final int CODE_12050 = 12050;
    public static final int CODE_12058 = 12058;
    public static final int CODE_12057 = 12057;
    public static final int CODE_12062 = 12062;
    public static final int CODE_12063 = 12063;
    public static final int CODE_12032 = 12032;
    public static final int CODE_12028 = 12028;
    public static final int CODE_12075 = 12075;
}
