/*
 * Catalog of value types, each carrying a numeric id, a type name and a byte length, all held as
 * strings. Callers look a type up by its id with findByEnumId and read its length or name through
 * the getters. allValues builds a new array on every call, in the same order as the constants are
 * declared.
 */
package app.equip.enums;

/**
 * Data types with their id, name and data length
 */
public enum DataType2 {
    /**
     * UINT8
     */
    UINT8("0", "UINT8", "1"),
    /**
     * INT8
     */
    INT8("1", "INT8", "1"),
    /**
     * UINT16
     */
    UINT16("2", "UINT16", "2"),
    /**
     * INT16
     */
    INT16("3", "INT16", "2"),
    /**
     * UINT32
     */
    UINT32("4", "UINT32", "4"),
    /**
     * INT32
     */
    INT32("5", "INT32", "4"),
    /**
     * ENUM
     */
    ENUM("6", "ENUM", "4"),
    /**
     * FLOAT
     */
    FLOAT("7", "FLOAT", "4"),
    /**
     * TIME
     */
    TIME("8", "TIME", "4"),
    /**
     * STRING
     */
    STRING("9", "STRING", "-1"),
    /**
     * IP
     */
    IP("10", "IP", "4"),
    /**
     * BCD
     */
    BCD("11", "BCD", "-1"),
    IPV6("12", "IPV6", "16"),
    DTSHORT("13", "DTSHORT", "4"),
    DATE("14", "DATE", "4"),
    DTFULL("15", "DTFULL", "4"),
    DOUBLE("16", "DOUBLE", "8"),
    ENUM8("17", "ENUM8", "1"),
    ENUM16("18", "ENUM16", "2");

    public final String id;
    public final String typeName;

    /**
     * Length in bytes as a decimal string; STRING and BCD carry "-1" because they have no fixed
     * length in this table.
     */
    public final String dataLength;

    DataType2(String enumId, String enumValue, String dataLength) {
        id = enumId;
        typeName = enumValue;
        this.dataLength = dataLength;
    }

    /**
     * allValues
     *
     * @return allValues
     */
    public static DataType2[] allValues() {
        return new DataType2[] {UINT8, INT8, UINT16, INT16, UINT32, INT32, ENUM, FLOAT, TIME, STRING, IP, BCD, IPV6, DTSHORT,
            DATE, DTFULL, DOUBLE, ENUM8, ENUM16};
    }

    /**
     * findByEnumId
     *
     * @param enumId String
     * @return DataType2
     */
    public static DataType2 findByEnumId(String enumId) {
        // Linear scan that compares id strings exactly, so "07" does not match FLOAT; an unknown
        // enumId, or a null one, falls through and returns null.
        DataType2[] values = DataType2.values();
        for (DataType2 item : values) {
            if (item.id.equals(enumId)) {
                return item;
            }
        }
        // 找不到则返回null
        return null;
    }

    /**
     * getDataLength
     *
     * @return String
     */
    public String getDataLength() {
        return dataLength;
    }

    /**
     * getTypeName
     *
     * @return String
     */
    public String getTypeName() {
        return typeName;
    }
}
