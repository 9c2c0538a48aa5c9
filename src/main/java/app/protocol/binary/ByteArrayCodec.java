/*
 * Turns a byte, a byte[] or a Byte[] into raw bytes and fits them to the configured length unless
 * that length is LEN_UNFIXED.
 */
package app.protocol.binary;

import app.bin.protocol.BinLength;

/**
 * 字节数组编解码器
 */
public class ByteArrayCodec extends BaseCodec {
    public ByteArrayCodec(BinLength byteLength, boolean encrypted) {
        super(byteLength, encrypted);
    }


    @Override
    public byte[] encode(Object value) {
        byte[] bytes;
        if (value instanceof byte[] byteArr) {
            bytes = byteArr;
        } else if (value instanceof Byte b) {
            bytes = new byte[]{b};
        } else if (value instanceof Byte[] byteArr) {
            bytes = new byte[byteArr.length];
            for (int i = 0; i < byteArr.length; i++) {
                bytes[i] = byteArr[i];
            }
        } else {
            // Any other value, null included, yields a zero-filled array of the configured length.
            bytes = new byte[byteLength.length];
        }

        // 处理长度字段
        if (byteLength != BinLength.LEN_UNFIXED && byteLength.length != bytes.length) {
            byte[] result = new byte[byteLength.length];
            System.arraycopy(bytes, 0, result, 0, Math.min(byteLength.length, bytes.length));
            return result;
        }
        return bytes;
    }
}
