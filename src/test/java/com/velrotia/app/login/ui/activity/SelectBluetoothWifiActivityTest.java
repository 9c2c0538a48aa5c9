/*
 * Starts SelectBluetoothWifiActivity with extras that switch Bluetooth off, then checks the
 * data-bound visibility flags and which link helpers the page created. It then checks that a
 * launch without an appId is already finishing after create. findBinding walks the decor view tree
 * to reach the binding, since the view it is attached to is not known here.
 */
package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.databinding.ActivitySelectBluetoothWifiBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Wi-Fi/Bluetooth link page offers only the links the app enables, watches only those, and
 * closes without the app it was opened for.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectBluetoothWifiActivityTest {
    @Test
    public void offersAndWatchesOnlyTheEnabledLinks() {
        // appId live_c with key_enable_connected_bluetooth false leaves Wi-Fi as the only link
        // offered.
        Intent wifiOnly = new Intent(RuntimeEnvironment.getApplication(), SelectBluetoothWifiActivity.class)
                .putExtra("appId", "live_c").putExtra("key_enable_connected_bluetooth", false);
        SelectBluetoothWifiActivity activity = Robolectric.buildActivity(SelectBluetoothWifiActivity.class, wifiOnly).setup().get();
        ActivitySelectBluetoothWifiBinding binding = findBinding(activity.getWindow().getDecorView());
        assertTrue(binding.getWifiVisible());
        assertFalse(binding.getBluetoothVisible());
        assertNotNull(activity.wifiHelper);
        // The Bluetooth manager field stays null, so the page creates a helper only for a link it
        // offers.
        assertNull(activity.bluetoothManager);

        Intent noApp = new Intent(RuntimeEnvironment.getApplication(), SelectBluetoothWifiActivity.class);
        // Only create is run here, so the page must already be finishing before start and resume.
        assertEquals(true, Robolectric.buildActivity(SelectBluetoothWifiActivity.class, noApp).create().get().isFinishing());
    }

    /**
     * Depth-first search from the given view that returns the first binding of this type. It
     * checks a view before its children and visits children in index order. It returns null when
     * no view in the tree carries such a binding.
     */
    private static ActivitySelectBluetoothWifiBinding findBinding(View view) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding instanceof ActivitySelectBluetoothWifiBinding) {
            return (ActivitySelectBluetoothWifiBinding) binding;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ActivitySelectBluetoothWifiBinding found = findBinding(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
