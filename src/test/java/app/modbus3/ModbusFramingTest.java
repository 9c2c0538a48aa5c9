/*
 * Checks the Modbus CRC helpers and the reply filters of both codecs. RtuFrameCodec must append
 * the CRC low byte first and accept a reply only when its CRC matches and its address matches the
 * request. TcpFrameCodec must accept a reply only when the header is complete, the serial number
 * is the codec's current one, and the length field equals the bytes that follow. Rejected replies
 * come back as empty arrays.
 */
package app.modbus3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.modbus.bytes.CrcUtil;

import com.velrotia.app.base.base.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

/**
 * RTU and TCP framing rules: the CRC and its byte order, and the replies a codec must drop.
 */
@RunWith(RobolectricTestRunner.class)
public class ModbusFramingTest {
    @Before
    public void startApp() {
        BaseApp.setApp(RuntimeEnvironment.getApplication());
    }

    /**
     * Read of ten holding registers from address 0 on slave 1, without CRC.
     */
    private static final byte[] READ_TEN = {0x01, 0x03, 0x00, 0x00, 0x00, 0x0A};

    @Test
    public void rtuFramesCarryTheModbusCrcLowByteFirst() {
        assertEquals(0xCDC5, CrcUtil.computeCrc(READ_TEN));
        // Offset 1 and length 6 skip the leading byte and cover the same six bytes, so the CRC is
        // the same.
        assertEquals(0xCDC5, CrcUtil.computeCrcRange(new byte[] {0x7F, 0x01, 0x03, 0x00, 0x00, 0x00, 0x0A}, 1, 6));
        // 0xCDC5 goes out as C5 then CD.
        assertArrayEquals(new byte[] {0x01, 0x03, 0x00, 0x00, 0x00, 0x0A, (byte) 0xC5, (byte) 0xCD},
                RtuFrameCodec.addCrc(READ_TEN));
    }

    @Test
    public void rtuReplyIsTakenOnlyWhenItsCrcMatchesAndItAnswersTheRequest() {
        // The sent request is the node a reply is matched against; setNeedResponse marks that a
        // reply is expected.
        ModbusProtocol.SendNode node = new ModbusProtocol.SendNode(RtuFrameCodec.addCrc(READ_TEN), 1000, 0, null);
        node.setNeedResponse(true);
        byte[] reply = RtuFrameCodec.addCrc(new byte[] {0x01, 0x03, 0x02, 0x12, 0x34});

        // A valid reply comes back without its two CRC bytes.
        assertArrayEquals(new byte[] {0x01, 0x03, 0x02, 0x12, 0x34},
                RtuFrameCodec.getLoadDataFrame(node, ByteBuffer.wrap(reply.clone()), 0, null));

        byte[] corrupted = reply.clone();
        // Flipping one bit of a data byte breaks the CRC.
        corrupted[4] ^= 0x01;
        assertEquals(0, RtuFrameCodec.getLoadDataFrame(node, ByteBuffer.wrap(corrupted), 0, null).length);

        // The CRC is correct but the address is slave 2, so the reply does not answer the request.
        byte[] otherSlave = RtuFrameCodec.addCrc(new byte[] {0x02, 0x03, 0x02, 0x12, 0x34});
        assertEquals(0, RtuFrameCodec.getLoadDataFrame(node, ByteBuffer.wrap(otherSlave), 0, null).length);
    }

    @Test
    public void tcpReplyNeedsItsWholeHeaderTheSameSerialAndTheAnnouncedLength() {
        TcpFrameCodec codec = new TcpFrameCodec();
        codec.serialNo = 7;
        codec.currentNode = new ModbusProtocol.SendNode(READ_TEN, 1000, 0, null);
        codec.currentNode.setNeedResponse(true);
        byte[] pdu = {0x01, 0x03, 0x02, 0x12, 0x34};

        // Length 5 counts the five PDU bytes after the six-byte header, and only those bytes are
        // returned.
        assertArrayEquals(pdu, codec.extractFrame(ByteBuffer.wrap(tcp(7, 5, pdu)), 0));
        // Three bytes are less than a header.
        assertEquals(0, codec.extractFrame(ByteBuffer.wrap(new byte[] {0x00, 0x07, 0x00}), 0).length);
        // Serial 8 differs from the codec's 7.
        assertEquals(0, codec.extractFrame(ByteBuffer.wrap(tcp(8, 5, pdu)), 0).length);
        // Length 9 announces more bytes than follow.
        assertEquals(0, codec.extractFrame(ByteBuffer.wrap(tcp(7, 9, pdu)), 0).length);
    }

    private static byte[] tcp(int serial, int length, byte[] pdu) {
        ByteBuffer frame = ByteBuffer.allocate(6 + pdu.length);
        // Serial, protocol 0 and length, each two bytes big-endian, as ByteBuffer writes by
        // default.
        frame.putShort((short) serial).putShort((short) 0).putShort((short) length).put(pdu);
        return frame.array();
    }
}
