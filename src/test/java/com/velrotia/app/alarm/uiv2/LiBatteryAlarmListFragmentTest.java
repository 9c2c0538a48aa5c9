/*
 * Tests the Li-battery alarm list by resolving it through the router and attaching it to a bare
 * AppCompat host activity with a "device_id" argument. The test then calls loadData and polls the
 * main looper until the adapter fills. The alarm service is the fake connector from
 * AlarmActiveActivityTest, and the asserted item name contains the "bat-3" argument given to the
 * fragment.
 */
package com.velrotia.app.alarm.uiv2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.alarm.bridge.LiBatteryAlarmListFragment;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The Li-battery alarm list (/alarm/LiBatteryAlarmListFragment) lists the active alarms that the
 * device link's alarm service gives for its battery (the alarm screen's device stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryAlarmListFragmentTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
    }

    @Test
    public void listsTheBatteryAlarmsOfTheDevice() throws InterruptedException {
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, AlarmActiveActivityTest.DeviceConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup creates the activity, because AppCompat requires an
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity host = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        // The callback fills the one-slot array, and the cast below relies on the router
        // delivering it before getFragment returns.
        RouterUtils.getFragment("/alarm/LiBatteryAlarmListFragment", result -> routed[0] = result.getFragment());
        LiBatteryAlarmListFragment list = (LiBatteryAlarmListFragment) routed[0];
        Bundle args = new Bundle();
        args.putString("device_id", "bat-3");
        list.setArguments(args);
        // commitNow attaches the fragment at once, so its views exist before loadData runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.loadData();
        // Waits up to about 2 s in 20 ms steps, idling the looper each time, for the first item to
        // arrive.
        for (int i = 0; i < 100 && list.adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("Grid loss on bat-3", list.adapter.getItem(0).getName());
        assertEquals(1, list.totalCount);
    }
}
