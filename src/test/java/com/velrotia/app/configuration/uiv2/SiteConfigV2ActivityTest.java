package com.velrotia.app.configuration.uiv2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.uikit.base.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The UX2 site configuration page, opened as the monitor bench's edit menu opens it, hosts the
 * fragment that target_fragment_url names and hands it the extras.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteConfigV2ActivityTest {
    @After
    public void tearDown() {
        // the page sets the app-wide UX2 theme; later tests expect the default one
        BaseActivity.restoreUniqueTheme();
    }

    @Test
    public void hostsTheNamedFragment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("/configuration/uiv2/SiteConfigV2Fragment", true);
        bundle.putString("target_fragment_url", "/configuration/uiv2/SiteConfigV2Fragment");
        RouterUtils.startActivity("/configuration/uiv2/SiteConfigV2Activity", bundle);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SiteConfigV2Activity page = Robolectric.buildActivity(SiteConfigV2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(String.valueOf(page.currentFragment), page.currentFragment instanceof SiteConfigV2Fragment);
        assertTrue(page.currentFragment.requireArguments().getBoolean("/configuration/uiv2/SiteConfigV2Fragment"));
        assertTrue(page.currentFragment.isAdded());
    }
}
