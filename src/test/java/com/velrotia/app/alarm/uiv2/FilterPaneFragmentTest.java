/*
 * Tests the active-alarm list's filter sheet, reusing the fake connector from
 * AlarmActiveActivityTest. It opens the active-alarm page for a device, shows the filter pane from
 * the list fragment, and taps the "Alarm level critical" and "Confirm" texts in the sheet's
 * window. The shown helper searches only visible views, so each tap lands on something a user
 * could see. After the looper runs, the list's alarm parameters must carry the urgent level
 * without the important one, and the pane must be dismissed.
 */
package com.velrotia.app.alarm.uiv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * The active-alarm list's bottom filter sheet shows the four alarm levels by name; applying it with
 * one level ticked hands the list a query for that level only.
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
        // Idling lets the dialog fragment commit and create its dialog before the test inspects
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        // filterPane is cast to FilterPaneFragment so the test can reach its level adapter.
        FilterPaneFragment pane = (FilterPaneFragment) list.filterPane;
        assertTrue(pane.isAdded());
        assertEquals(4, pane.levelAdapter.getItemCount());
        // The search starts from the dialog window's decor view, because the sheet's content lives
        // in its own window rather than in the activity's.
        View sheet = pane.getDialog().getWindow().getDecorView();
        shown(sheet, "Alarm level critical").performClick();
        shown(sheet, "Confirm").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Ticking the critical row sets the urgent flag, and the important flag stays off.
        assertTrue(list.alarmParam.isUrgent());
        assertFalse(list.alarmParam.isImportant());
        assertFalse(pane.isAdded());
    }

    /** The shown text view under root with that text, as the user taps it. */
    private static TextView shown(View root, String text) {
        // A match needs a visible TextView whose text equals the string; contentEquals compares
        // the CharSequence itself, so styled text still matches.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView
                && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        // Children are searched depth-first in index order, and an invisible or gone group hides
        // its whole subtree. A null result means no shown view has that text.
        if (root.getVisibility() == View.VISIBLE && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
