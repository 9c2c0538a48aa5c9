/*
 * Shows BottomDialogFragment with a layout and a callback, drives its confirm and cancel buttons,
 * and records each callback in events. The accept flag decides what confirm returns, so the same
 * dialog is first refused and then accepted; a second dialog reuses the first one's callback to
 * test cancel, and the final list checks both which callbacks ran and their order.
 */
package app.monitor.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.uikit.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The OK/Cancel dialog that list pickers build on shows the content it is given; OK closes it only
 * when the content accepts, Cancel closes it and tells the content.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomDialogFragmentTest {
    @Test
    public void okClosesOnlyWhenTheContentAcceptsAndCancelAlwaysCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        // A one-element array so the anonymous callback can read a flag the test changes between
        // clicks.
        boolean[] accept = {false};
        BottomDialogFragment dialog = new BottomDialogFragment();
        dialog.confirmText = "Apply";
        dialog.setContentLayout(com.velrotia.app.monitor.R.layout.custom_tab_view, new BottomDialogFragment.ButtonCallback() {
            @Override
            public void onContentInflated(View contentView) {
                events.add("content");
            }

            @Override
            public boolean confirm() {
                events.add("confirm");
                return accept[0];
            }

            @Override
            public void cancel() {
                events.add("cancel");
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "bottom");
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.getContentView();
        assertTrue(((android.view.ViewGroup) view.findViewById(R.id.content)).getChildCount() > 0);
        assertEquals("Apply", ((android.widget.Button) view.findViewById(R.id.btn_confirm)).getText().toString());
        view.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // confirm returned false, so the dialog must still be added.
        assertTrue(dialog.isAdded());

        accept[0] = true;
        view.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());

        BottomDialogFragment second = new BottomDialogFragment();
        // getCallback returns the callback set on the first dialog, so the second dialog reports
        // into the same events list.
        second.setContentLayout(com.velrotia.app.monitor.R.layout.custom_tab_view, dialog.getCallback());
        second.show(activity.getSupportFragmentManager(), "bottom2");
        shadowOf(Looper.getMainLooper()).idle();
        second.getContentView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isAdded());
        // Each dialog reports content once when inflated; the first reports confirm twice
        // (refused, then accepted) and the second reports cancel once.
        assertEquals(List.of("content", "confirm", "confirm", "content", "cancel"), events);
    }
}
