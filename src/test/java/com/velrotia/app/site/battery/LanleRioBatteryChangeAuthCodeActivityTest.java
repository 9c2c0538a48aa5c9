/*
 * Builds the auth-code page with one battery in key_device_list, fills in the two code fields, and
 * presses submit twice. Before each click it clears the debounce record and, once at the start,
 * the static last-toast message, so the state checked after each click comes only from that click.
 */
package com.velrotia.app.site.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.monitor.model.DebouncedClickListener;
import com.velrotia.app.uikit.util.AppToastUtils;

import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.edittext.DPEditText;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The li-battery auth-code page, opened by the device list with the picked batteries, refuses a new
 * code equal to the old one without asking the devices, and reports every battery failed when the
 * codes are not six characters long, staying open for a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioBatteryChangeAuthCodeActivityTest {
    @Test
    public void refusesEqualOrMalformedCodes() {
        // A single battery, id 7, is passed as a parcelable list in the same form the device list
        // page sends.
        ArrayList<Device> devices = new ArrayList<>();
        Device device = new Device();
        device.setDeviceId("7");
        device.setOrgDevName("Pack 1");
        devices.add(device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioBatteryChangeAuthCodeActivity.class)
            .putParcelableArrayListExtra("key_device_list", devices);
        LanleRioBatteryChangeAuthCodeActivity page = Robolectric.buildActivity(LanleRioBatteryChangeAuthCodeActivity.class, intent).setup().get();
        DPEditText oldCode = page.findViewById(R.id.contentOld);
        DPEditText newCode = page.findViewById(R.id.contentConfirm);
        DPButton confirm = page.findViewById(R.id.btnSubmit);
        // Clears the static last-toast record so a toast left by an earlier test cannot satisfy
        // the null check below.
        AppToastUtils.lastMessage = null;

        oldCode.getEditText().setText("123456");
        newCode.getEditText().setText("123456");
        // Empties the listener's stored click times so this performClick is treated as a fresh
        // click.
        DebouncedClickListener.lastClickTimes.clear();
        confirm.performClick();
        // Equal codes produce the field's tip text and no toast.
        assertEquals(page.getString(R.string.cfg_auth_code_old_equal_new), newCode.binding.tipText.getText().toString());
        assertEquals(null, AppToastUtils.lastMessage);

        // A four-character new code breaks the six-character rule, so the page shows the failure
        // toast and does not finish.
        newCode.getEditText().setText("1234");
        DebouncedClickListener.lastClickTimes.clear();
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.live_li_battery_change_auth_code_fail), AppToastUtils.lastMessage);
        assertFalse(page.isFinishing());
    }
}
