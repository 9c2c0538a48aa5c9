/*
 * Writes a number as big-endian bytes of the configured length, keeping only the low-order bytes
 * of a 64-bit value.
 */
package app.protocol.binary;

import com.velrotia.app.base.util.StringUtils;

import app.bin.protocol.BinLength;

/**
 * 整数编解码器
 */
public class IntegerCodec extends BaseCodec {

    public IntegerCodec(BinLength byteLength, boolean encrypted) {
        super(byteLength, encrypted);
    }


    @Override
    public byte[] encode(Object value) {
        // An unfixed length gives no size to write, so nothing is produced.
        if (byteLength == BinLength.LEN_UNFIXED) {
            return new byte[0];
        }

        long longVal;

        // 处理不同类型
        if (value instanceof Float) {
            // Floats and doubles are sent as their IEEE 754 bit patterns rather than their numeric
            // values, e.g. 1.0f becomes 0x3F800000.
            longVal = Float.floatToIntBits((Float) value);
        } else if (value instanceof Long) {
            longVal = (Long) value;
        } else if (value instanceof Integer) {
            longVal = (Integer) value;
        } else if (value instanceof Double) {
            longVal = Double.doubleToLongBits((Double) value);
        } else {
            // Other values, such as numeric strings, are parsed: a decimal string is written as
            // double bits and anything else goes through strToLong.
            String str = String.valueOf(value);
            if (StringUtils.isDecimals(str)) {
                longVal = Double.doubleToLongBits(StringUtils.strToDouble(str, 0));
            } else {
                longVal = StringUtils.strToLong(str);
            }
        }

        // 按字节拆分
        byte[] result = new byte[byteLength.length];
        for (int i = 0; i < byteLength.length; i++) {
            // 按字节拆分，高位在前，低位在后（大端序）
            byte b = (byte) ((longVal >> (i * 8)) & 0xffL);
            result[byteLength.length - 1 - i] = b;
        }

        return result;
    }

    public IntegerCodec() {}
}
