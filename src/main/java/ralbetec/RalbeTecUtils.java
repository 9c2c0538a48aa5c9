/*
 * Static byte helpers for the frame format. They compute wrapping one-byte sums and big-endian
 * two-byte fields, and validate received frames by length, address byte and checksum. They also
 * build the fixed query and register frames, trim a chunk to its declared length, and recognise
 * chunks made only of status bytes.
 */
package ralbetec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.bin.BinUtils;
import app.log.AppLogger;

public class RalbeTecUtils {
    private static final String TAG = "RalbeTecUtils";

    public static byte sumAllBytes(byte[] data) {
        return sumBytesRange(data, 0, data.length);
    }

    /**
     * Adds signed bytes with wraparound modulo 256, stopping at end or at the array end, whichever
     * comes first, and start >= end gives 0. For example, {0x80, 0x90} sums to 0x110, kept as
     * 0x10.
     */
    public static byte sumBytesRange(byte[] data, int start, final int end) {
        byte sum = 0;
        int index = start;
        while (index < end && index < data.length) {
            sum = (byte) (sum + data[index]);
            index++;
        }
        return sum;
    }

    public static boolean isValidAddress(byte[] data) {
        if (data == null || data.length == 0) {
            AppLogger.error(TAG, "judgeCheckNum source is empty");
            return false;
        }

        byte protocolAddress = data[0];
        // The same values the transport sends or receives as its address and query bytes.
        return protocolAddress == ProtocolConstants.FRAME_ADDR_SEND || protocolAddress == (byte) 0x23;
    }

    public static boolean checkFrameSum(byte[] data) {
        // Passes 0 and data.length - 3 to BinUtils.crc16 and compares the result with the last two
        // bytes read big-endian, so data needs at least 2 bytes.
        final int sumVal = BinUtils.crc16(data, 0, data.length - 3);
        return sumVal == combineBytes(data[data.length - 2], data[data.length - 1]);
    }

    public static boolean checkLength(byte[] data) {
        if (data == null || data.length == 0) {
            AppLogger.error(TAG, "judgeCheckNum source is empty");
            return false;
        }

        if (data.length < 8) {
            AppLogger.error(TAG, "source.length < 8");
            return false;
        }
        // The declared length excludes the address byte, the two length bytes and the checksum,
        // hence +4: a declared 0x000C means a 16-byte frame.
        final int realLength = combineBytes(data[1], data[2]);
        final boolean lenOk = realLength + 4 == data.length;
        if (lenOk) {
            AppLogger.info(TAG, "Check the data len pass.");
        } else {
            AppLogger.info(TAG, "Check the data len no pass.");
            AppLogger.info(TAG, "Check the len, The cmd info length = " + realLength);
            AppLogger.info(TAG, "Check the len, The source length = " + data.length);
        }
        return lenOk;
    }

    public static boolean checkFrame(byte[] data) {
        // Passing checkLength guarantees at least 8 bytes, which the decoder's reads of bytes 3
        // and 4 rely on.
        if (!checkLength(data)) {
            AppLogger.error("RalbeTec", "checkLen fail");
            return false;
        }
        if (!isValidAddress(data)) {
            AppLogger.error("RalbeTec", "checkAddress fail");
            return false;
        }
        if (!checkSumByte(data)) {
            AppLogger.error("RalbeTec", "judgeCheckNum fail");
            return false;
        }
        return true;
    }

    /**
     * Layout 00 04, C9 02, FF FF, then the sum of the first six bytes: 0x2CD, kept as 0xCD.
     */
    public static byte[] buildQueryFrame() {
        final ByteBuffer allocate = ByteBuffer.allocate(7);
        allocate.order(ByteOrder.BIG_ENDIAN);
        allocate.put((byte) 0);
        allocate.put((byte) 4);
        allocate.putShort((short) ProtocolConstants.CMD_QUERY_STATUS);
        allocate.put((byte) 0xff);
        allocate.put((byte) 0xff);
        allocate.put((byte) 0);
        byte[] data = allocate.array();
        final byte sum = sumBytesRange(data, 0, data.length - 1);
        data[data.length - 1] = sum;
        return data;
    }

    /**
     * The last byte 0xCC equals the wrapping sum of the six bytes before it (0x2CC), the same rule
     * buildQueryFrame computes. Bytes C9 01 match CMD_REGISTER.
     */
    public static byte[] buildAckFrame() {

        return new byte[]{
                0, 4,
                (byte) 0xC9, 0x01,
                (byte) 0xFF, (byte) 0xFF,
                (byte) 0xCC
        };
    }

    public static short toUnsigned(byte data) {
        // For example, -1 maps to 255.
        return data >= 0 ? (short) data : (short) (data + 256);
    }

    /**
     * True only when every byte is 0x7F, 0x70, 0x03 or 0x73, such as {0x73, 0x03}. An empty array
     * also returns true, but onReceiveData rejects empty input first.
     */
    public static boolean isStatusBytes(byte[] data) {
        for (byte item : data) {
            final boolean masterStatus = item == ProtocolConstants.STATUS_FAULT
                    || item == ProtocolConstants.STATUS_TIMEOUT
                    || item == ProtocolConstants.FRAME_ADDR_SEND
                    || item == ProtocolConstants.STATUS_BUSY;

            if (!masterStatus) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkSumByte(byte[] source) {
        if (source == null || source.length == 0) {
            AppLogger.error(TAG, "judgeCheckNum source is empty");
            return false;
        }
        if (source.length < 2) {
            AppLogger.error(TAG, "judgeCheckNum source lenth < 2");
            return false;
        }
        // The checksum covers everything after the address byte, up to the last byte
        final byte sum = sumBytesRange(source, 1, source.length - 1);
        return sum == source[source.length - 1];
    }

    /**
     * Returns the first declared-length-plus-4 bytes, so a 30-byte chunk declaring 12 yields 16
     * bytes. Input shorter than 8 bytes, or shorter than its declared frame, comes back as the
     * same array.
     */
    public static byte[] splitFrame(byte[] masterData) {
        final int minLength = 8;
        if (masterData.length < minLength) {
            AppLogger.error(TAG, "decode masterData.length < 8");
            return masterData;
        }

        final int cmdLength = combineBytes(masterData[1], masterData[2]) + 4;
        if (cmdLength <= masterData.length) {
            byte[] handleData = new byte[cmdLength];

            System.arraycopy(masterData, 0, handleData, 0, handleData.length);
            AppLogger.info(TAG, "splite data for master data.");
            return handleData;
        } else {
            return masterData;
        }
    }

    /**
     * System.arraycopy throws if the range runs past data or the length is negative.
     */
    public static byte[] copyRange(byte[] data, int localOffset, int localLength) {
        byte[] localData = new byte[localLength];
        System.arraycopy(data, localOffset, localData, 0, localData.length);
        return localData;
    }

    /**
     * Big-endian and unsigned: (0xC9, 0xEF) gives 0xC9EF, never a negative value.
     */
    public static int combineBytes(byte high, byte low) {
        final int highInt = (high & 0xFF) << 8;
        final int lowInt = low & 0xFF;
        return highInt + lowInt;
    }
}
