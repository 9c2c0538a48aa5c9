/*
 * Checks how BinRequestBuilder turns an annotated API method and its arguments into command ids,
 * handle id and params, and how BinFrameEncoder and BinFrameDecoder wrap and unwrap those params.
 * One test uses a local interface, another the platform's download method; the third feeds the
 * decoder a frame in two pieces and then one with a damaged last byte.
 */
package app.bin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.bin.protocol.BinCmdId;
import app.bin.protocol.BinCommandCode;
import app.bin.protocol.BinField;
import app.bin.protocol.BinLength;
import app.bin.protocol.BinRequest;
import app.bin.protocol.BinRequestBuilder;
import app.bin.protocol.BinType;

import com.velrotia.app.platform.common.client.Request;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.PlatformServiceApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A BIN request built from an annotated API method, framed for the WLAN link and read back by the
 * frame decoder as the device side reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class BinFrameCodecTest {
    /**
     * The handle argument is marked isHandleId, the port has a fixed two-byte length and the name
     * has no fixed length; the assertions below show where each one ends up.
     */
    interface DeviceNameApi {
        @BinRequest(type = BinCommandCode.CMD4_4010)
        @BinCmdId(type = BinCommandCode.CMD_0004)
        Object rename(@BinField(isHandleId = true) int handle, @BinField(len = BinLength.LEN_TWO) int port,
                @BinField(len = BinLength.LEN_UNFIXED) String name);
    }

    @Test
    public void annotatedRequestIsEncodedAndSurvivesTheFrameRoundTrip() throws Exception {
        BinRequestBuilder builder = new BinRequestBuilder(
                DeviceNameApi.class.getDeclaredMethod("rename", int.class, int.class, String.class), BinType.BIN4);
        // With handle 7, port 0x0102 and name "ab": the handle lands in the handle id as 0x00
        // 0x07, not in the params, and the params hold 0x01 0x02, then 0x00 0x02, then the bytes
        // of "ab".
        Request request = builder.buildRequest(new Object[] {7, 0x0102, "ab"});

        assertArrayEquals(new byte[] {0x40, 0x10}, request.getCmdId());
        assertArrayEquals(new byte[] {0x00, 0x04}, request.getResponseCmdId());
        assertArrayEquals(new byte[] {0x00, 0x07}, request.getHandId());
        assertArrayEquals(new byte[] {0x01, 0x02, 0x00, 0x02, 'a', 'b'}, request.getParams());

        // Six bytes of params fit in one frame, so element 0 is the whole frame; its header
        // carries 6, the params' length.
        byte[] frame = new BinFrameEncoder().split(request.getParams()).get(0);
        assertArrayEquals(new byte[] {(byte) 0xF6, 0x34, 0x01, 0x00, 0x06, 0x00}, Arrays.copyOf(frame, 6));
        assertArrayEquals(request.getParams(), new BinFrameDecoder().decode(frame));
    }

    @Test
    public void fileDownloadRequestWaitsForTheDevicesChunkAnswer() throws Exception {
        Request request = new BinRequestBuilder(PlatformServiceApi.class.getMethod("download", int.class, int.class,
                int.class, int.class, int.class), BinType.BIN4).buildRequest(new Object[] {3, 9, 1000, 0, 0});

        // The download request and the answer it waits for use different command ids, 0x0B05 and
        // 0x0B06.
        assertArrayEquals(new byte[] {0x0B, 0x05}, request.getCmdId());
        assertArrayEquals(new byte[] {0x0B, 0x06}, request.getResponseCmdId());
    }

    @Test
    public void decoderJoinsASplitFrameAndDropsOneWithABadChecksum() {
        byte[] payload = {0x0F, 0x02, 0x00, 0x01, 0x55};
        byte[] frame = new BinFrameEncoder().split(payload).get(0);

        BinFrameDecoder decoder = new BinFrameDecoder();
        // The first seven bytes alone are not a full frame, so the decoder returns null and keeps
        // them until the rest arrives.
        assertNull(decoder.decode(Arrays.copyOf(frame, 7)));
        assertArrayEquals(payload, decoder.decode(Arrays.copyOfRange(frame, 7, frame.length)));

        byte[] bad = frame.clone();
        // Flipping the low bit of the last byte breaks the checksum; a new decoder is used so no
        // buffered bytes mix in.
        bad[bad.length - 1] ^= 0x01;
        assertNull(new BinFrameDecoder().decode(bad));
    }
}
