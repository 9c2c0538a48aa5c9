package com.velrotia.app.site.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.TextContentDialog;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.commonsetting.bean.LiBatterySettingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import site.restoring.RestoringFactorSettingFragment;

/**
 * The site settings host (route /configuration/LanleRioUnitedSettingActivity) shows its default
 * settings fragment with the caller's extras (its settings list laid out), or the fragment the caller names: the factory reset
 * page there asks for confirmation with the setting's own message before it writes.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioUnitedSettingActivityTest {
    private static LanleRioUnitedSettingActivity open(Bundle extras) {
        RouterUtils.startActivity("/configuration/LanleRioUnitedSettingActivity", extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LanleRioUnitedSettingActivity page = Robolectric.buildActivity(LanleRioUnitedSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void hostsTheDefaultSettingsWithTheCallersExtras() {
        Bundle extras = new Bundle();
        extras.putString("setting_title", "Grid");
        LanleRioUnitedSettingActivity page = open(extras);
        assertEquals(app.sitesetting.fragment.UnitedSettingFragment.class, page.currentFragment.getClass());
        assertEquals("Grid", page.currentFragment.getArguments().getString("setting_title"));
        RecyclerView settings = page.currentFragment.getView().findViewById(com.velrotia.app.site.R.id.rvConfigItem);
        assertNotNull("the settings list lays out its rows", settings.getLayoutManager());
    }

    @Test
    public void factoryResetAsksWithTheSettingsMessage() {
        Bundle extras = new Bundle();
        extras.putString("target_fragment_url", "/om/LanleRioRestoringFactorSettingFragment");
        LanleRioUnitedSettingActivity page = open(extras);
        assertTrue(page.currentFragment instanceof RestoringFactorSettingFragment);
        RestoringFactorSettingFragment reset = (RestoringFactorSettingFragment) page.currentFragment;
        LiBatterySettingBean setting = new LiBatterySettingBean(1, 2, "Factory reset");
        setting.setConfirmMessage("All settings are lost. Go on?");

        assertTrue(reset.isDataAllowed(setting));
        shadowOf(Looper.getMainLooper()).idle();
        TextContentDialog dialog = (TextContentDialog) reset.getChildFragmentManager().getFragments().get(0);
        assertEquals("All settings are lost. Go on?", dialog.content.toString());
    }
}
