/*
 * Opens main screens the way the app does. open() routes a path through RouterUtils, takes the
 * intent the router started, loads the activity class that intent names, builds it with
 * Robolectric and drains the main looper. A given tab type goes into the extras under the key
 * "/app/mainActivity". When none is given, the cloud case sets up the current connector's
 * connection parameters before the call and tears them down after it.
 */
package com.velrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.uikit.bottomtab.BottomTabInfo;
import com.velrotia.app.uikit.util.AppInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * The main screens: the routed page builds its bottom tabs from the asset of the connection type it
 * is given; the mixed-scene page closes on the app's logout broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(String path, String tabType) {
        Bundle extras = new Bundle();
        if (tabType != null) {
            extras.putString("/app/mainActivity", tabType);
        }
        RouterUtils.startActivity(path, extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            Class<T> page = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(page, intent).setup().get();
            // Idling runs whatever the page posted during setup before the caller inspects it.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // An unknown class name means the route points at no class on the test classpath,
            // which is reported as a test failure.
            throw new AssertionError(e);
        }
    }

    private static BottomNavigationView tabs(Activity page) {
        return page.findViewById(com.velrotia.app.uikit.R.id.bottomNavigationView);
    }

    private static int tabCount(Activity page) {
        return tabs(page).getMenu().size();
    }

    @Test
    public void tabsFollowTheConnectionType() {
        MainActivity owner = open("/app/mainActivity", "charge_pile_owner");
        assertEquals(3, tabCount(owner));
        // With charge_pile_owner tabs the alarm tab sits second, at index 1 of 3.
        assertEquals(1, owner.alarmTabIndex);

        // a cloud app's page is given no type: its connection's (net_eco) has no maintenance tab
        ServiceFacade.createConnector(AppInfoUtils.toAppType("net_eco"));
        ServiceFacade.getConnector().setConnParam(new ConnectParam(ConnectParam.newBuilder().withType("net_eco")));
        try {
            MainActivity cloud = open("/app/mainActivity", null);
            assertEquals(Arrays.asList("/monitor/MonitorHomeFragment", "/alarm/ActiveAlarmListFragment",
                    "/profile/ProfileFragment"),
                    cloud.getTabInfos().stream().map(BottomTabInfo::getTabUrl).collect(Collectors.toList()));
            assertEquals(3, tabCount(cloud));
        } finally {
            // The connector is process-wide state, so it is destroyed even when an assertion
            // fails, keeping it out of the other test.
            ServiceFacade.destroyConnector();
        }
    }

    @Test
    public void mixedScreenClosesOnLogout() {
        MainMixedActivity page = open("/app/mainMixedActivity", "charge_pile_owner");
        assertFalse(page.isFinishing());
        LocalBroadcastManager.getInstance(page).sendBroadcastSync(new Intent("action.com.energy.cloud.logout"));
        assertTrue(page.isFinishing());
    }
}
