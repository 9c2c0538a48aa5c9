/*
 * Checks that a progress value given before the dialog is shown is kept and applied once its views
 * exist. It also checks that the cancel button both calls the cancel callback and removes the
 * dialog.
 */
package app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The progress dialog shows its text and the progress asked for before it was shown; its cancel
 * button closes it and tells the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressDialogTest {
    @Test
    public void showsCachedProgressAndCancels() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProgressDialog dialog = new ProgressDialog();
        // The text shown in the content view arrives through the fragment arguments under
        // PARAM_KEY, and PARAM_KEY_1 is passed as true.
        Bundle args = new Bundle();
        args.putString("PARAM_KEY", "Uploading");
        args.putBoolean("PARAM_KEY_1", true);
        dialog.setArguments(args);
        AtomicBoolean cancelled = new AtomicBoolean();
        dialog.setCancelCallBack(() -> cancelled.set(true));
        // The progress is set while no progress bar exists yet, so the dialog must hold 40 and
        // apply it when its views are created.
        dialog.updateProgress(40);
        dialog.show(page.getSupportFragmentManager(), "progress");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Uploading", dialog.getContentView().getText().toString());
        assertEquals(40, dialog.getProgressBar().getProgress());
        // The expected percent text is built from the same string resource with 40, so the check
        // does not depend on the resource's wording.
        assertEquals(page.getString(com.velrotia.app.uikit.R.string.uikit_progress_percent, 40),
                dialog.getPercentView().getText().toString());

        dialog.getCancelButton().performClick();
        // The looper runs so the dismissal completes before isAdded is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.get());
        assertFalse(dialog.isAdded());
    }
}
