/*
 * Checks that the lite-CA battery list splits a scripted device answer into the plain and
 * dual-certificate lists, and that confirming the dual-certificate list hands exactly those
 * batteries to the certificate manager. The device answer must be scripted before the activity is
 * built, because the lists load during setup and arrive on the main looper idle. The picked
 * batteries are then read back from the extras of the next started activity.
 */
package com.velrotia.app.site.battery.cer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceFacade;

import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.site.battery.LanleRioDevListActivityTest;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Certificate management's battery list splits the device's batteries into plain and dual-certificate
 * ones; picking the dual-certificate list opens the lite-CA certificate manager with those batteries.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioLiteCaDevListActivityTest {
    /**
     * Drops the connector and any RxJava hooks so the next test starts with no scripted device.
     */
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    @Test
    public void dualCertificateBatteriesGoToTheCertManager() {
        // Scripts the device answer through the battery list test's shared helper; with it,
        // battery "11" comes first in the plain list and "12" is the only dual-certificate one.
        LanleRioDevListActivityTest.answer(0, 1L << 26);
        LanleRioLiteCaDevListActivity page = Robolectric.buildActivity(LanleRioLiteCaDevListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("11", page.adapter.getData().get(0).getDeviceId());
        assertEquals(1, page.fourGAdapter.getData().size());
        // Checking the dual-certificate box and then calling setCheckAll(false) leaves only
        // battery "12" picked, as the result below shows, and that selection enables confirm.
        page.fourGCheckAllBox.setChecked(true);
        page.setCheckAll(false);
        assertTrue(page.findViewById(R.id.btnConfirm).isEnabled());
        // Calls navigateNext directly with the checked devices instead of clicking confirm, so the
        // started intent can be read at once.
        page.navigateNext(page.getCheckedDevices());

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LanleRioLiCertManagerActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<Device> picked = next.getParcelableArrayListExtra("key_device_list");
        assertEquals(1, picked.size());
        assertEquals("12", picked.get(0).getDeviceId());
    }
}
