/*
 * Recovers payloads from Wi-Fi frames. Each frame has an 8-byte header starting F6 34 with a
 * big-endian payload length in bytes 4 to 7, then the payload, then a CRC16 in the last two bytes,
 * high byte first. decode prepends bytes cached from earlier reads. If the result is not exactly
 * one valid frame, extractFrame scans for one and caches what follows it, and decodeCached drains
 * that cache.
 */
package app.bin;

import java.util.Arrays;

import app.codec.ByteDecoder;

/**
 * Wifi 数据解码器
 *
 */
public class WifiFrameDecoder implements ByteDecoder {
    public static final int HEADER_LENGTH = 8;

    // cached data for the next round
    public byte[] cachedData;

    private boolean isValidFrame(byte[] data) {
        int crc16 = BinUtils.crc16(data, 0, data.length - 3);
        return (byte) (crc16 & 0xFF) == data[data.length - 1] && (byte) (crc16 >>> 8 & 0xFF) == data[data.length - 2];
    }

    /**
     * The cache is cleared before decoding so that extractFrame can refill it with whatever
     * follows the next frame. It returns null when nothing was cached.
     */
    public byte[] decodeCached() {
        byte[] backward = cachedData;
        cachedData = null;
        return decodeFrame(backward);
    }

    public final byte[] decodeFrame(byte[] data) {
        if (data == null) {
            return null;
        }
        if (!isValidFrame(data)) {
            data = extractFrame(data);
        }
        if (data != null) {
            return stripHeader(data);
        }
        return null;
    }

    public final byte[] extractFrame(byte[] data) {
        int end = 0;
        byte[] result = null;
        for (int i = 0; i < data.length; i++) {
            byte cur = data[i];
            byte next = i + 1 < data.length ? data[i + 1] : 0;
            if (cur == (byte) 0xF6 && next == (byte) 0x34) {
                int stop = i + HEADER_LENGTH;
                // an incomplete header ends the search
                if (stop >= data.length) {
                    break;
                }
                // calculate the payload size
                int size = data[i + 7] & 0xFF;
                // Bytes i+4 to i+7 form a big-endian length, so 00 00 01 02 gives 258. A top byte
                // of 0x80 or more makes the length negative, and that marker is skipped.
                size = ((data[i + 6] & 0xFF) << 8) + size;
                size = ((data[i + 5] & 0xFF) << 16) + size;
                size = ((data[i + 4] & 0xFF) << 24) + size;
                // a negative length is no frame header
                if (size < 0) {
                    continue;
                }
                // check length, an incomplete frame ends the search
                if (size > data.length - stop - 2) {
                    break;
                }
                size = size + 10;
                byte[] frame = new byte[size];
                System.arraycopy(data, i, frame, 0, size);
                // i jumps to the frame's last byte, so a candidate that fails the CRC is skipped
                // whole and scanning resumes after it. A 258-byte payload spans 268 bytes.
                i = i + frame.length - 1;
                end = i;
                if (isValidFrame(frame)) {
                    result = frame;
                    break;
                }
            }
        }
        // end stays 0 when no complete candidate was cut, so the whole input is cached for the
        // next read. If a frame ends before the last byte, only the bytes after it are cached.
        if (end == 0) {
            cachedData = data;
        } else if (end > 0 && end < data.length - 1) {
            cachedData = Arrays.copyOfRange(data, end + 1, data.length);
        }
        return result;
    }

    @Override
    public byte[] decode(byte[] data) {
        if (cachedData != null) {
            byte[] temp = Arrays.copyOf(cachedData, cachedData.length + data.length);
            System.arraycopy(data, 0, temp, cachedData.length, data.length);
            cachedData = null;
            data = temp;
        }
        return decodeFrame(data);
    }

    public final byte[] stripHeader(byte[] originData) {
        byte[] data = new byte[originData.length - 10];
        System.arraycopy(originData, HEADER_LENGTH, data, 0, data.length);
        return data;
    }
}
