/*
 * Robolectric test with one case: after showing the dialog and idling the looper it inspects the
 * window's flags, then types padded text, clicks confirm and captures what the listener receives.
 */
package app.configdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The identification dialog keeps its window out of screenshots and submits the trimmed input on
 * confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentificationDialogTest {
    @Test
    public void submitsTheTrimmedInputFromASecureWindow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> submitted = new ArrayList<>();
        IdentificationDialog dialog = new IdentificationDialog();
        dialog.setListener(submitted::add);
        dialog.show(activity.getSupportFragmentManager(), "identification");
        shadowOf(Looper.getMainLooper()).idle();

        // ANDing the flags with FLAG_SECURE is non-zero only when that bit is set; a window
        // carrying only other flags would give 0 and fail.
        assertNotEquals(0, dialog.getDialog().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // Two leading spaces and one trailing space must be gone from the submitted value.
        dialog.binding.identifierInput.setText("  admin01 ");
        dialog.binding.confirmButton.performClick();
        assertEquals("admin01", submitted.get(0));
    }
}
