/*
 * Exercises BluetoothManager and LoginWifiHelper by sending system broadcasts through the
 * Robolectric application. Each listener callback is recorded as a string in the events list. Each
 * test compares the full recorded list, so an extra, missing or reordered callback fails it. send
 * idles the main looper after every broadcast, so receivers have run before the next step.
 */
package com.velrotia.app.login.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The login's link receivers: Bluetooth adapter and ACL changes reach the Bluetooth login's
 * listener until it unregisters; Wi-Fi switch and connection changes reach the Wi-Fi login's
 * listener while its page is in front.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginLinkReceiversTest {
    /**
     * JUnit makes a new test object for each test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void bluetoothChangesReachTheListenerUntilUnregistered() {
        // Built on the application context, so its receiver is not tied to any page.
        BluetoothManager manager = new BluetoothManager(RuntimeEnvironment.getApplication());
        manager.registerListener(new BluetoothManager.BluetoothListener() {
            @Override
            public void onBluetoothStateChanged(int state) {
                events.add("state " + state);
            }

            @Override
            public void onBluetoothDisconnected() {
                events.add("disconnected");
            }

            @Override
            public void onBluetoothConnected() {
                events.add("connected");
            }
        });
        // The state extra STATE_OFF must reach the listener unchanged, as "state " followed by its
        // value.
        send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        // The ACL intents carry no device extra, and they must still reach the listener.
        send(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
        send(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED));
        // After unregistering, the next ACL connect must add nothing, leaving three entries.
        manager.unregisterListener();
        send(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));

        assertEquals(List.of("state " + BluetoothAdapter.STATE_OFF, "connected", "disconnected"), events);
    }

    @Test
    public void wifiChangesReachTheListenerWhileThePageIsInFront() {
        // setup() takes the page to resumed, the state in which the helper is expected to pass
        // Wi-Fi changes on.
        ActivityController<ComponentActivity> page = Robolectric.buildActivity(ComponentActivity.class).setup();
        LoginWifiHelper helper = new LoginWifiHelper(page.get(), page.get().getLifecycle());
        helper.setWifiListener(new LoginWifiHelper.WifiStateListener() {
            @Override
            public void onWifiStateChanged(int wifiState) {
                events.add("wifi " + wifiState);
            }

            @Override
            public void onFailure(int errorCode) {
                events.add("failure " + errorCode);
            }

            @Override
            public void onConnected() {
                events.add("connected");
            }
        });
        send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        // A NetworkInfo of type 1 (TYPE_WIFI), subtype 0 and available, in the DISCONNECTED state.
        // The helper reports it through onWifiStateChanged with RESULT_DISCONNECTED, not through
        // onFailure or onConnected.
        NetworkInfo lost = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                1, 0, true, NetworkInfo.State.DISCONNECTED);
        send(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, lost));
        // Pausing takes the page out of the front, so the enabled broadcast that follows must not
        // reach the listener.
        page.pause();
        send(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));

        assertEquals(List.of("wifi " + WifiManager.WIFI_STATE_DISABLED, "wifi " + LoginWifiHelper.RESULT_DISCONNECTED), events);
    }

    /**
     * Sends through the application context, then idles the main looper so that receivers
     * registered on the main thread have run when send returns.
     */
    private static void send(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
