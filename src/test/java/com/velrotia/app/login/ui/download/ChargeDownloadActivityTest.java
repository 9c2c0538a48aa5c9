package com.velrotia.app.login.ui.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The version download page may be left with back unless the upgrade is forced; a forced one asks
 * first.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeDownloadActivityTest {
    @Test
    public void backLeavesUnlessTheUpgradeIsForced() {
        ChargeDownloadActivity free = Robolectric.buildActivity(ChargeDownloadActivity.class).setup().get();
        free.onBackPressed();
        assertTrue(free.isFinishing());

        Intent forced = new Intent(RuntimeEnvironment.getApplication(), ChargeDownloadActivity.class)
                .putExtra(ChargeDownloadActivity.KEY_IS_FORCE_UPGRADE, true);
        ChargeDownloadActivity page = Robolectric.buildActivity(ChargeDownloadActivity.class, forced).setup().get();
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag(ChargeDownloadActivity.TAG));
    }
}
