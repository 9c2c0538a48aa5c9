/*
 * Tests DialogHelper's message and confirm dialogs, shown in the fragment manager of a plain
 * appcompat activity. shown idles the main looper so the show transaction commits, then returns
 * the decor view of the first dialog's window; withText searches that tree for a visible TextView
 * with an exact label. Each test clicks a button, idles again so the dismissal commits, and checks
 * both the listener's call list and that the fragment manager is empty. The confirm test shows the
 * dialog twice in the same manager and relies on the first being removed, so that the second is
 * again at index 0.
 */
package ixvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's dialog helper: a message dialog (ActionDialog) shows its title and text and its one
 * button closes it and runs the listener; a confirm dialog (TextContentDialog) runs the listener
 * only on confirm, while cancel just closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    /**
     * The theme is set before setup because the dialogs inflate appcompat views.
     */
    private static AppCompatActivity host() {
        org.robolectric.android.controller.ActivityController<AppCompatActivity> controller =
                Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return controller.setup().get();
    }

    /**
     * Idles first, so a dialog that was just shown is committed before get(0); the cast fails if
     * the first fragment is not a DialogFragment. Searching from the decor view covers everything
     * in the dialog's window.
     */
    private static View shown(FragmentManager fm) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) fm.getFragments().get(0);
        return dialog.getDialog().getWindow().getDecorView();
    }

    /**
     * Depth first: the text's string form must equal the label exactly, and the view itself must
     * be VISIBLE. It returns null when nothing matches, so a missing label fails with a
     * NullPointerException at performClick.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.getVisibility() == View.VISIBLE) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void messageDialogShowsItsTextAndItsButtonClosesItAndRunsTheListener() {
        AppCompatActivity activity = host();
        FragmentManager fm = activity.getSupportFragmentManager();
        List<View> clicks = new ArrayList<>();

        // Arguments are the title, the message, the button label, the click listener and the
        // fragment manager.
        DialogHelper.showMessageDialog("Upgrade", "The package is ready.", "Got it", clicks::add, fm);
        View root = shown(fm);

        assertNotNull(withText(root, "Upgrade"));
        assertNotNull(withText(root, "The package is ready."));
        withText(root, "Got it").performClick();
        // The dismissal is committed on the main looper; without idling, the fragment would still
        // be listed.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, clicks.size());
        assertTrue(fm.getFragments().isEmpty());
    }

    @Test
    public void confirmDialogRunsTheListenerOnlyOnConfirm() {
        AppCompatActivity activity = host();
        FragmentManager fm = activity.getSupportFragmentManager();
        List<View> clicks = new ArrayList<>();
        // Button labels come from string resources, so the lookup follows whatever those resources
        // hold.
        String cancel = activity.getString(com.velrotia.app.uikit.R.string.uikit_cancel);
        String confirm = activity.getString(com.velrotia.app.uikit.R.string.uikit_confirm);

        DialogHelper.showConfirmDialog("Replace", "Replace the certificate?", clicks::add, 2, fm);
        withText(shown(fm), cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fm.getFragments().isEmpty());
        // Cancel closes the dialog without calling the listener.
        assertTrue(clicks.isEmpty());

        // The first dialog was removed, so this one is again the only fragment and shown(fm) finds
        // it at index 0.
        DialogHelper.showConfirmDialog("Replace", "Replace the certificate?", clicks::add, 2, fm);
        withText(shown(fm), confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks.size());
        assertTrue(fm.getFragments().isEmpty());
    }
}
