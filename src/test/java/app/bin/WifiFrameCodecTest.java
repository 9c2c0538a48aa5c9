package app.bin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;

/**
 * The Wi-Fi link's binary frames (F6 34 header, big-endian payload length, CRC): a frame that
 * arrives in pieces or after stray bytes is found and unwrapped; one with a bad CRC is dropped.
 */
public class WifiFrameCodecTest {
    private static final byte[] PAYLOAD = {1, 2, 3, 4, 5};

    @Test
    public void frameArrivingInPiecesOrAfterNoiseIsUnwrapped() {
        byte[] frame = new WifiFrameEncoder().split(PAYLOAD).get(0);
        assertEquals(PAYLOAD.length + 10, frame.length);
        assertArrayEquals(new byte[] {(byte) 0xF6, 0x34, 0x04, 0x00, 0, 0, 0, 5}, Arrays.copyOf(frame, 8));

        WifiFrameDecoder decoder = new WifiFrameDecoder();
        assertNull(decoder.decode(Arrays.copyOf(frame, 6)));
        assertArrayEquals(PAYLOAD, decoder.decode(Arrays.copyOfRange(frame, 6, frame.length)));

        byte[] noisy = new byte[frame.length + 2];
        noisy[1] = 0x11;
        System.arraycopy(frame, 0, noisy, 2, frame.length);
        assertArrayEquals(PAYLOAD, new WifiFrameDecoder().decode(noisy));
    }

    @Test
    public void frameWithABadCrcIsDropped() {
        byte[] frame = new WifiFrameEncoder().split(PAYLOAD).get(0);
        frame[frame.length - 1] ^= 0x01;
        assertNull(new WifiFrameDecoder().decode(frame));
    }
}
