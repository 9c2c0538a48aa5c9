/*
 * Shows a MessageDialog built from the site_hm_result_str string in an AppCompatActivity, then
 * locates its views by their text and clicks the one labelled confirm. Because find walks the
 * dialog's view tree, the test needs no view ids from the dialog's layout.
 */
package ui.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.site.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The reset result dialog, made as the battery settings make it after a factory reset: it shows the
 * result message and its one confirm button only closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {
    @Test
    public void showsTheMessageAndConfirmCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        MessageDialog dialog = new MessageDialog(Kits.getString(R.string.site_hm_result_str));
        // This string is only the fragment tag used to look the dialog up again after confirm.
        dialog.show(activity.getSupportFragmentManager(), "47103");
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireView();
        assertTrue(find(root, activity.getString(R.string.site_hm_result_str)) != null);
        // If no view carries the confirm text, find returns null here and the click throws a
        // NullPointerException, failing the test.
        find(root, activity.getString(R.string.confirm)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click and the idle, the dialog must be detached and no fragment may be left
        // under its tag.
        assertFalse(dialog.isAdded());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("47103"));
    }

    /**
     * Does a pre-order search: it returns the first view whose TextView text equals text, or null.
     * contentEquals compares character contents, so a styled CharSequence still matches the plain
     * String. A ViewGroup's children are searched in index order, and the first match returns
     * immediately.
     */
    private static View find(View view, String text) {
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
