/*
 * Tests two things about the RalbeTec transport, built over a LinkChannel whose callback setter
 * keeps nothing and whose sendData ignores the bytes and returns 0. First, an overfilled send
 * queue still has the register request, queued at construction, at its head. Second,
 * BinQueryStatus passes a one-byte payload unchanged to the transport's dataDelegate.
 */
package ralbetec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.connection.ConnectionType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import socket.DataCallback;
import socket.LinkChannel;

/**
 * The master-slave transport: its send queue and the pass-through data it hands on.
 */
@RunWith(RobolectricTestRunner.class)
public class RalbeTecTest {
    /**
     * The channel stores no callback, so nothing reaches the transport from the channel side and
     * only the test's own calls change its state.
     */
    private final RalbeTec transport = new RalbeTec(new LinkChannel() {
        @Override
        public void setDataCallback(DataCallback dataCallback) {
        }

        @Override
        public int sendData(byte[] data) {
            return 0;
        }
    }, ConnectionType.LINK_WIFI);

    @Test
    public void aFullQueueKeepsTheRequestAtItsHead() {
        // The register request queued at start is at the head; 40 frames overfill the queue.
        for (int binCmd = 1; binCmd <= RalbeTec.SEND_QUEUE_CAPACITY; binCmd++) {
            // binCmd runs from 1 to SEND_QUEUE_CAPACITY, and each frame gets a distinct binCmd.
            // With the register request already queued, that is one frame more than the capacity.
            transport.enqueueFrame(new byte[] {0}, ProtocolConstants.CMD_SEND_DATA, binCmd, 0);
        }
        assertEquals(ProtocolConstants.CMD_REGISTER, transport.getFirstRequest().getCmd());
    }

    @Test
    public void aOneBytePassThroughPayloadIsHandedOn() {
        List<byte[]> received = new ArrayList<>();
        // The delegate is replaced directly, so each handed-on payload is appended to received in
        // order.
        transport.dataDelegate = received::add;
        new BinQueryStatus().handleBin(transport, new byte[] {0x11});
        assertArrayEquals(new byte[] {0x11}, received.get(0));
    }
}
