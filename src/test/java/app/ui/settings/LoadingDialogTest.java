/*
 * Shows the loading dialog the way an upgrade check would, then reads its text view and window
 * attributes after the main looper has run. The second setMentionText call comes while the dialog
 * is showing, so it checks that the visible text view changes, not only the text stored before
 * show.
 */
package app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The loading dialog as the upgrade check shows it: its one line of text (updated while it is up)
 * on a transparent, full-width window at the bottom, not cancelable.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    @Test
    public void showsItsTextOnATransparentBottomWindow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoadingDialog loading = new LoadingDialog();
        loading.setCancelable(false);
        loading.setMentionText("Checking for updates");

        loading.show(activity.getSupportFragmentManager(), "loading");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Checking for updates", loading.mentionView.getText().toString());
        loading.setMentionText("Downloading");
        assertEquals("Downloading", loading.mentionView.getText().toString());
        // The window must sit at the bottom and span the display's full width in pixels. Its
        // background must be a ColorDrawable of color 0, which is fully transparent.
        WindowManager.LayoutParams window = loading.getDialog().getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, window.gravity);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, window.width);
        assertEquals(0, ((ColorDrawable) shadowOf(loading.getDialog().getWindow()).getBackgroundDrawable()).getColor());
        assertFalse(loading.isCancelable());
    }
}
