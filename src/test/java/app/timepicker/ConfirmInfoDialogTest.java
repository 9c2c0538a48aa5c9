/*
 * Configures a ConfirmInfoDialog through its setters before show(), shows it, idles the main
 * looper, then checks the bound texts and the title's visibility. The confirm button is clicked
 * before the cancel button, and the fragment's presence under the "confirm" tag tells whether each
 * click closed the dialog.
 */
package app.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The confirm-information dialog (as the meter page asks before deleting a meter): it shows the
 * message and confirm text; confirm only calls its listener, cancel calls its listener and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmInfoDialogTest {
    @Test
    public void confirmCallsTheListenerAndCancelCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // Counters the lambdas can change: calls[0] counts confirm and calls[1] counts cancel.
        int[] calls = new int[2];
        ConfirmInfoDialog dialog = new ConfirmInfoDialog();
        // All setters run before show(); hiding the title must leave titleText GONE once the view
        // is bound.
        dialog.setTitleVisible(false);
        dialog.setMessage("Delete this meter?");
        dialog.setConfirmText("Delete");
        dialog.setConfirmListener(() -> calls[0]++);
        dialog.setCancelListener(() -> calls[1]++);
        dialog.show(fm, "confirm");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Delete this meter?", dialog.binding.messageText.getText().toString());
        assertEquals("Delete", dialog.binding.confirmButton.getText().toString());
        assertEquals(View.GONE, dialog.binding.titleText.getVisibility());

        // After confirm, the idle() lets any queued dismissal run, so finding the fragment still
        // present shows that confirm does not close it.
        dialog.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
        assertNotNull(fm.findFragmentByTag("confirm"));

        // Cancel calls its listener once and closes the dialog; after the idle() the tag lookup
        // finds nothing.
        dialog.binding.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[1]);
        assertNull(fm.findFragmentByTag("confirm"));
    }
}
