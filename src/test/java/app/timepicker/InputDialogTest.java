/*
 * Checks that the input dialog validates its text against a pattern before it calls its confirm
 * listener. Text that fails leaves the error message on the input layout and does not call the
 * listener. After the text is edited to match, the same confirm button calls the listener once. A
 * one-element array counts the calls, because a lambda can only change an effectively final
 * holder.
 */
package app.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.uikit.R;

import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The input dialog confirms only text that matches its pattern; other text shows its error and
 * the confirm listener is not called.
 */
@RunWith(RobolectricTestRunner.class)
public class InputDialogTest {
    @Test
    public void confirmsOnlyMatchingText() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        AppCompatActivity activity = controller.setup().get();
        int[] confirmed = new int[1];
        // The arguments are the starting text, the pattern and the error shown on mismatch. `\d+`
        // would find the leading "12" in "12a". The error asserted below therefore shows the check
        // covers the whole text.
        InputDialog dialog = new InputDialog("12a", Pattern.compile("\\d+"), "Digits only");
        dialog.setConfirmListener(() -> confirmed[0]++);
        dialog.show(activity.getSupportFragmentManager(), "input");
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm button is looked up in the dialog's window by its id. The same view is
        // clicked both before and after the edit.
        View confirm = dialog.getDialog().findViewById(R.id.dialog_common_right_btn);

        assertEquals("12a", dialog.getInputText());
        confirm.performClick();
        // `getError()` returns a `CharSequence`, so `String.valueOf` turns it into a string for
        // the compare.
        assertEquals("Digits only", String.valueOf(dialog.inputLayout.getError()));
        assertEquals(0, confirmed[0]);

        // The text is replaced through the edit view itself, as typing would do, and not by
        // constructing a new dialog.
        dialog.getInputEdit().setText("42");
        confirm.performClick();
        assertEquals(1, confirmed[0]);
    }
}
