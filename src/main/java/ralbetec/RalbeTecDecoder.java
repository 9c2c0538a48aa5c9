/*
 * Turns one received frame into payload. decode validates the frame with RalbeTecUtils.checkFrame,
 * keeps only CMD_SEND_DATA frames and passes their user bytes to BinUtils.accumulateFrame together
 * with the sequence number of the previous frame. An empty array means a rejected frame, another
 * command, or a false accumulation result. null means the accumulated buffer failed the CRC check.
 */
package ralbetec;

import com.velrotia.app.base.util.bytes.ByteBuf;

import app.bin.BinUtils;
import app.codec.ByteDecoder;
import app.log.AppLogger;

public class RalbeTecDecoder implements ByteDecoder {
    private static final String TAG = "RalbeTec";
    private final ByteBuf buffer = new ByteBuf();
    private int frameCounter;

    @Override
    public byte[] decode(byte[] data) {
        if (!RalbeTecUtils.checkFrame(data)) {
            AppLogger.error(TAG, "checkQueryRespData fail");
            return new byte[0];
        }
        if (readCmdCode(data) != ProtocolConstants.CMD_SEND_DATA) {
            return new byte[0];
        }
        // Drops the 8 leading bytes and the trailing checksum: a 20-byte frame yields bytes 8 to
        // 18, 11 bytes.
        byte[] userData = RalbeTecUtils.copyRange(data, 8, data.length - 8 - 1);

        final boolean expectInBandFrameDataOk = BinUtils.accumulateFrame(buffer, userData, frameCounter);
        // Updated even when accumulation fails, so the next frame is compared with this one's
        // sequence number.
        frameCounter = BinUtils.getSeqNo(userData);
        if (!expectInBandFrameDataOk) {
            AppLogger.error(TAG, "expectInBandFrameDataOk false");
            return new byte[0];
        }
        boolean b = BinUtils.isCrcOk(buffer.getBuffer());
        if (!b) {
            AppLogger.error(TAG, "checkDataCrcOk false");
            return null;
        }
        return BinUtils.extractCompactPayload(buffer);
    }

    public int readCmdCode(byte[] data) {
        return RalbeTecUtils.combineBytes(data[3], data[4]);
    }

    /**
     * Returns byte 7, or 0x01 when the input is null or shorter than 8 bytes.
     */
    public byte readInfoByte(byte[] data) {
        if (data == null || data.length < 8) {
            return 0x01;
        }

        return data[7];
    }
}
