/*
 * Clears the stored next-show time, builds a bare FragmentActivity, creates the helper with a
 * callback that records the end of the check, and runs the check on the resumed activity. The tip
 * dialog is found among the activity's fragments and its cancel-wait text is clicked. The test
 * then checks that the callback ran, that the next-show time lies in the future and that the
 * dialog is gone, and removes the key again.
 */
package com.velrotia.app.uikit.helper.backgroundactive;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.uikit.R;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The keep-alive check (BackgroundActiveHelper): on a phone that doesn't exempt the app from battery optimisation it
 * asks in its tip dialog; "later" closes the dialog, puts the next question off and ends the check.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundActiveHelperTest {
    /**
     * Depth-first search for the first TextView whose whole text equals the given string; returns
     * null when no view matches.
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
    public void laterClosesTheTipAndPutsTheNextQuestionOff() {
        // Starts from no stored next-show time, whatever an earlier run left.
        SharedPreferencesUtils.getInstances().remove("Charge_One_key_time_next_show_ignore_optimize_dialog");
        AtomicBoolean finished = new AtomicBoolean();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity activity = controller.get();
        BackgroundActiveHelper helper = new BackgroundActiveHelper(activity, () -> finished.set(true));
        controller.start().resume();

        helper.startLinkBreakCheck();
        shadowOf(Looper.getMainLooper()).idle();
        BackgroundTipDialog dialog = null;
        // If more than one tip dialog is present, the last one listed is used.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BackgroundTipDialog) {
                dialog = (BackgroundTipDialog) f;
            }
        }
        findText(dialog.getDialog().getWindow().getDecorView(), dialog.getString(R.string.uikit_cancel_wait)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(finished.get());
        // The key holds a time in milliseconds, so a value above now means the next question is
        // put off.
        assertTrue(SharedPreferencesUtils.getInstances()
                .getLong("Charge_One_key_time_next_show_ignore_optimize_dialog", 0) > System.currentTimeMillis());
        assertNull(dialog.getDialog());
        SharedPreferencesUtils.getInstances().remove("Charge_One_key_time_next_show_ignore_optimize_dialog");
    }
}
