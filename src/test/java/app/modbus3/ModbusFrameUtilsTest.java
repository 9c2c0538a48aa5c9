/*
 * Checks that the app's string resources load under Robolectric, that ModbusFrameUtils allocates a
 * frame with its leading bytes written, and that it renders frames as an address and command
 * string.
 */
package app.modbus3;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class ModbusFrameUtilsTest {
    @Test
    public void framesAreWrittenAndDescribedUnderTheAppsResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Velrotia", app.getString(com.velrotia.app.R.string.app_name));

        ByteBuffer frame = ModbusFrameUtils.allocFrame(8, (byte) 0x01, (byte) 0x24);
        // The buffer comes back positioned after the bytes allocFrame wrote.
        assertEquals(3, frame.position());
        assertEquals(" Address:01 Cmd:4124", ModbusFrameUtils.describeFrame(frame.array()));
        // A request with a plain command renders its one command byte in hex.
        assertEquals(" Address:01 Cmd:03", ModbusFrameUtils.describeFrame(new byte[] {1, 3, 0, 0}));
    }
}
