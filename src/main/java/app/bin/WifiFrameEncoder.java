/*
 * Wraps the whole payload into a single Wi-Fi frame that WifiFrameDecoder reads back. The frame is
 * F6 34 04 00, then the payload length as four big-endian bytes, the payload, and the CRC16 high
 * byte then low byte. For example, a 3-byte payload gives a 13-byte frame with length bytes 00 00
 * 00 03.
 */
package app.bin;

import java.util.ArrayList;
import java.util.List;

import app.codec.FrameSplitter;

/**
 * Wifi 数据编码
 *
 */
public class WifiFrameEncoder implements FrameSplitter {
    @Override
    public List<byte[]> split(byte[] data) {
        int size = data.length + 10;
        byte[] frame = new byte[size];
        frame[0] = (byte) 0xF6;
        frame[1] = 0x34;
        frame[2] = 0x04;
        frame[3] = 0x00;
        // 数据长度，即data.length
        frame[4] = (byte) ((size - 10) >> 24);
        frame[5] = (byte) ((size - 10) >> 16);
        frame[6] = (byte) ((size - 10) >> 8);
        frame[7] = (byte) (size - 10);
        int index = 8;
        for (byte b : data) {
            frame[index] = b;
            index++;
        }
        int crc16 = BinUtils.crc16(frame, 0, size - 3);
        frame[index] = (byte) (crc16 >>> 8 & 0xFF);
        frame[index + 1] = (byte) (crc16 & 0xFF);
        List<byte[]> result = new ArrayList<>();
        result.add(frame);
        return result;
    }
}
