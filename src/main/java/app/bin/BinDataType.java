/*
 * Maps BIN protocol data type names to one-byte type codes and sorts codes into date/time and
 * numeric groups. Callers work with the raw byte, not the enum constant.
 */
package app.bin;

import com.velrotia.app.base.util.StringUtils;

import app.log.AppLogger;

public enum BinDataType {
    UINT8((byte) 0x00), INT8((byte) 0x01), UINT16((byte) 0x02), INT16((byte) 0x03), UINT32((byte) 0x04), INT32(
            (byte) 0x05), ENUM((byte) 0x06), FLOAT((byte) 0x07), TIME((byte) 0x08), STRING((byte) 0x09), IP(
            (byte) 0x0a), BCD((byte) 0x0b), IPV6((byte) 0x0c), DTSHORT((byte) 0x0d), DATE((byte) 0x0e), DTFULL(
            (byte) 0x0f), DOUBLE((byte) 0x10), LONG((byte) 0x11), BYTE((byte) 0x12), HM((byte) 0x13), ENUM8((byte) 0x14),
    /**
     * MEMORY reuses STRING's code 0x09, so the two cannot be told apart once reduced to a byte.
     */
    ENUM16((byte) 0x15), MEMORY(STRING.typeCode);

    public final byte typeCode;

    BinDataType(byte typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * Names are matched against constant names ignoring case, so "uint16" gives 0x02. An empty or
     * unknown name is logged and yields STRING's code 0x09 instead of failing.
     */
    public static byte getTypeCodeByName(String name) {
        if (StringUtils.isEmptySting(name)) {
            AppLogger.error("BinDataType", "getDataTypeByString dataType is empty");
            return STRING.typeCode;
        }
        for (BinDataType type : BinDataType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type.getTypeCode();
            }
        }
        AppLogger.error("BinDataType", "getDataTypeByString dateType " + name);
        return STRING.typeCode;
    }

    /**
     *判断数据类型是否是时间类型
     *
     * @param type 数据类型的类型编码
     * @return 是否是时间类型
     */
    public static boolean isDateTimeType(byte type) {
        boolean isDateType = true;
        if (type != DATE.getTypeCode() && type != DTSHORT.getTypeCode() && type != DTFULL.getTypeCode()) {
            isDateType = false;
        }
        boolean isTimeType = true;
        if (type != TIME.getTypeCode() && type != HM.getTypeCode()) {
            isTimeType = false;
        }
        return isDateType || isTimeType;
    }

    /**
     * 判断数据类型是否是数值类型（整数、浮点、长整数）
     *
     * @param type 数据类型的类型编码
     * @return 是否是数值类型
     */
    public static boolean isNumericType(byte type) {
        // Exactly nine codes count as numeric. ENUM, ENUM8, ENUM16, BCD and BYTE do not, although
        // they hold integers.
        for (BinDataType numeric : new BinDataType[]{UINT8, INT8, UINT16, INT16, UINT32, INT32, FLOAT, DOUBLE, LONG}) {
            if (numeric.typeCode == type) {
                return true;
            }
        }
        return false;
    }

    public byte getTypeCode() {
        return typeCode;
    }
}
