/*
 * Wraps a payload in one frame, returned as a single-element list: f6 34, 0x01, the 16-bit payload
 * length high byte first, 0x00, the payload, then a two-byte CRC.
 */
package app.bin;

import app.codec.FrameSplitter;

import java.util.ArrayList;
import java.util.List;

/**
 * 给数据加上协商的格式
 */
public class BinFrameEncoder implements FrameSplitter {
    @Override
    public List<byte[]> split(byte[] result) {
        byte[] newResult = new byte[result.length + 8];
        newResult[0] = (byte) 0xf6;
        newResult[1] = (byte) 0x34;
        newResult[2] = 0x01;
        // For example, a 300-byte payload writes 0x01 then 0x2C and yields a 308-byte frame.
        newResult[3] = (byte) (result.length >> 8);
        newResult[4] = (byte) (result.length);
        newResult[5] = 0x00;
        int writeIndex = 6;
        for (byte b : result) {
            newResult[writeIndex++] = b;
        }
        int crc16Result = BinUtils.crc16(newResult, 6, result.length + 5);
        newResult[writeIndex++] = (byte) ((crc16Result >>> 8) & 0xff);
        newResult[writeIndex] = (byte) (crc16Result & 0xff);
        return new ArrayList<byte[]>() {
            {
                add(newResult);
            }
        };
    }
}
