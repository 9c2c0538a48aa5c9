/*
 * Both tests open the dialog in a bare activity through one helper that sets its title, extra flag
 * and a listener appending to a list; each then types into the input and reads the confirm button,
 * the error line or the list.
 */
package app.configdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The configuration information dialog (as the topology page opens it to add a box by number):
 * a typed number is handed on at confirm; a value its validator rejects shows the error line
 * and keeps confirm off.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigInformationDialogTest {
    /**
     * The fields are assigned before show so they are in place when the dialog builds its views;
     * the idle runs the show transaction so binding is ready when the helper returns.
     */
    private ConfigInformationDialog open(List<String> submitted) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfigInformationDialog dialog = new ConfigInformationDialog();
        dialog.title = "Box configuration";
        dialog.showExtra = true;
        dialog.listener = submitted::add;
        dialog.show(activity.getSupportFragmentManager(), "TopologyFragment");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void typedNumberIsSubmittedAtConfirm() {
        List<String> submitted = new ArrayList<>();
        ConfigInformationDialog dialog = open(submitted);
        assertEquals("Box configuration", dialog.binding.tvTitle.getText().toString());

        // Input padded with spaces is expected to arrive as "12", so the text is trimmed before it
        // reaches the listener.
        dialog.binding.etInput.setText(" 12 ");
        assertTrue(dialog.binding.btnConfirm.isEnabled());
        dialog.binding.btnConfirm.performClick();

        assertEquals("12", submitted.get(0));
    }

    @Test
    public void rejectedValueShowsTheErrorAndKeepsConfirmOff() {
        List<String> submitted = new ArrayList<>();
        ConfigInformationDialog dialog = open(submitted);
        // The validator is replaced after show; it returns true for text starting with "0", and
        // the setText below runs the check, so "07" is rejected.
        dialog.validator = editable -> editable.toString().startsWith("0");

        dialog.binding.etInput.setText("07");

        assertFalse(dialog.binding.btnConfirm.isEnabled());
        assertEquals(View.VISIBLE, dialog.binding.tvError.getVisibility());
    }
}
