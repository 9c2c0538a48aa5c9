package app.configdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The numeric configuration dialog: with a range, an out-of-range value shows the error line and
 * keeps confirm off; an in-range value is submitted on confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberInfoDialogTest {
    @Test
    public void onlyAValueInItsRangeIsSubmitted() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> submitted = new ArrayList<>();
        NumberInfoDialog dialog = new NumberInfoDialog();
        dialog.title = "Rated power";
        dialog.minValue = 0f;
        dialog.maxValue = 10f;
        // The validator returns true for an error; this one finds none, so the range decides.
        dialog.validator = editable -> false;
        dialog.submitListener = submitted::add;
        dialog.show(activity.getSupportFragmentManager(), "number");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.binding.etInput.setText("20");
        assertFalse(dialog.binding.btnConfirm.isEnabled());
        assertEquals(View.VISIBLE, dialog.binding.tvError.getVisibility());

        dialog.binding.etInput.setText("7.5");
        assertTrue(dialog.binding.btnConfirm.isEnabled());
        dialog.binding.btnConfirm.performClick();
        assertEquals("7.5", submitted.get(0));
    }
}
