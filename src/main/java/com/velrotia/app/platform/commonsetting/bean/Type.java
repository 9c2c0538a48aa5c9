/*
 * Lists the item and input types a setting can take and resolves a type from its text name,
 * ignoring case.
 */
package com.velrotia.app.platform.commonsetting.bean;

import com.velrotia.app.base.util.StringUtils;

public enum Type {
    SECTION,
    ITEM,
    UBYTE,
    BYTE,
    USHORT,
    SHORT,
    UINT,
    INT,
    ENUM,
    FLOAT,
    TIME,
    STRING,
    IPV4,
    BCD,
    IPV6,
    SHORT_DATE_TIME,
    DATE,
    DATE_TIME,
    DOUBLE,
    LONG,
    TIME_HM,
    PASSWORD,
    BINARY,
    IMAGE,
    BASE64,
    GROUP,
    GROUP_HEADER,
    UNKNOWN,
    GROUP1,
    GROUP2,
    /**
     * 开关类型
     */
    SWITCH,
    /**
     * 巡检项数据类型
     */
    GROUP_ITEM,
    /**
     * 无明文密码输入框类型
     */
    PWD,

    TITLE,

    CARD_LIST,

    FUNCTION,

    USER,

    DEVICE;

    /**
     * A null/empty name or an unknown name gives STRING, so "ipv4" resolves to IPV4 and "foo" to
     * STRING.
     */
    public static Type getTypeById(String dataType) {
        if (StringUtils.isEmptySting(dataType)) {
            return STRING;
        }
        for (final Type type : Type.values()) {
            if (type.toString().equalsIgnoreCase(dataType)) {
                return type;
            }
        }
        return STRING;
    }


    /**
     * Returns the constant's position in declaration order, so reordering the constants changes
     * these ids. No match gives 0, the same id as SECTION.
     */
    public static int getTypeId(String dataType) {
        if (StringUtils.isEmptySting(dataType)) {
            return 0;
        }
        for (int i = 0; i < Type.values().length; i++) {
            if (Type.values()[i].toString().equalsIgnoreCase(dataType)) {
                return i;
            }
        }
        return 0;
    }
}
