package app.charger2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The Modbus charger connector's device table: one device per type, ids written as lower-case
 * hex, and the bus address taken from the charger (type 0xB209) entry's low byte.
 */
@RunWith(RobolectricTestRunner.class)
public class ModbusTransformConnectorTest {
    @Test
    public void chargerEntryGivesTheBusAddress() {
        ModbusTransformConnector connector = new ModbusTransformConnector();
        HashMap<Integer, Integer> map = new HashMap<>();
        map.put(0xB209, 0x105);
        map.put(0xB20A, 0x2C);
        connector.resetModbusConnect(null, map);

        assertEquals(5, connector.getAddress());
        assertEquals(2, connector.getDevices().size());
        assertEquals("0x105", connector.getDevices().get("0xb209").getDeviceId());
        assertEquals("0x2c", connector.getDevices().get("0xb20a").getDeviceId());
    }
}
