/*
 * Launches ApkIntegrityFailActivity from the application context and checks the intent, including
 * its new-task flag. It then builds the activity and takes its first fragment as a DialogFragment
 * that must not be cancelable. The message and the OK button are found by their text through a
 * depth-first search of the dialog window. Clicking OK must finish the activity.
 */
package com.velrotia.upgrade.app.impl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.velrotia.upgrade.app.impl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page that the APK download opens when the package fails its integrity check: it tells the user
 * in a dialog that can't be dismissed otherwise, and its OK closes dialog and page.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkIntegrityFailActivityTest {
    /**
     * Depth-first, pre-order search that returns the first TextView whose text equals the given
     * string exactly, or null when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tellsOfTheFailedCheckAndClosesOnOk() {
        Application app = RuntimeEnvironment.getApplication();
        ApkIntegrityFailActivity.launch(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ApkIntegrityFailActivity.class.getName(), intent.getComponent().getClassName());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the Application.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ApkIntegrityFailActivity activity = Robolectric.buildActivity(ApkIntegrityFailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the dialog is the first fragment; any other type makes the cast fail.
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        DialogFragment dialog = (DialogFragment) fragment;
        assertFalse(dialog.isCancelable());
        // A dialog's views live in its own window, so the search starts at that window's decor
        // view and not at the activity's.
        View root = dialog.getDialog().getWindow().getDecorView();
        assertNotNull(findText(root, activity.getString(R.string.app_upgrade_integrity_fail_tips)));

        // If the OK text is not found, findText returns null and the click throws, which fails the
        // test.
        findText(root, activity.getString(R.string.uikit_ok)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
