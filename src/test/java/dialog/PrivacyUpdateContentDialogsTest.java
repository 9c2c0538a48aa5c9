/*
 * Shows two privacy-update dialogs in a plain appcompat activity, idles the main looper so the
 * show transaction commits, and then inspects the first fragment in the support fragment manager.
 * assertContent checks the title view and that the statement list's adapter holds one item. find
 * walks the view tree depth first so buttons can be clicked by their visible label. The launcher
 * dialog's agree must reach the agree listener once and leave the activity running, and cancel in
 * either dialog must finish the activity. A third test shows both dialogs, recreates the activity
 * and checks that both come back, in the order they were added.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.timepicker.TextAndAdapterContent;

import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.comp.netecohm.common.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import privacy.PrivacyChangeDialog;

/**
 * The privacy update dialogs (RecyclerContent as the site launcher shows it through
 * PrivacyChangeDialog, TextAndAdapterContent through DialogHelper): each shows its title above the
 * privacy statement list; agree hands on to the launcher, cancel closes the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyUpdateContentDialogsTest {
    /**
     * Sets the theme on the activity before setup, because appcompat views inflated by the dialogs
     * need an AppCompat theme; setup then takes the activity through create, start and resume.
     */
    private static AppCompatActivity host() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return controller.setup().get();
    }

    @Test
    public void siteLauncherDialogAgreesOrClosesTheLauncher() {
        AppCompatActivity activity = host();
        List<View> agreed = new ArrayList<>();
        PrivacyChangeDialog.showPrivacyUpdateDialog(activity, R.color.colorAccent, (view, type) -> { },
                agreed::add, activity.getSupportFragmentManager());
        // The dialog fragment is added by a transaction that runs on the main looper; without
        // idling, getFragments would still be empty and get(0) would throw.
        shadowOf(Looper.getMainLooper()).idle();

        // Only one dialog was shown, so index 0 is that dialog.
        Fragment shown = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof RecyclerContent);
        assertContent(shown.requireView(), activity.getString(R.string.uikit_user_agreement_privacy_update_title));

        // The agree listener receives the clicked view, so one entry in agreed means exactly one
        // call.
        find(shown.requireView(), activity.getString(R.string.uikit_agree)).performClick();
        assertEquals(1, agreed.size());
        // Agree must not finish the activity; only cancel does, which the next two lines check.
        assertFalse(activity.isFinishing());
        find(shown.requireView(), activity.getString(R.string.cancel)).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helperDialogShowsItsTitleAndCancelClosesTheActivity() {
        AppCompatActivity activity = host();
        List<View> agreed = new ArrayList<>();
        DialogHelper.showPrivacyUpdateDialog(activity, R.color.colorAccent, (view, type) -> { },
                agreed::add, activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof TextAndAdapterContent);
        // The helper's dialog uses its own title string, different from the launcher dialog's
        // title.
        assertContent(shown.requireView(), activity.getString(R.string.uikit_privacy_update_title));

        find(shown.requireView(), activity.getString(R.string.uikit_agree)).performClick();
        assertEquals(1, agreed.size());
        find(shown.requireView(), activity.getString(R.string.cancel)).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Sets its theme itself, so that the instance the system recreates has it too. */
    public static class ThemedActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // setTheme must come before super.onCreate so the window is built with the AppCompat
            // theme; the recreated instance runs this same onCreate, whereas host() sets the theme
            // on the first instance only.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void bothDialogsComeBackWhenTheActivityIsRecreated() {
        // a rotation while the dialogs are shown: the system builds each fragment anew
        ActivityController<ThemedActivity> controller = Robolectric.buildActivity(ThemedActivity.class).setup();
        AppCompatActivity activity = controller.get();
        // Both dialogs go into the same fragment manager, the launcher's dialog first.
        PrivacyChangeDialog.showPrivacyUpdateDialog(activity, R.color.colorAccent, (view, type) -> { },
                view -> { }, activity.getSupportFragmentManager());
        DialogHelper.showPrivacyUpdateDialog(activity, R.color.colorAccent, (view, type) -> { },
                view -> { }, activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        // recreate saves the state, destroys the activity and builds a new instance that restores
        // its fragments; controller.get() then returns the new instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> restored = controller.get().getSupportFragmentManager().getFragments();
        // Two fragments means neither dialog was lost or duplicated on restore, and their order
        // matches the order in which they were shown.
        assertEquals(2, restored.size());
        assertTrue(restored.get(0) instanceof RecyclerContent);
        assertTrue(restored.get(1) instanceof TextAndAdapterContent);
    }

    /**
     * Looks up the title and the list by id inside the dialog's own view; the list must hold
     * exactly one statement row.
     */
    private static void assertContent(View root, String title) {
        assertEquals(title, ((TextView) root.findViewById(R.id.dialog_privacy_change_title)).getText().toString());
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.dialog_privacy_list)).getAdapter().getItemCount());
    }

    /**
     * Depth-first search for the first visible TextView whose text equals the label. contentEquals
     * compares the CharSequence directly, so spanned text matches too. Only the TextView's own
     * visibility is checked, not that of its parents. It returns null when nothing matches, so a
     * missing button fails with a NullPointerException at performClick.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && text.contentEquals(((TextView) view).getText())) {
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
