/*
 * Starts an LE connection to a Robolectric Bluetooth device and waits until a receiver for bond
 * state changes is registered. It then sends bond broadcasts and records each state the connect
 * callback receives. The recorded list is a CopyOnWriteArrayList, so the callback can add to it
 * from a thread other than the test's. The bond state is set on the shadow device before each
 * broadcast.
 */
package bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.connection.ConnectionType;

import com.velrotia.app.base.bean.BtEquipCategory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A Bluetooth LE link listens for bond changes while it connects and reports the bond state of its
 * device to the connector.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothClientBondTest {
    /**
     * Both the client and the shadow device use this same address, so broadcasts about this device
     * match the link.
     */
    private static final String MAC = "00:11:22:33:44:55";

    private final List<Integer> bondStates = new CopyOnWriteArrayList<>();
    private Application app;
    private BluetoothDevice device;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Both Bluetooth runtime permissions are granted to the app before any client is made.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        device = adapter.getRemoteDevice(MAC);
    }

    private void waitForBondReceiver() throws InterruptedException {
        // Polls up to 200 times, 10 ms apart, which is about 2 seconds. If no receiver appears, it
        // returns anyway and the assertions that follow decide the outcome.
        for (int i = 0; i < 200; i++) {
            boolean registered = shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.getIntentFilter().hasAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
            if (registered) {
                return;
            }
            Thread.sleep(10);
        }
    }

    private BluetoothClient connectLe() throws InterruptedException {
        BluetoothClient client = new BluetoothClient(app, BtEquipCategory.CHARGER);
        client.setConnectParams(ConnectionType.LINK_LE_BULETOOTH, MAC);
        client.setConnectCallback(bondStates::add);
        // connect must return 0 for the link to count as started; the receiver is then awaited
        // rather than assumed.
        assertEquals(0, client.connect());
        waitForBondReceiver();
        return client;
    }

    private void sendBondChange() {
        // Only the device extra is sent, so the state that reaches the callback is the one the
        // test set on the shadow device just before.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        // Broadcasts are delivered on the main looper, so running it makes the receiver handle the
        // intent before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bondChangesReachTheConnector() throws Exception {
        connectLe();
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDING);
        sendBondChange();
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        sendBondChange();

        assertEquals(List.of(BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_BONDED), bondStates);
    }

    @Test
    public void closingTheLinkStopsListening() throws Exception {
        // After close, the bond receiver must be gone: a broadcast sent then must add nothing to
        // bondStates.
        connectLe().close();
        shadowOf(device).setBondState(BluetoothDevice.BOND_NONE);
        sendBondChange();

        assertTrue(bondStates.isEmpty());
    }
}
