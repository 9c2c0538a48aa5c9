package app.charger2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.velrotia.app.platform.common.client.Request;
import com.velrotia.app.platform.common.client.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Modbus transform frames of the charger link: an answer's bin data starts at byte 14 with
 * its length at byte 12, the first four bin bytes are the command header, and frames that are too
 * short or announce more bin data than they carry are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ModbusTransformManagerTest {
    private final ModbusTransformManager manager = new ModbusTransformManager(null, (byte) 1);
    private final Request request = new Request(new byte[] {0x10, 0x01}, new byte[] {0x00, 0x07}, new byte[0]);

    private static byte[] frame(int announced, byte... bin) {
        byte[] data = new byte[14 + bin.length];
        data[13] = (byte) announced;
        System.arraycopy(bin, 0, data, 14, bin.length);
        return data;
    }

    @Test
    public void answerPayloadFollowsTheCommandHeader() {
        Response response = manager.parseResponse(request, 0, frame(6, (byte) 9, (byte) 9, (byte) 9, (byte) 9, (byte) 0x2A, (byte) 0x2B));
        assertArrayEquals(new byte[] {0x2A, 0x2B}, response.getBody());
        assertEquals(0, response.getState());

        // Four bin bytes or fewer carry no payload.
        assertEquals(0, manager.parseResponse(request, 0, frame(4, (byte) 1, (byte) 2, (byte) 3, (byte) 4)).getBody().length);
    }

    @Test
    public void shortOrOverlongFramesAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> manager.parseResponse(request, 0, new byte[13]));
        assertThrows(IllegalArgumentException.class, () -> manager.parseResponse(request, 0, frame(3, (byte) 1, (byte) 2)));
    }
}
