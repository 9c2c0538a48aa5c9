package com.velrotia.app.site.battery.cer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.connect.ServiceFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The lite-CA certificate manager, opened by certificate management's battery list with the picked
 * batteries, closes at once when it is given none.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioLiCertManagerActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    @Test
    public void certManagerWithoutBatteriesCloses() {
        LanleRioLiCertManagerActivity page = Robolectric.buildActivity(LanleRioLiCertManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
