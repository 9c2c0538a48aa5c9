/*
 * Starts the V2 settings host through its route with a setting_title of Battery and checks its
 * current fragment. It must be exactly UnitedSettingFragment, carry the caller's title in its
 * arguments, and be the same instance the fragment manager holds in the R.id.fragment container.
 */
package com.velrotia.app.configuration.uiv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.configuration.functions.UnitedSettingFragment;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The V2 settings host (/configuration/UnitedSettingV2Activity) shows the default settings fragment
 * with the caller's extras in its container.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitedSettingV2ActivityTest {
    @After
    public void tearDown() {
        // the page sets the app-wide UX2 theme; later tests expect the default one
        BaseActivity.restoreUniqueTheme();
    }

    @Test
    public void hostsTheSettingsWithTheCallersExtras() {
        Bundle extras = new Bundle();
        extras.putString("setting_title", "Battery");
        // The route call starts the activity through the application, so its intent is taken from
        // the application's shadow and the page is built from it.
        RouterUtils.startActivity("/configuration/UnitedSettingV2Activity", extras);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UnitedSettingV2Activity page = Robolectric.buildActivity(UnitedSettingV2Activity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // This compares classes rather than using instanceof, so a subclass would fail.
        assertEquals(UnitedSettingFragment.class, page.currentFragment.getClass());
        assertEquals("Battery", page.currentFragment.getArguments().getString("setting_title"));
        // Same instance, so the fragment the page tracks is the one actually placed in the
        // container.
        assertSame(page.currentFragment, page.getSupportFragmentManager().findFragmentById(R.id.fragment));
    }
}
