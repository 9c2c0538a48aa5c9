package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The input dialog, built as the setting lists build it: it shows the given text, and a typed value
 * that breaks the rule shows the rule's error until the value fits again.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTextDialogTest {
    @Test
    public void flagsInputThatBreaksTheRule() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditTextDialog.Builder builder = new EditTextDialog.Builder();
        builder.message = "Port";
        builder.initialText = "12";
        builder.regex = "[0-9]{1,4}";
        builder.errorText = "1 to 4 digits";
        EditTextDialog dialog = new EditTextDialog(builder);
        dialog.show(page.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("12", dialog.getInputText());
        dialog.getInputView().getEditText().setText("12a");
        assertEquals(View.VISIBLE, dialog.getInputView().binding.tipText.getVisibility());
        assertEquals("1 to 4 digits", dialog.getInputView().binding.tipText.getText().toString());
        dialog.getInputView().getEditText().setText("8080");
        assertEquals(View.GONE, dialog.getInputView().binding.tipText.getVisibility());
        assertEquals("8080", dialog.getInputText());
    }
}
