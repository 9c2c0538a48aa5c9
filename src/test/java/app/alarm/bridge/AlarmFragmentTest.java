package app.alarm.bridge;

import app.platform.monitor.AlarmMonitor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.connect.ServiceFacade;
import bottomtab.BottomTabFactory;

import com.velrotia.app.alarm.R;
import com.velrotia.app.base.util.RouterUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The alarm management page (the App site's Alarms tab): its tabs switch between active and
 * history alarms, and its settings button refuses when the device grants no alarm-setting
 * permission (no device link here).
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFragmentTest {
    @After
    public void stopTheAlarmMonitor() {
        // the alarm page is left started, so its monitoring of all alarms would keep refreshing into later tests
        AlarmMonitor.getInstance().stopMonitoring("device");
        AlarmMonitor.getInstance().stopMonitoring("");
    }

    @Test
    public void switchesTabsAndRefusesSettingsWithoutPermission() {
        ServiceFacade.destroyConnector();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity host = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        // the App site's Alarms tab, as its main screen routes it
        String alarmsTab = BottomTabFactory.loadBottomTabs("live_c").get(1).getTabUrl();
        RouterUtils.getFragment(alarmsTab, result -> routed[0] = result.getFragment());
        AlarmFragment alarms = (AlarmFragment) routed[0];
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, alarms).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("History", alarms.historyAlarmRadio.getText().toString());
        alarms.historyAlarmRadio.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarms.viewPager.getCurrentItem());
        assertFalse(alarms.activeAlarmRadio.isChecked());

        alarms.settingIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
