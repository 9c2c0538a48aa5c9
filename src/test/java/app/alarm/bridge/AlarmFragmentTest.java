/*
 * Hosts the alarm fragments in a bare AppCompat activity under Robolectric and drives them through
 * their views. The first test reaches AlarmFragment the way the site's bottom tabs route to it,
 * with no connector created, and checks tab switching and the permission refusal. The second
 * registers a connector whose alarm service is a dynamic proxy that returns one history alarm,
 * then waits for the list to render. Both tests depend on ServiceFacade's shared connector and on
 * AlarmMonitor's shared monitoring, which the @After method resets.
 */
package app.alarm.bridge;

import app.platform.monitor.AlarmMonitor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.alarm.databinding.ItemHistoryAlarmListBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import bottomtab.BottomTabFactory;

import com.velrotia.app.alarm.R;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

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
 * permission (no device link here); a history row shows the alarm's name, level and times.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFragmentTest {
    @After
    public void stopTheAlarmMonitor() {
        // the alarm page is left started, so its monitoring of all alarms would keep refreshing into later tests
        AlarmMonitor.getInstance().stopMonitoring("device");
        // The empty key is stopped as well as the device key, so whichever one the page registered
        // is ended.
        AlarmMonitor.getInstance().stopMonitoring("");
        // Destroying the shared connector means the next test starts without the connector this
        // test registered.
        ServiceFacade.destroyConnector();
    }

    @Test
    public void switchesTabsAndRefusesSettingsWithoutPermission() {
        // No connector exists during this test, which leaves the page with no device to grant the
        // alarm-setting permission.
        ServiceFacade.destroyConnector();
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because AppCompat views need an AppCompat theme when the
        // activity is created.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity host = controller.setup().get();
        // A one-element array lets the callback lambda hand out the routed fragment, since a
        // lambda cannot assign a local variable.
        Fragment[] routed = new Fragment[1];
        // the App site's Alarms tab, as its main screen routes it
        String alarmsTab = BottomTabFactory.loadBottomTabs("live_c").get(1).getTabUrl();
        // The callback has to run before getFragment returns, because routed[0] is read on the
        // next line.
        RouterUtils.getFragment(alarmsTab, result -> routed[0] = result.getFragment());
        AlarmFragment alarms = (AlarmFragment) routed[0];
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, alarms).commitNow();
        // Idling the main looper runs the posted work, so the fragment's views and pager are
        // ready.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("History", alarms.historyAlarmRadio.getText().toString());
        alarms.historyAlarmRadio.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Page index 1 is the history page, and selecting it must uncheck the active tab.
        assertEquals(1, alarms.viewPager.getCurrentItem());
        assertFalse(alarms.activeAlarmRadio.isChecked());

        alarms.settingIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        // Neither the activity nor the application may start another activity; the refusal must
        // end at the toast.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void historyRowShowsTheAlarmsNameLevelAndTimes() throws InterruptedException {
        AlarmItemBase doorOpen = new AlarmItemBase();
        doorOpen.setName("Door open");
        doorOpen.setLevel(1);
        doorOpen.setOccurDateTime("2026/01/05 08:00:00");
        doorOpen.setClearDateTime("2026/01/05 09:30:00");
        // getHistoryAlarm is answered with one alarm and a count of 1, and default methods run
        // their own bodies. Any other call fails with the method's name as its message, so an
        // unexpected call shows up in the failure.
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getHistoryAlarm".equals(method.getName())) {
                Alarm alarm = new Alarm();
                // List.of gives an immutable list, so its contents are copied into a mutable
                // ArrayList.
                alarm.setAlarmList(new ArrayList<>(List.of(doorOpen)));
                alarm.setAlarmCountInfo(new AlarmCountInfo(1));
                return Observable.just(BaseResponse.succeed(alarm));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        AlarmService alarms = (AlarmService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {AlarmService.class}, handler);
        // UNKNOWN is registered with a connector that hands out the proxy for AlarmService. It is
        // then made the current connector before the fragment is created.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(AlarmService.class, alarms));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity host = controller.setup().get();
        // The device id is only passed along; the proxy answers the same way whatever the request
        // holds.
        HistoryAlarmListFragment history = HistoryAlarmListFragment.newInstance("dev-7");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, history).commitNow();
        // Up to 100 rounds of 20 ms each, about two seconds in all, are allowed for the first row
        // to appear. The looper is idled each round so the result can reach the view.
        for (int i = 0; i < 100 && history.alarmListView.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ItemHistoryAlarmListBinding row = DataBindingUtil.getBinding(history.alarmListView.getChildAt(0));
        assertEquals("Door open", row.alarmNameTextView.getText().toString());
        // Level 1 must show as the important label.
        assertEquals(host.getString(R.string.important), row.alarmLevelTextView.getText().toString());
        assertTrue(row.occurTimeTextView.getText().toString().contains("08:00:00"));
        // The clear time is shown in the history state text rather than in a separate time field.
        assertTrue(row.alarmHistoryStateTextView.getText().toString().contains("09:30:00"));
    }
}
