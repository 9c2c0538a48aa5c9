/*
 * Routes to the connection page with appId "live_c", taps its Bluetooth card and its history
 * button, and checks which page each tap starts. The Bluetooth start is read from the page's
 * shadow and the history start from the application's shadow. The Bluetooth page is then built
 * from its captured intent to check that it stays open.
 */
package com.velrotia.app.site.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import app.monitor.model.DebouncedClickListener;

import com.velrotia.app.base.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The site connection page (route /login/LanleRioConnectActivity) opens the site Bluetooth page from
 * its Bluetooth card and the site login history from its history button; the Bluetooth page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioConnectActivityTest {
    @Test
    public void bluetoothCardAndHistoryButtonOpenTheSitePages() {
        Bundle extras = new Bundle();
        extras.putString("appId", "live_c");
        RouterUtils.startActivity("/login/LanleRioConnectActivity", extras);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        LanleRioConnectActivity page = Robolectric.buildActivity(LanleRioConnectActivity.class, app.getNextStartedActivity()).setup().get();

        // lastClickTimes is static and outlives each click, so it is cleared before every tap to
        // keep the tap from being ignored as a repeat.
        DebouncedClickListener.lastClickTimes.clear();
        page.binding.firstCard.performClick();
        Intent bluetooth = shadowOf(page).getNextStartedActivity();
        assertEquals(LanleRioBluetoothActivity.class.getName(), bluetooth.getComponent().getClassName());
        DebouncedClickListener.lastClickTimes.clear();
        page.binding.thirdButton.performClick();
        assertEquals(LanleRioLoginHistoryActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        LanleRioBluetoothActivity bluetoothPage = Robolectric.buildActivity(LanleRioBluetoothActivity.class, bluetooth).setup().get();
        // isFinishing stays false only if setup did not finish the page.
        assertFalse(bluetoothPage.isFinishing());
    }
}
