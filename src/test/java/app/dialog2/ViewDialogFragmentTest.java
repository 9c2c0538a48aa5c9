/*
 * Shows the view dialog around an EditText made by the caller, with a title and two buttons added
 * through buttonSetting. It checks that the EditText hangs under the dialog's root view and that
 * the title text is visible. Clicking Confirm must run the caller's handler, which reads and
 * strips the text, before the dialog is removed.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The view dialog, made as the gun QR code and acceptance pages make it: it shows the caller's
 * title above the caller's own view, and its confirm button reads the caller's view and
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewDialogFragmentTest {
    @Test
    public void showsTheCallersViewAndConfirmReadsIt() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        EditText input = new EditText(activity);
        // The confirm handler strips the surrounding spaces, so QR-0042 is what must be saved.
        input.setText(" QR-0042 ");
        List<String> saved = new ArrayList<>();
        ViewDialogFragment dialog = ViewDialogFragment.newInstance(input, "QR code");
        dialog.buttonSetting(button -> button.appendFlatButton(2, "Cancel", v -> dialog.dismiss())
                .appendBottomRightButton(2, "Confirm", v -> {
                    saved.add(input.getText().toString().strip());
                    dialog.dismiss();
                }));
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireView();
        // The walk ends at root only when input is one of its descendants.
        assertSame(root, parentChain(input, root));
        assertEquals(View.VISIBLE, find(root, "QR code").getVisibility());

        find(root, "Confirm").performClick();
        // dismiss commits a removal, so the looper is drained before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("QR-0042"), saved);
        assertFalse(dialog.isAdded());
    }

    /**
     * Climbs parents from view until it reaches root and returns it, or runs out of parents and
     * returns null.
     */
    private static View parentChain(View view, View root) {
        View at = view;
        while (at != null && at != root) {
            at = (View) at.getParent();
        }
        return at;
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters, so a styled CharSequence still matches a plain
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
