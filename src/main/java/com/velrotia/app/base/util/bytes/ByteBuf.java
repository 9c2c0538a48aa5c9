/*
 * Works as a growable first-in, first-out byte queue. Append methods write at end and remove
 * methods read from start, with multi-byte values in big-endian order. The unread bytes are
 * data[start, end). ensure compacts or grows the array before each append, and check rejects a
 * read that asks for more bytes than are unread.
 */
package com.velrotia.app.base.util.bytes;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 可增长的字节缓冲：在尾部追加，从头部按大端序读出
 */
public class ByteBuf {
    private static final int INITIAL_CAPACITY = 64;

    /**
     * The invariant is 0 <= start <= end <= data.length; bytes before start have already been
     * read.
     */
    private byte[] data = new byte[INITIAL_CAPACITY];

    private int start;

    private int end;

    /**
     * Text up to the first zero byte, decoded as UTF-8 and trimmed. Null gives "".
     */
    public static String bytetoString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        int length = 0;
        // Stopping at the first zero turns zero-padded fixed-width fields into text: {'A', 'B', 0,
        // 0} gives "AB".
        while (length < bytes.length && bytes[length] != 0) {
            length++;
        }
        return new String(bytes, 0, length, StandardCharsets.UTF_8).trim();
    }

    public ByteBuf appendByte(byte value) {
        ensure(1);
        data[end++] = value;
        return this;
    }

    public ByteBuf appendBytes(byte[] bytes) {
        if (bytes == null) {
            return this;
        }
        ensure(bytes.length);
        System.arraycopy(bytes, 0, data, end, bytes.length);
        end += bytes.length;
        return this;
    }

    public ByteBuf appendShortBigEndian(short value) {
        return appendByte((byte) (value >> 8)).appendByte((byte) value);
    }

    public ByteBuf appendIntBigEndian(int value) {
        // The high half goes first, then the low half, so 0x01020304 is appended as 01 02 03 04.
        return appendShortBigEndian((short) (value >> 16)).appendShortBigEndian((short) value);
    }

    public ByteBuf appendFloatBigEndian(float value) {
        return appendIntBigEndian(Float.floatToIntBits(value));
    }

    /**
     * The unread bytes, as a copy.
     */
    public byte[] getBuffer() {
        return Arrays.copyOfRange(data, start, end);
    }

    public int length() {
        return end - start;
    }

    /**
     * Drops every unread byte but keeps the array's current capacity.
     */
    public void resetData() {
        start = 0;
        end = 0;
    }

    /**
     * Reads the next byte; reading past the end throws IndexOutOfBoundsException.
     */
    public byte removeByte() {
        check(1);
        return data[start++];
    }

    public byte[] removeBytes(int length) {
        check(length);
        byte[] result = Arrays.copyOfRange(data, start, start + length);
        start += length;
        return result;
    }

    public short removeShortBigEndian() {
        check(2);
        // Checking all bytes up front means a short buffer throws before anything is consumed; the
        // masks stop sign extension, so FF FE gives -2.
        return (short) (((removeByte() & 0xFF) << 8) | (removeByte() & 0xFF));
    }

    public int removeIntBigEndian() {
        check(4);
        return ((removeShortBigEndian() & 0xFFFF) << 16) | (removeShortBigEndian() & 0xFFFF);
    }

    public long removeInt64BigEndian() {
        check(8);
        // The low word is masked to 32 bits; otherwise a negative low int would fill the upper
        // half with ones.
        return ((long) removeIntBigEndian() << 32) | (removeIntBigEndian() & 0xFFFFFFFFL);
    }

    public float removeFloatBigEndian() {
        return Float.intBitsToFloat(removeIntBigEndian());
    }

    private void check(int length) {
        // A negative length is rejected as well as a length larger than the unread count.
        if (length < 0 || length > end - start) {
            throw new IndexOutOfBoundsException("need " + length + " bytes, have " + (end - start));
        }
    }

    private void ensure(int extra) {
        if (end + extra <= data.length) {
            return;
        }
        int size = end - start;
        // When the unread bytes plus extra fit in three quarters of the array, they are slid to
        // the front: with capacity 64, start 40, end 60 and extra 10, 20 + 10 <= 48, so the buffer
        // compacts.
        if (size + extra <= data.length / 2 + data.length / 4) {
            System.arraycopy(data, start, data, 0, size);
        } else {
            // Otherwise a new array of twice the capacity, or size + extra if that is larger, is
            // made; copyOfRange zero-fills the part past the source.
            data = Arrays.copyOfRange(data, start, start + Math.max(data.length * 2, size + extra));
        }
        start = 0;
        end = size;
    }
}
