/*
 * Encodes a String according to the configured byte length and encryption flag; any input that is
 * not a String, null included, gives an empty array. With an unfixed length the output is a length
 * prefix followed by either the SHA-256 digest or the UTF-8 bytes. With a fixed length, hex text,
 * numeric text and other text each take their own path.
 */
package app.protocol.binary;

import app.bin.protocol.BinLength;
import app.iot.signal.ParamCodecUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.base.util.bytes.SHA256Util;

import java.nio.charset.StandardCharsets;

public class StringHandler extends BaseCodec {
    public StringHandler(BinLength length, boolean encrypted) {
        super(length, encrypted);
    }

    public StringHandler() {
    }

    /**
     * The int argument is ignored; this behaves the same as the two-argument constructor.
     */
    public StringHandler(BinLength length, boolean encrypted, int i) {
        super(length, encrypted);
    }

    @Override
    public byte[] encode(Object obj) {
        byte[] result;
        if (!(obj instanceof String)) {
            return new byte[0];
        }
        String value = (String) obj;
        if (this.byteLength == BinLength.LEN_UNFIXED) {
            ByteBuf bb = new ByteBuf();
            if (this.encrypted) {
                byte[] sha256EncodeValue = SHA256Util.sha256Encrypt(value);
                // The prefix holds the digest length rather than the string length, and the plain
                // string is never written.
                ParamCodecUtil.encodeParameter(bb, sha256EncodeValue.length, 1, 2);
                bb.appendBytes(sha256EncodeValue);
            } else {
                ParamCodecUtil.encodeParameter(bb, value.getBytes(StandardCharsets.UTF_8).length, 1, 2);
                ParamCodecUtil.encodeParameter(bb, value, 2, value.getBytes(StandardCharsets.UTF_8).length);
            }
            return bb.getBuffer();
        } else if (value.contains("0x") || value.contains("0X")) {
            result = new byte[this.byteLength.length];
            byte[] bytes = ByteUtil.hexStringToBytes(value);
            if (bytes.length == this.byteLength.length) {
                return bytes;
            }
            for (int i = 1; i <= bytes.length && i <= this.byteLength.length; i++) {
                result[result.length - i] = bytes[bytes.length - i];
            }
            return result;
        } else if (Integer.MIN_VALUE != StringUtils.strToInt(value)) {
            return new IntegerCodec(this.byteLength, this.encrypted).encode(value);
        } else {
            result = new byte[this.byteLength.length];
            byte[] bytes2 = value.getBytes(StandardCharsets.UTF_8);
            // Shorter text is right-aligned with leading zero bytes: "AB" with length 4 gives 00
            // 00 41 42. Text at or over the length is returned whole, without truncation.
            if (bytes2.length < this.byteLength.length) {
                System.arraycopy(bytes2, 0, result, this.byteLength.length - bytes2.length, bytes2.length);
                return result;
            }
            return bytes2;
        }
    }
}
