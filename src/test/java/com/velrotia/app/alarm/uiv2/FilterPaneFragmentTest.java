package com.velrotia.app.alarm.uiv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.alarm.active.ActiveAlarmListFragment2;
import app.alarm.active.FilterPaneFragment;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The active-alarm list's bottom filter sheet lists the four alarm levels; applying it with one
 * level picked hands the list a query for that level only.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterPaneFragmentTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
    }

    @Test
    public void appliesThePickedLevelToTheList() {
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, AlarmActiveActivityTest.DeviceConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmActiveActivity.class)
                .putExtra("device_id", "inv-7");
        AlarmActiveActivity activity = Robolectric.buildActivity(AlarmActiveActivity.class, intent).setup().get();
        ActiveAlarmListFragment2 list = (ActiveAlarmListFragment2) activity.getSupportFragmentManager()
                .getFragments().get(0);
        list.showFilterPane();
        shadowOf(Looper.getMainLooper()).idle();

        FilterPaneFragment pane = (FilterPaneFragment) list.filterPane;
        assertTrue(pane.isAdded());
        assertEquals(4, pane.levelAdapter.getItemCount());
        pane.levelAdapter.getItem(0).setChecked(true);
        pane.dialogBinding.resetButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(list.alarmParam.isUrgent());
        assertFalse(list.alarmParam.isImportant());
        assertFalse(pane.isAdded());
    }
}
