/*
 * Shows BottomListDialog with two entries and checks a row tap, the cancel button and recreation.
 * The show helper builds a fresh activity, wires the listener to write the picked position into
 * chosen[0], and idles the main looper so the list is laid out before the test reads it; -1 in
 * chosen marks that no row was picked.
 */
package app.monitor.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.uikit.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The bottom list of choices that the monitoring screens offer: it lists its items, a tapped row
 * reaches the listener and closes the list, and cancel closes it without a choice.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomListDialogTest {
    /**
     * chosen is a one-element array so the lambda can write the picked position back to the
     * caller.
     */
    private static BottomListDialog show(int[] chosen) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BottomListDialog dialog = new BottomListDialog(activity, new ArrayList<>(Arrays.asList("Daily", "Monthly")));
        dialog.setItemSelectListener(position -> chosen[0] = position);
        dialog.show(activity.getSupportFragmentManager(), "BottomListDialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aTappedRowReachesTheListenerAndClosesTheList() {
        int[] chosen = {-1};
        BottomListDialog dialog = show(chosen);
        ListView list = dialog.getView().findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());

        // Clicks the second row, position 1 with id 1, through the list's own click path as a tap
        // would.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, chosen[0]);
        // Passes when the dialog is gone or no longer showing.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void cancelClosesWithoutAChoice() {
        int[] chosen = {-1};
        BottomListDialog dialog = show(chosen);

        dialog.getView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(-1, chosen[0]);
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
    }

    @Test
    public void aListShownWhenItsPageIsRecreatedCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        BottomListDialog dialog = new BottomListDialog(controller.get(), new ArrayList<>(Arrays.asList("Daily", "Monthly")));
        dialog.setItemSelectListener(position -> { });
        dialog.show(controller.get().getSupportFragmentManager(), "BottomListDialog");
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // No fragment holds the tag after recreation, so the list is not restored into the new
        // activity.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("BottomListDialog"));
    }
}
