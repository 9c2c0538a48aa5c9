/*
 * Checks the battery-pack overview made by its route provider: the parameter tab shows first,
 * selecting the second tab shows the cell fragment for the same device, and after the activity is
 * re-created both child fragments still carry that device. open builds the activity, passes a
 * device with id pack-1 under the key "li_battery_device" and adds the overview under the tag
 * "overview". Each tab change is followed by idling the main looper so the child fragment
 * transaction has run before the checks.
 */
package app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velrotia.app.platform.monitormanager.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import registry.LiBatteryOverviewFragmentProvider;

/**
 * The battery-pack overview (route /monitor/LiBatteryOverviewFragment), made by its route's
 * provider with the device it is opened for: its parameter tab shows first, and the cell tab
 * switches to the cells of that device.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryOverviewFragmentTest {
    @Test
    public void showsTheParameterTabAndSwitchesToTheCellsOfItsDevice() {
        LiBatteryOverviewFragment overview = open(Robolectric.buildActivity(AppCompatActivity.class));

        FragmentManager children = overview.getChildFragmentManager();
        // Two tabs are expected, and the parameter fragment is looked up by its class name, the
        // tag the overview gives it.
        assertEquals(2, overview.tabLayout.getTabCount());
        Fragment param = children.findFragmentByTag(LiBatteryParamFragment.class.getName());
        assertTrue(param instanceof LiBatteryParamFragment);
        assertTrue(param.isVisible());

        // Selecting tab 1 starts a child transaction that only runs once the main looper is idled
        // on the next line.
        overview.tabLayout.selectTab(overview.tabLayout.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();

        Fragment cells = children.findFragmentByTag(LiBatteryCellFragment.class.getName());
        assertTrue(cells instanceof LiBatteryCellFragment);
        assertTrue(cells.isVisible());
        // After the switch the cell fragment is visible and the parameter fragment no longer is,
        // so only one tab's content shows at a time.
        assertFalse(param.isVisible());
        assertEquals("pack-1", ((LiBatteryCellFragment) cells).device.getDeviceId());
    }

    @Test
    public void recreatedTabsKeepTheirDevice() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        LiBatteryOverviewFragment overview = open(controller);
        overview.tabLayout.selectTab(overview.tabLayout.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity from its saved state; the overview reference
        // from open is now stale, so the children are looked up again through the "overview" tag.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        FragmentManager children =
                controller.get().getSupportFragmentManager().findFragmentByTag("overview").getChildFragmentManager();
        // The parameter fragment was not the selected tab when the activity was re-created, yet it
        // must still hold pack-1 afterwards.
        assertEquals("pack-1", ((LiBatteryParamFragment) children.findFragmentByTag(
                LiBatteryParamFragment.class.getName())).mDevice.getDeviceId());
        assertEquals("pack-1", ((LiBatteryCellFragment) children.findFragmentByTag(
                LiBatteryCellFragment.class.getName())).device.getDeviceId());
    }

    /**
     * Sets the Material theme before setup, passes the device in the arguments and commits
     * synchronously, then idles the looper so the first tab is in place when it returns.
     */
    private static LiBatteryOverviewFragment open(ActivityController<AppCompatActivity> controller) {
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Device device = new Device();
        device.setDeviceId("pack-1");
        Bundle args = new Bundle();
        args.putParcelable("li_battery_device", device);
        LiBatteryOverviewFragment overview =
                (LiBatteryOverviewFragment) new LiBatteryOverviewFragmentProvider().newInstance(activity);
        overview.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, overview, "overview").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return overview;
    }
}
