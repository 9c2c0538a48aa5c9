package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;

import java.nio.charset.StandardCharsets;

/**
 * Base of the charger BIN command parsers: builds a command's parameter bytes field by field.
 */
public class BaseCmdChargingParser {
    /**
     * Appends fixed-length fields: numbers big-endian, texts as UTF-8 cut or padded with zero bytes,
     * UTC times (digit strings of seconds) in four bytes.
     */
    public static class ByteBufBuilder {
        private final ByteBuf byteBuf = new ByteBuf();

        public ByteBufBuilder appendData(int value, int length) {
            byteBuf.appendBytes(ByteUtil.intToBytes(value, length));
            return this;
        }

        public ByteBufBuilder appendData(String value, int length) {
            byte[] field = new byte[Math.max(length, 0)];
            if (value != null) {
                byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
                System.arraycopy(bytes, 0, field, 0, Math.min(bytes.length, field.length));
            }
            byteBuf.appendBytes(field);
            return this;
        }

        public ByteBufBuilder appendBytes(byte[] bytes) {
            byteBuf.appendBytes(bytes);
            return this;
        }

        public ByteBufBuilder appendUTCTime(String seconds) {
            return appendData((int) Long.parseLong(seconds), 4);
        }

        public ByteBuf build() {
            return byteBuf;
        }
    }
}
