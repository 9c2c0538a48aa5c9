/*
 * Encodes a TypedValue2 as a one-byte type code, then a two-byte length when the type has a fixed
 * length, and then the value in the type's own format.
 */
package app.protocol.binary;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;

import app.bin.protocol.BinLength;
import app.bin.protocol.TypedValue2;

/**
 * TypedValue2类型处理器
 */
public class TypedValueCodec extends BaseCodec {
    public TypedValueCodec(BinLength byteLength, boolean encrypted) {
        super(byteLength, encrypted);
    }


    @Override
    public byte[] encode(Object value) {
        if (!(value instanceof TypedValue2)) {
            return new byte[0];
        }
        ByteBuf byteBuf = new ByteBuf();

        TypedValue2 typedValue = (TypedValue2) value;
        // The type code goes through StringHandler with a fixed one-byte length and no encryption.
        byte[] bytes = new StringHandler(BinLength.LEN_ONE, false).encode(typedValue.getType().code);

        byteBuf.appendBytes(bytes);

        // Types of unfixed length get no length prefix here.
        if (typedValue.getType().byteLen != BinLength.LEN_UNFIXED) {
            byte[] bytes1 = new IntegerCodec(BinLength.LEN_TWO, false).encode(typedValue.getType().byteLen.length);
            byteBuf.appendBytes(bytes1);
        }
        switch (typedValue.getType()) {
            case IP:
                // IP values are written by ByteUtil.getIPArray; FLOAT values are parsed, giving 0
                // on failure, and written as their 32-bit pattern sized by the type's byte length.
                byteBuf.appendBytes(ByteUtil.getIPArray(typedValue.getValue()));
                break;
            case FLOAT:
                byteBuf.appendBytes(new IntegerCodec(typedValue.getType().byteLen, encrypted)
                    .encode(Float.floatToIntBits(StringUtils.strToFloat(typedValue.getValue(), 0f))));
                break;
            default:
                // Every other type passes its value string to StringHandler with the type's length
                // and this codec's encryption flag.
                byteBuf.appendBytes(new StringHandler(typedValue.getType().byteLen, encrypted)
                    .encode(typedValue.getValue()));
                break;
        }
        return byteBuf.getBuffer();
    }
}
