/*
 * Opens the site settings host through its route in three setups: with no target fragment it shows
 * its default settings fragment, a named factory reset fragment asks with the setting's own
 * confirmation message, and a named lithium battery config fragment writes an edited value to the
 * battery. The write test connects the battery service before opening the page, polls until the
 * settings list has loaded, edits one signal, then polls until a toast appears and reads the
 * battery register.
 */
package com.velrotia.app.site.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.configuration.functions.UnitedSettingFragment;
import app.connect.ServiceFacade;
import app.connector.LiBatteryConnectServiceTest;
import app.dialog2.TextContentDialog;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.LiBatterySettingBean;

import devices.LiBatteryDeviceServer;


import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import site.restoring.RestoringFactorSettingFragment;

/**
 * The site settings host (route /configuration/LanleRioUnitedSettingActivity) shows its default
 * settings fragment with the caller's extras (its settings list laid out), or the fragment the caller names: the factory reset
 * page there asks for confirmation with the setting's own message before it writes. A lithium battery's
 * Param config writes an edited setting to the battery (the stand-in) and toasts the page's success text.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioUnitedSettingActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    /**
     * Takes the intent the router started and builds the host from it, so the fragment choice and
     * its arguments come from the given extras.
     */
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
        // The qualified name is needed because another UnitedSettingFragment class is imported
        // here.
        assertEquals(app.sitesetting.fragment.UnitedSettingFragment.class, page.currentFragment.getClass());
        assertEquals("Grid", page.currentFragment.getArguments().getString("setting_title"));
        RecyclerView settings = page.currentFragment.getView().findViewById(com.velrotia.app.site.R.id.rvConfigItem);
        assertNotNull("the settings list lays out its rows", settings.getLayoutManager());
    }

    @Test
    public void factoryResetAsksWithTheSettingsMessage() {
        Bundle extras = new Bundle();
        // target_fragment_url makes the host show the named fragment instead of its default.
        extras.putString("target_fragment_url", "/om/LanleRioRestoringFactorSettingFragment");
        LanleRioUnitedSettingActivity page = open(extras);
        assertTrue(page.currentFragment instanceof RestoringFactorSettingFragment);
        RestoringFactorSettingFragment reset = (RestoringFactorSettingFragment) page.currentFragment;
        LiBatterySettingBean setting = new LiBatterySettingBean(1, 2, "Factory reset");
        setting.setConfirmMessage("All settings are lost. Go on?");

        // isDataAllowed returns true for this setting, and after the idle the first child fragment
        // is the dialog, which carries the setting's message.
        assertTrue(reset.isDataAllowed(setting));
        shadowOf(Looper.getMainLooper()).idle();
        TextContentDialog dialog = (TextContentDialog) reset.getChildFragmentManager().getFragments().get(0);
        assertEquals("All settings are lost. Go on?", dialog.content.toString());
    }

    @Test
    public void paramConfigWritesTheBatteryAndToastsItsSuccess() throws Exception {
        LiBatteryConnectServiceTest.connectAsTheAppsConnector();
        Bundle extras = new Bundle();
        // device_id "214" sets which battery is written, and the register read at the end is taken
        // from battery 214.
        extras.putSerializable("map_param", new HashMap<>(Map.of("device_id", "214")));
        extras.putBoolean("setting_single", true);
        extras.putInt("setting_type", 1004);
        extras.putString("target_fragment_url", "/battery/LanleRioLiConfigUnitedSettingFragment");
        UnitedSettingFragment<?> params = (UnitedSettingFragment<?>) open(extras).currentFragment;
        // Polls up to 200 times at 20 ms, about four seconds, until at least two settings have
        // loaded.
        for (int i = 0; i < 200 && params.mSettingAdapter.getSourceItems().size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Picks the setting with signal id "4121"; if it is missing, an AssertionError is thrown.
        ICommonSettingData chargeCurrentLimit = params.mSettingAdapter.getSourceItems().stream()
            .filter(item -> "4121".equals(item.getItemSignalId())).findFirst().orElseThrow(AssertionError::new);
        params.onSettingEdited(chargeCurrentLimit, "70");
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After entering "70", the battery's register 4121 must read 700, ten times the entered
        // value.
        assertEquals(700, LiBatteryDeviceServer.register(214, 4121));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.velrotia.app.site.R.id.toast_text);
        assertEquals("Setting success", toast.getText().toString());
    }
}
