/*
 * Tests the classic Bluetooth scan helper: init registers its receiver, then ACTION_FOUND intents
 * are broadcast for shadow devices with chosen names, types and signal strengths. Each broadcast
 * is followed by idling the main looper so the receiver runs before the callback list is checked.
 * Of the three devices sent before release, only the classic one named SMU02-A is reported, with
 * its MAC, name, RSSI and the OTHERS category. After release, a classic HCE device no longer
 * reaches the callback.
 */
package com.velrotia.app.base.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Looper;

import com.velrotia.app.base.bean.BluetoothScanItem;
import com.velrotia.app.base.bean.BtEquipCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Classic Bluetooth discovery results: the receiver registered by init reports each found device
 * whose name the app serves (SMU, ETP, HCE, DEF), skips other names and BLE-only devices, and
 * stops once released.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothScanHelperTest {
    @Test
    public void reportsFoundClassicDevicesOfServedNames() {
        Application app = RuntimeEnvironment.getApplication();
        // Both runtime Bluetooth permissions are granted before init, which must then return true.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        List<BluetoothScanItem> found = new ArrayList<>();
        BluetoothScanHelper helper = new BluetoothScanHelper();
        assertTrue(helper.init(app, new BluetoothScanHelper.OnScanBluetoothCallback() {
            @Override
            public void onBluetoothDeviceFound(BluetoothScanItem scanItem) {
                found.add(scanItem);
            }
        }));
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();

        deviceFound(app, device(adapter, "00:11:22:33:44:01", "SMU02-A", BluetoothDevice.DEVICE_TYPE_CLASSIC), -60);
        // A classic device whose name is not among the served ones is ignored.
        deviceFound(app, device(adapter, "00:11:22:33:44:02", "Headset", BluetoothDevice.DEVICE_TYPE_CLASSIC), -50);
        // ETP48 has a served name but is LE-only, so it is skipped as well, leaving one report out
        // of three.
        deviceFound(app, device(adapter, "00:11:22:33:44:03", "ETP48", BluetoothDevice.DEVICE_TYPE_LE), -40);
        assertEquals(1, found.size());
        assertEquals("00:11:22:33:44:01", found.get(0).getMac());
        assertEquals("SMU02-A", found.get(0).getName());
        assertEquals(-60, found.get(0).getRssi());
        // An SMU device is still reported with the OTHERS category.
        assertEquals(BtEquipCategory.OTHERS, found.get(0).getBtEquipCategory());

        helper.release();
        // After release, even a served classic device is not reported, so the count stays at 1.
        deviceFound(app, device(adapter, "00:11:22:33:44:04", "HCE01", BluetoothDevice.DEVICE_TYPE_CLASSIC), -70);
        assertEquals(1, found.size());
    }

    private static BluetoothDevice device(BluetoothAdapter adapter, String mac, String name, int type) {
        // getRemoteDevice gives a device for the MAC, and the shadow then sets the name and type
        // that the receiver reads.
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setType(type);
        return device;
    }

    private static void deviceFound(Application app, BluetoothDevice device, int rssi) {
        Intent intent = new Intent(BluetoothDevice.ACTION_FOUND);
        intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
        // EXTRA_RSSI is sent as a short, the type the platform uses for that extra.
        intent.putExtra(BluetoothDevice.EXTRA_RSSI, (short) rssi);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
