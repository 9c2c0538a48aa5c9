/*
 * Enumerates signal data types, each with an integer code. Lookup maps by code and by constant
 * name are filled once when the enum loads. fromCode, fromName and fromSigDataType each fall back
 * to UNKNOWN instead of returning null. fromSigDataType reads a separate set of string codes that
 * does not follow the enum's own numbering.
 */
package com.velrotia.app.platform.signalmanager;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 信号数据类型
 *
 */
public enum SignalDataType {
    /**
     * 数据是int类型
     */
    INT(0),
    /**
     * 数据是float类型
     */
    FLOAT(1),
    /**
     * 数据是enum类型
     */
    ENUM(2),
    /**
     * 数据是switch类型
     */
    SWITCH(3),
    /**
     * 数据是string类型
     */
    STRING(4),
    /**
     * 数据是uint类型
     */
    UINT(5),
    /**
     * 数据是password类型
     */
    PASSWORD(6),
    /**
     * 数据是IP类型
     */
    IP(7),
    /**
     * 数据是Time类型
     */
    TIME(8),
    /**
     * 数据是Date类型
     */
    DATE(9),
    /**
     * 数据是dtshort类型
     */
    DTSHORT(10),
    /**
     * 数据是uint32类型
     */
    UINT32(11),
    /**
     * 无效信号
     */
    UNKNOWN(-1);

    /**
     * 数据异常
     */
    public static final String ABNORMAL_VALUE = "N/A";

    /**
     * 数据为空
     */
    public static final String EMPTY_VALUE = "";

    /**
     * 数据类型对应的code码
     */
    public static Map<Integer, SignalDataType> CODE_MAP = new HashMap<>(values().length);

    /**
     * 数据类型对应的枚举名
     */
    public static Map<String, SignalDataType> NAME_MAP = new HashMap<>(values().length);

    static {
        // Runs after all constants exist, so values() is complete here. Each code is distinct, so
        // no CODE_MAP entry is overwritten.
        for (SignalDataType signalDataType : values()) {
            CODE_MAP.put(signalDataType.code, signalDataType);
            NAME_MAP.put(signalDataType.name(), signalDataType);
        }
    }

    public int code;

    SignalDataType(int in) {
        code = in;
    }

    /**
     * 根据数据类型代码获取数据类型
     *
     * @param code 数据类型代码
     * @return 数据类型
     */
    public static SignalDataType fromCode(int code) {
        // An unmapped code such as 99 gives UNKNOWN, while -1 gives UNKNOWN through its own map
        // entry.
        SignalDataType signalDataType = CODE_MAP.get(code);
        if (signalDataType == null) {
            return UNKNOWN;
        }
        return signalDataType;
    }

    /**
     * 根据数据类型名字获取数据类型
     *
     * @param type 数据类型名字
     * @return 数据类型
     */
    public static SignalDataType fromName(String type) {
        // Upper-casing with Locale.ENGLISH makes the lookup case-insensitive, so "float" and
        // "Float" both give FLOAT. type must be non-null, because toUpperCase is called on it
        // directly.
        SignalDataType signalDataType = NAME_MAP.get(type.toUpperCase(Locale.ENGLISH));
        if (signalDataType == null) {
            return UNKNOWN;
        }
        return signalDataType;
    }

    /**
     * fromSigDataType
     *
     * @param sigDataType sigDataType
     * @return SignalDataType
     */
    public static SignalDataType fromSigDataType(@Nullable String sigDataType) {
        if (sigDataType == null) {
            return UNKNOWN;
        }
        // These strings are independent of the code field. For example, "5" gives INT, whose own
        // code is 0, while fromCode(5) gives UINT. Any string not listed here gives UNKNOWN.
        switch (sigDataType) {
            case "5":
                return INT;
            case "8":
                return FLOAT;
            case "255":
                return STRING;
            case "0":
                return ENUM;
            case "10":
                return DATE;
            case "13":
                return IP;
            default:
                return UNKNOWN;
        }
    }

    /**
     * getAllTypes
     *
     * @return SignalDataType
     */
    @SuppressWarnings("PMD.MethodReturnsInternalArray")
    public static SignalDataType[] getAllTypes() {
        return new SignalDataType[]{INT, FLOAT, ENUM, SWITCH, STRING, UINT, PASSWORD, IP, TIME, DATE, DTSHORT, UINT32,
                UNKNOWN
        };
    }

    /**
     * getCode
     *
     * @return int
     */
    public int getCode() {
        return this.code;
    }
}
