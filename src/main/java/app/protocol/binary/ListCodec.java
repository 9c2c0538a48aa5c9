/*
 * Encodes a List as an element count followed by each element's bytes, which elementCodec
 * produces.
 */
package app.protocol.binary;

import com.velrotia.app.base.util.bytes.ByteBuf;

import java.util.List;

import app.bin.protocol.BinLength;

/**
 * 列表编解码器
 */
public class ListCodec extends BaseCodec {
    public BaseCodec elementCodec;

    public ListCodec(BinLength length, boolean encrypted) {
        super(length, encrypted);
    }


    @Override
    public byte[] encode(Object value) {
        if (!(value instanceof List)) {
            return new byte[0];
        }

        List<?> list = (List<?>) value;
        // A non-list value or an empty list yields no bytes at all, not even a zero count.
        if (list.isEmpty()) {
            return new byte[0];
        }

        ByteBuf byteBuf = new ByteBuf();
        // The count uses this codec's own length, e.g. three elements with LEN_TWO give {0, 3}.
        byte[] countBytes = new IntegerCodec(byteLength, encrypted).encode(list.size());
        byteBuf.appendBytes(countBytes);

        for (Object element : list) {
            byte[] elementBytes = elementCodec.encode(element);
            byteBuf.appendBytes(elementBytes);
        }

        return byteBuf.getBuffer();
    }

    public void setElementCodec(BaseCodec elementCodec) {
        this.elementCodec = elementCodec;
        // The element codec is forced to the list's length and encryption flag, overriding what it
        // was built with; encode reads elementCodec, so this must run first.
        this.elementCodec.encrypted = encrypted;
        this.elementCodec.byteLength = byteLength;
    }
}
