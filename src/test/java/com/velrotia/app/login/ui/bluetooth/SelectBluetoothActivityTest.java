/*
 * Checks that the visibility flag of SelectBluetoothActivity's BluetoothStateViewModel reacts only
 * to Bluetooth being switched off. Broadcasts are sent through the application, and the main
 * looper is idled so the receiver the page registered handles them before the flag is read.
 */
package com.velrotia.app.login.ui.bluetooth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import app.bluetooth.BluetoothStateViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Bluetooth device picker hides its scanning state when Bluetooth is switched off, through
 * the state receiver it registers; other state changes leave it.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectBluetoothActivityTest {
    @Test
    public void bluetoothSwitchedOffStopsTheScanState() {
        SelectBluetoothActivity activity = Robolectric.buildActivity(SelectBluetoothActivity.class).setup().get();
        // The provider returns the model the activity already holds, so this reads the same state
        // the page updates.
        BluetoothStateViewModel state = new ViewModelProvider(activity).get(BluetoothStateViewModel.class);
        // The flag starts true after setup.
        assertTrue(state.getVisible().getValue());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // STATE_ON leaves the flag unchanged.
        assertTrue(state.getVisible().getValue());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // STATE_OFF sets the flag false.
        assertFalse(state.getVisible().getValue());
    }
}
