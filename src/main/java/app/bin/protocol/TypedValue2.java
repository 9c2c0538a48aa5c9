package app.bin.protocol;

import java.util.Locale;

import app.bin.BinDataType;

/**
 * A value sent together with its BIN data type: TypedValueCodec writes the type code, the length
 * of a fixed-length type, then the value.
 */
public class TypedValue2 {
    private final Type type;

    private final String value;

    public TypedValue2(Type type, String value) {
        this.type = type;
        this.value = value;
    }

    public Type getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /**
     * The data types a typed value can carry, with their BinDataType code and byte length.
     */
    public enum Type {
        UINT8(BinDataType.UINT8, BinLength.LEN_ONE),
        INT8(BinDataType.INT8, BinLength.LEN_ONE),
        UINT16(BinDataType.UINT16, BinLength.LEN_TWO),
        INT16(BinDataType.INT16, BinLength.LEN_TWO),
        UINT32(BinDataType.UINT32, BinLength.LEN_FOUR),
        INT32(BinDataType.INT32, BinLength.LEN_FOUR),
        FLOAT(BinDataType.FLOAT, BinLength.LEN_FOUR),
        STRING(BinDataType.STRING, BinLength.LEN_UNFIXED),
        IP(BinDataType.IP, BinLength.LEN_FOUR);

        /**
         * The one-byte type code as hex text ("0x07"), the form StringHandler encodes.
         */
        public final String code;

        public final BinLength byteLen;

        Type(BinDataType dataType, BinLength byteLen) {
            this.code = String.format(Locale.ROOT, "0x%02x", dataType.typeCode);
            this.byteLen = byteLen;
        }
    }
}
