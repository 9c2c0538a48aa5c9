package app.protocol.binary;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.base.util.bytes.SHA256Util;

import java.nio.charset.StandardCharsets;

import app.bin.protocol.BinLength;
import app.iot.signal.ParamCodecUtil;

/**
 * 字符串编解码器
 */
public class StringCodec extends BaseCodec {
    public StringCodec(BinLength byteLength, boolean encrypted) {
        super(byteLength, encrypted);
    }


    /**
     * Any value that is not a String, null included, encodes to zero bytes.
     */
    @Override
    public byte[] encode(Object value) {
        if (!(value instanceof String)) {
            return new byte[0];
        }

        String str = (String) value;
        // With no fixed length, a length field is written before the bytes. When encrypted, the
        // SHA-256 hash of the string is sent instead of its text.
        if (byteLength == BinLength.LEN_UNFIXED) {
            ByteBuf byteBuf = new ByteBuf();
            if (encrypted) {
                byte[] hashKey = SHA256Util.sha256Encrypt(str);
                ParamCodecUtil.encodeParameter(byteBuf, hashKey.length, 1, 2);
                byteBuf.appendBytes(hashKey);
            } else {
                ParamCodecUtil.encodeParameter(byteBuf, str.getBytes(StandardCharsets.UTF_8).length, 1, 2);
                ParamCodecUtil.encodeParameter(byteBuf, str, 2, str.getBytes(StandardCharsets.UTF_8).length);
            }
            return byteBuf.getBuffer();
        }
        // 处理十六进制字符串
        if (str.contains("0x") || str.contains("0X")) {
            // A string is treated as hex if it contains "0x" or "0X" anywhere. The result is then
            // right-aligned with leading zeros or cut to its trailing bytes to fit the field length,
            // so a one-byte result in a two-byte field becomes {0, b}.
            byte[] bytes = ByteUtil.hexStringToBytes(str);

            // 根据长度要求调整
            return ByteUtil.resetBytesBigEndian(bytes, byteLength.length);
        }
        // 处理数字字符串
        if (Integer.MIN_VALUE != StringUtils.strToInt(str)) {
            // A string that parses as an integer is encoded as a big-endian number, not as text.
            return new IntegerCodec(byteLength, encrypted).encode(str);
        }
        // 处理普通字符串
        byte[] result = new byte[byteLength.length];
        byte[] strBytes = str.getBytes(StandardCharsets.UTF_8);

        // Shorter text is right-aligned with leading zeros: "AB" in a four-byte field becomes {0,
        // 0, 'A', 'B'}. Text that is as long as the field or longer is returned without
        // truncation.
        if (strBytes.length < byteLength.length) {
            System.arraycopy(strBytes, 0, result, byteLength.length - strBytes.length, strBytes.length);
            return result;
        }

        return strBytes;
    }
}
