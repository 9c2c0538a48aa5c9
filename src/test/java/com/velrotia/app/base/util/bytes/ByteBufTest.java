/*
 * Exercises ByteBuf as a byte queue: values are appended high byte first and removed from the
 * front in the same order, the store keeps growing as bytes are added, a read that lacks bytes
 * throws and consumes nothing, and bytetoString turns a zero-ended byte array into text.
 */
package com.velrotia.app.base.util.bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * The frame buffer the binary protocols write and read: big-endian fields round-trip, the buffer
 * grows past its first size, and reading past the end fails instead of inventing bytes.
 */
public class ByteBufTest {
    @Test
    public void bigEndianFieldsRoundTripInOrder() {
        ByteBuf buf = new ByteBuf();
        buf.appendByte((byte) 0x7F).appendShortBigEndian((short) 0x1234).appendIntBigEndian(0xCAFEBABE)
            .appendFloatBigEndian(1.5f);
        // 0x7F is one byte, 0x1234 gives 12 34, 0xCAFEBABE gives CA FE BA BE, and 1.5f's IEEE 754
        // bits 0x3FC00000 give 3F C0 00 00, eleven bytes in all.
        assertArrayEquals(new byte[]{0x7F, 0x12, 0x34, (byte) 0xCA, (byte) 0xFE, (byte) 0xBA, (byte) 0xBE,
            0x3F, (byte) 0xC0, 0, 0}, buf.getBuffer());

        assertEquals(0x7F, buf.removeByte());
        assertEquals(0x1234, buf.removeShortBigEndian());
        assertEquals(0xCAFEBABE, buf.removeIntBigEndian());
        assertEquals(1.5f, buf.removeFloatBigEndian(), 0f);
        // Every appended byte was removed again, so nothing is left.
        assertEquals(0, buf.length());
    }

    @Test
    public void growsAndReadsLongValuesAcrossTheOldEnd() {
        ByteBuf buf = new ByteBuf();
        for (int i = 0; i < 100; i++) {
            buf.appendByte((byte) i);
        }
        // Bytes 0 to 99 were appended; removing three leaves 3 to 99, 97 bytes.
        assertArrayEquals(new byte[]{0, 1, 2}, buf.removeBytes(3));
        buf.appendBytes(new byte[200]);
        // 97 left plus 200 zero bytes gives 297.
        assertEquals(297, buf.length());
        // The eight front bytes are now 3 through 10, read high byte first as 0x030405060708090A.
        assertEquals(0x030405060708090AL, buf.removeInt64BigEndian());
        buf.resetData();
        buf.appendIntBigEndian(-1).appendIntBigEndian(2);
        // -1 is written as FF FF FF FF and 2 as 00 00 00 02, so the eight bytes read as one long
        // put the all-ones half on top.
        assertEquals(0xFFFFFFFF00000002L, buf.removeInt64BigEndian());
    }

    @Test
    public void readingPastTheEndThrows() {
        ByteBuf buf = new ByteBuf().appendByte((byte) 1);
        // A short needs two bytes but only one is stored.
        assertThrows(IndexOutOfBoundsException.class, buf::removeShortBigEndian);
        // The single byte is still there after the failed read, so the throw happened before
        // anything was consumed.
        assertEquals(1, buf.removeByte());
    }

    @Test
    public void textStopsAtTheFirstZeroByte() {
        // The leading space does not appear, and nothing after the zero byte is returned, so 'C'
        // is dropped.
        assertEquals("AB", ByteBuf.bytetoString(new byte[]{' ', 'A', 'B', 0, 'C'}));
        // A null array gives the empty string rather than an exception.
        assertEquals("", ByteBuf.bytetoString(null));
    }
}
