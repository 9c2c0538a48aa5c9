/*
 * show builds an AppCompatActivity, gives it a MaterialComponents theme before setup, and fills
 * the dialog's arguments with a title, PARAM_KEY_1 set to true and the compulsory flag. It
 * registers cancel and retry callbacks that append "background" or "retry" to a shared list, then
 * shows the dialog and idles. Each test checks the dialog's views and then which callback names
 * ended up in the list.
 */
package com.velrotia.upgrade.app.impl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The APK self-update's download progress dialog, opened as the update screen opens it: it shows
 * the progress, offers "download in background" for an optional update and hands that choice on,
 * and a failure turns the percent into a retry that reaches the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateProgressDialogTest {
    private static UpdateProgressDialog show(boolean compulsory, List<String> calls) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup creates the activity; Material components fail to
        // inflate without a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        UpdateProgressDialog dialog = new UpdateProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_KEY", "Updating");
        bundle.putBoolean("PARAM_KEY_1", true);
        bundle.putBoolean("PARAM_KEY_2", compulsory);
        dialog.setArguments(bundle);
        dialog.setCancelCallback(() -> calls.add("background"));
        dialog.setRetryCallback(() -> calls.add("retry"));
        dialog.show(activity.getSupportFragmentManager(), "progress");
        // Idling commits the show transaction, so getView is non-null when the tests use it.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void optionalUpdateShowsProgressAndMovesToBackground() {
        List<String> calls = new ArrayList<>();
        UpdateProgressDialog dialog = show(false, calls);

        // A progress of 40 must reach the progress bar unchanged.
        dialog.updateProgress(40);
        assertEquals(40, dialog.progressBar.getProgress());
        View choices = dialog.getView().findViewById(com.velrotia.upgrade.app.impl.R.id.llBackDown);
        assertEquals(View.VISIBLE, choices.getVisibility());
        // The right button is the background choice: it must call the cancel callback once and
        // remove the dialog.
        dialog.getView().findViewById(com.velrotia.upgrade.app.impl.R.id.dialog_common_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("background"), calls);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void compulsoryUpdateOffersNoWayOutAndRetriesAfterAFailure() {
        List<String> calls = new ArrayList<>();
        UpdateProgressDialog dialog = show(true, calls);

        View choices = dialog.getView().findViewById(com.velrotia.upgrade.app.impl.R.id.llBackDown);
        // A compulsory update hides the whole choice row, leaving no way out of the download.
        assertEquals(View.GONE, choices.getVisibility());
        // showRetryButton comes before the click, turning the percent view into the retry target;
        // the list must then hold only "retry".
        dialog.showRetryButton();
        dialog.percentView.performClick();

        assertEquals(List.of("retry"), calls);
    }
}
