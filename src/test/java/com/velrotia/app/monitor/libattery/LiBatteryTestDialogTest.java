/*
 * Shows each dialog on a bare AppCompat host activity, with a lambda supplying the record count,
 * and drives it by clicking its views and idling the main looper between steps.
 */
package com.velrotia.app.monitor.libattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.filemanagement.FileManagerActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ui.dialog2.BatteryTestDialog;

/**
 * The battery test's progress dialog, made as the test pages make it (LiBatteryTestActivity and the
 * site's LanleRioLiBatteryTestActivity, with their record count): stopping asks the page for the
 * count and shows the result, a tap on the report path opens its folder in the file manager, and a
 * test with no records just closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryTestDialogTest {
    /**
     * The theme is set before setup because AppCompat widgets need an AppCompat theme when the
     * activity's views are created.
     */
    private static AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return controller.setup().get();
    }

    /**
     * Runs every task queued on the main looper, which is where dialog transactions and posted
     * clicks take effect.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void stopShowsTheCountAndThePathOpensItsFolder() {
        AppCompatActivity activity = host();
        int[] asked = {0};
        // Each call adds one to asked and returns it plus two, so the first call gives 3, the
        // count the result text expects, and asked equal to 1 afterwards shows the count was read
        // once.
        LiBatteryTestDialog dialog = new LiBatteryTestDialog(activity, () -> ++asked[0] + 2);
        dialog.show(activity.getSupportFragmentManager(), LiBatteryTestDialog.class.getName());
        idle();
        assertEquals(activity.getString(R.string.stop_test), dialog.cancelButton.getText().toString());

        // Set before stopping, so the result view has a path to show and open.
        dialog.setResultPath("/sdcard/battery/report.csv");
        dialog.cancelButton.performClick();
        idle();
        assertEquals(1, asked[0]);
        assertEquals(View.GONE, dialog.progressLayout.getVisibility());
        assertEquals(View.VISIBLE, dialog.resultLayout.getVisibility());
        assertEquals(String.format(Locale.ENGLISH, activity.getString(R.string.battery_record_result), 3),
                dialog.resultTipsText.getText().toString());
        assertTrue(dialog.isAdded());

        dialog.resultPathText.performClick();
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FileManagerActivity.class.getName(), next.getComponent().getClassName());
        // The folder is the path up to its last slash, "/sdcard/battery", and the file's ".csv"
        // suffix becomes the file manager's filter; opening it also closes the dialog.
        assertEquals("/sdcard/battery", next.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY"));
        assertEquals(".csv", next.getStringExtra("file_manager_filter_suffix"));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void siteDialogWithNoRecordsClosesOnStop() {
        AppCompatActivity activity = host();
        // The count supplier returns 0, so stopping has no result to show and the dialog closes
        // instead.
        BatteryTestDialog dialog = new BatteryTestDialog(activity, () -> 0, 0);
        dialog.show(activity.getSupportFragmentManager(), LiBatteryTestDialog.class.getName());
        idle();
        assertEquals(View.VISIBLE, dialog.progressLayout.getVisibility());

        dialog.cancelButton.performClick();
        idle();
        assertFalse(dialog.isTesting);
        assertFalse(dialog.isAdded());
    }
}
