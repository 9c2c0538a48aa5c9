/*
 * Opens the IPD wizard through its route, then checks its step list and the exit confirmation. The
 * back press is followed by a looper drain so that the dialog's fragment transaction commits
 * before the dialog is looked up by its tag. Clicking the dialog's right button is what finishes
 * the page.
 */
package com.velrotia.app.configuration.ipdconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The IPD configuration wizard (/configuration/IpdConfigActivity) runs its three branch steps;
 * leaving it from the first step asks first and closes only on confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class IpdConfigActivityTest {
    @Test
    public void leavingAsksBeforeClosing() {
        RouterUtils.startActivity("/configuration/IpdConfigActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(IpdConfigActivity.class.getName(), intent.getComponent().getClassName());
        IpdConfigActivity page = Robolectric.buildActivity(IpdConfigActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Three steps: step 0 is titled with cfg_branch_definition and the last is numbered 3.
        assertEquals(3, page.steps.size());
        assertEquals(page.getString(R.string.cfg_branch_definition), page.steps.get(0).getTitle());
        assertEquals(3, page.steps.get(2).getStep());

        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back alone must not finish the page; it only shows the exiting_dialog.
        assertFalse(page.isFinishing());
        DialogFragment dialog = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("exiting_dialog");
        // The right button of the common dialog layout acts as confirm.
        dialog.getDialog().findViewById(R.id.dialog_common_right_btn).performClick();
        assertTrue(page.isFinishing());
    }
}
