/*
 * Each test opens the prompt through open(), which turns the reminder preference on, starts a
 * themed activity and shows the dialog. It then clicks one button and checks both the fragment
 * manager and the stored reminder flag.
 */
package app.configuration.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.configuration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The export page's power-saving prompt (ExportFileActivity.showClosePowerSavingDialog): ticking
 * "no more reminder" and cancelling closes it and stops the reminder; "go to settings" opens the
 * system settings and keeps the reminder while the box is not ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerSavingDialogTest {
    private AppCompatActivity activity;

    private View open() {
        // Each test starts from a known state: reminder on.
        SharedPreferencesUtils.getInstances().putBoolean(PowerSavingDialog.PREF_KEY_REMIND, true);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, since the dialog's AppCompat views need an
        // AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        activity = controller.setup().get();
        new PowerSavingDialog().show(activity.getSupportFragmentManager(), "ClosePowerSavingModeDialog");
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up by the same tag it was shown with; its view is what the tests click.
        return ((PowerSavingDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("ClosePowerSavingModeDialog")).getView();
    }

    @Test
    public void cancelWithNoMoreReminderClosesAndStopsTheReminder() {
        View view = open();
        ((CheckBox) view.findViewById(R.id.no_more_remainder_cb)).setChecked(true);
        view.findViewById(R.id.cancel_tv).performClick();
        // Idling lets the dismissal complete, so the tag lookup below finds nothing.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PowerSavingDialog.isRemindEnabled());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ClosePowerSavingModeDialog"));
    }

    @Test
    public void goToSettingsOpensTheSystemSettingsAndKeepsTheReminder() {
        View view = open();
        assertEquals(activity.getString(R.string.uikit_go_settings),
                ((android.widget.TextView) view.findViewById(R.id.go_settings_tv)).getText().toString());
        view.findViewById(R.id.go_settings_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The click must start an activity with the system settings action. Robolectric records
        // the intent instead of launching it.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // The box was never ticked, so the reminder stays on.
        assertTrue(PowerSavingDialog.isRemindEnabled());
    }
}
