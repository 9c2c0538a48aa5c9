/*
 * Shows ReasonInputDialog over a plain themed activity with row index 3 and checks what reaches
 * its listener: on confirm the index and the reason with surrounding spaces removed, and nothing
 * on cancel.
 */
package com.velrotia.app.configuration.acceptance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The acceptance reason dialog that an inspection row opens hands the trimmed reason back with the
 * row's index when confirmed, and nothing when cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class ReasonInputDialogTest {
    /**
     * Slot 0 takes the index and slot 1 the reason; both stay null while the listener has not run.
     */
    private final Object[] confirmed = new Object[2];

    private ReasonInputDialog open() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so it is in place when the activity and the dialog inflate
        // their views.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        ReasonInputDialog dialog = ReasonInputDialog.newInstance(3, "Failure reason", "");
        dialog.setListener((index, reason) -> {
            confirmed[0] = index;
            confirmed[1] = reason;
        });
        dialog.show(activity.getSupportFragmentManager(), "reason");
        // show only queues the dialog's fragment transaction; idling the looper adds it and
        // creates its views.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmHandsBackTheTrimmedReasonWithTheRow() {
        ReasonInputDialog dialog = open();
        dialog.binding.reasonInput.setText("  fan blocked  ");
        // In this dialog a click on countText is what confirms.
        dialog.binding.countText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, confirmed[0]);
        // The spaces around the text are gone in what the listener gets.
        assertEquals("fan blocked", confirmed[1]);
    }

    @Test
    public void cancelHandsBackNothing() {
        ReasonInputDialog dialog = open();
        dialog.binding.reasonInput.setText("fan blocked");
        // In this dialog a click on titleText is what cancels.
        dialog.binding.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The reason slot is still null, so the listener was never called.
        assertNull(confirmed[1]);
    }
}
