/*
 * Each test shows the dialog in a plain FragmentActivity under the tag UpgradeFailDialog, then
 * idles the main looper so the fragment transaction commits and the view exists. The constructor
 * takes a title, a label and the detail text. The tests check which of these views show, what the
 * button does with and without confirmListener, and that the texts survive recreating the
 * activity.
 */
package com.velrotia.comp.upgrade.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velrotia.comp.upgrade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The upgrade failure prompt as the upgrade screen shows it: its title, the failed devices' details,
 * and its button, which closes it or hands over to the screen's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class FailMentionDialogTest {
    /**
     * show only queues a fragment transaction, so without idling, getView would still return null.
     */
    private static FailMentionDialog show(FailMentionDialog dialog) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.show(activity.getSupportFragmentManager(), "UpgradeFailDialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsTheFailureDetailsAndClosesFromItsButton() {
        FailMentionDialog dialog = show(new FailMentionDialog("Upgrade failed", "Failed devices", "Pile 1: timeout"));
        View view = dialog.getView();

        assertEquals("Upgrade failed", ((TextView) view.findViewById(R.id.txtMentionTitle)).getText().toString());
        assertEquals("Pile 1: timeout", ((TextView) view.findViewById(R.id.txtMentionContent)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.txtMentionDes).getVisibility());

        view.findViewById(R.id.dialog_common_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isAdded being false means the button dismissed the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void withoutDetailsOnlyTheTitleShowsAndTheListenerDecides() {
        FailMentionDialog dialog = new FailMentionDialog("Upgrade failed", "", null);
        // A one-element array lets the lambda set a flag, since a local variable could not be
        // reassigned inside it.
        boolean[] confirmed = {false};
        dialog.confirmListener = () -> confirmed[0] = true;
        show(dialog);
        View view = dialog.getView();

        // The label and the detail are both hidden when the dialog has no detail.
        assertEquals(View.GONE, view.findViewById(R.id.txtMentionDes).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.txtMentionContent).getVisibility());

        view.findViewById(R.id.dialog_common_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(confirmed[0]);
        // With a listener set, the button calls it and leaves the dialog showing.
        assertTrue(dialog.isAdded());
    }

    @Test
    public void aRecreatedPageShowsTheSameFailureAgain() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new FailMentionDialog("Upgrade failed", "Failed devices", "Pile 1: timeout")
                .show(controller.get().getSupportFragmentManager(), "UpgradeFailDialog");
        shadowOf(Looper.getMainLooper()).idle();

        // Recreation destroys this dialog instance, and the fragment manager restores a new one
        // through the no-argument path. The texts must therefore come from the state the dialog
        // saved.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The restored dialog is found by the tag it was shown with.
        View view = controller.get().getSupportFragmentManager().findFragmentByTag("UpgradeFailDialog").getView();
        assertEquals("Upgrade failed", ((TextView) view.findViewById(R.id.txtMentionTitle)).getText().toString());
        assertEquals("Pile 1: timeout", ((TextView) view.findViewById(R.id.txtMentionContent)).getText().toString());
    }
}
