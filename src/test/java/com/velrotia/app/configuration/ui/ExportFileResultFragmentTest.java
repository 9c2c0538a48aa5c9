/*
 * Shows the export result dialog in a bare AppCompat activity and checks its text and buttons
 * through the fragment's own view. The show helper builds and themes the activity, attaches a
 * listener that logs each callback into actions, shows the dialog and drains the main looper. Each
 * test then reads hintText and the visibility of btn_sure, and the failure test also clicks
 * btn_cancel.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.configuration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The export result dialog shows a successful export with its share action, and a failed one with
 * the failure text and no share action; cancel reports back and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportFileResultFragmentTest {
    /**
     * Each listener call appends one token in call order, so one string compare proves which
     * callbacks fired and that no others did; JUnit builds a fresh test instance per test, so it
     * starts empty each time.
     */
    private final StringBuilder actions = new StringBuilder();

    private ExportFileResultFragment show(boolean success, String failMessage) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup creates it, so views inflated during
        // creation already run under a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        ExportFileResultFragment result = new ExportFileResultFragment(success, "/export/logs", failMessage);
        result.setResultActionListener(new ExportFileResultFragment.ResultActionListener() {
            @Override
            public void onShare() {
                actions.append("share;");
            }

            @Override
            public void onCancel() {
                actions.append("cancel;");
            }
        });
        result.show(activity.getSupportFragmentManager(), ExportFileResultFragment.TAG);
        // Draining the main looper runs the fragment transaction queued by show, so getView
        // returns the inflated dialog view afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void aSuccessOffersToShare() {
        ExportFileResultFragment result = show(true, null);
        View view = result.getView();
        // With success true and a null fail message, the text shown is the export_file_success
        // string resource.
        assertEquals(result.getString(R.string.export_file_success),
            ((TextView) view.findViewById(R.id.hintText)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_sure).getVisibility());
    }

    @Test
    public void aFailureShowsItsTextAndCancelCloses() {
        ExportFileResultFragment result = show(false, "Disk full");
        View view = result.getView();
        assertEquals("Disk full", ((TextView) view.findViewById(R.id.hintText)).getText().toString());
        // A failure hides share entirely (GONE, not INVISIBLE), while its own text replaces the
        // hint.
        assertEquals(View.GONE, view.findViewById(R.id.btn_sure).getVisibility());

        view.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel;", actions.toString());
        // Either state passes, since the dismissal may still be in progress or already done.
        assertTrue(result.isRemoving() || !result.isAdded());
    }
}
