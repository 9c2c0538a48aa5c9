/*
 * Splits outgoing data into chunks with BinUtils.splitBin3 and wraps each one as a frame. A frame
 * is a two-byte big-endian length, the fixed header C9 EF FF FF, the chunk, and then a one-byte
 * additive checksum. If splitting yields nothing, an empty list is returned and no frame is built.
 */
package ralbetec;

import com.velrotia.app.base.util.bytes.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import app.bin.BinUtils;
import app.codec.FrameSplitter;
import app.log.AppLogger;

public class RalbeTecFrameEncoder implements FrameSplitter {
    private static final String TAG = "RalbeTecFrameEncoder";

    private static final byte[] FRAME_HEADER = new byte[]{(byte) 0xC9, (byte) 0xEF, (byte) 0xFF, (byte) 0xFF,};
    @Override
    public List<byte[]> split(byte[] data) {
        List<byte[]> spitDataList = BinUtils.splitBin3(data);
        List<byte[]> finalDataList = new ArrayList<>();
        if (spitDataList == null || spitDataList.isEmpty()) {
            AppLogger.error(TAG, "Bin spitDataAndSendData: invalid data");
            return finalDataList;
        }
        for (byte[] bytes : spitDataList) {
            finalDataList.add(wrapFrame(bytes));
        }
        return finalDataList;
    }

    public final byte[] wrapFrame(byte[] spitData) {
        // The length counts the header and the chunk but not itself or the checksum: a 10-byte
        // chunk gives 14 (0x00 0x0E) and a 17-byte frame.
        final int dataSizeWithFixedZeroFrame = spitData.length + FRAME_HEADER.length;
        final ByteBuf byteBuf = new ByteBuf();
        byteBuf.appendByte((byte) ((dataSizeWithFixedZeroFrame >>> 8) & 0xFF));
        byteBuf.appendByte((byte) (dataSizeWithFixedZeroFrame & 0xFF));
        byteBuf.appendBytes(FRAME_HEADER);
        byteBuf.appendBytes(spitData);

        final byte[] data1 = byteBuf.getBuffer();
        // Wrapping sum of every byte before it, including the two length bytes.
        final byte data0 = RalbeTecUtils.sumBytesRange(data1, 0, data1.length);
        byteBuf.appendByte(data0);
        return byteBuf.getBuffer();
    }
}
