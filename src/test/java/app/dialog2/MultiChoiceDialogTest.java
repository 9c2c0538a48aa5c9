/*
 * Opens the multi-choice dialog with three rows, row 0 preselected and a limit of two, builds and
 * binds each row's view holder by hand, then clicks rows in turn. A successful toggle reports the
 * whole selection to the selection listener. A pick that would exceed the limit goes to the
 * refusal listener with its position and leaves the selection as it was.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The multi-choice dialog (as the display settings open it): rows start checked as given, a row
 * click toggles its box and reports the selection, and a pick past the maximum is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiChoiceDialogTest {
    @Test
    public void rowClicksChangeTheSelectionUpToTheMaximum() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        List<List<Integer>> reported = new ArrayList<>();
        List<Integer> refusedAt = new ArrayList<>();

        MultiChoiceDialog dialog = MultiChoiceDialog.ofTitleAndItems("Show on screen",
                Arrays.asList("Voltage", "Current", "Power"));
        dialog.setSelectedPositions(new HashSet<>(Collections.singletonList(0)));
        dialog.setSelectionListener(selection -> reported.add(new ArrayList<>(selection)));
        dialog.setMaxSelection(2, refusedAt::add);
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.binding.list;
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(3, adapter.getItemCount());
        View[] rows = new View[3];
        // Holders are created and bound directly on the adapter, so every row has its click
        // handling without a layout pass.
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            rows[i] = holder.itemView;
        }

        // Selection {0} plus row 1 gives {0, 1}, which reaches the limit of 2.
        rows[1].performClick();
        assertEquals(Arrays.asList(0, 1), reported.get(reported.size() - 1));

        // A third pick would make 3 of 2, so position 2 is refused and selectedPositions keeps {0,
        // 1}.
        rows[2].performClick();
        assertEquals(Collections.singletonList(2), refusedAt);
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), dialog.selectedPositions);

        // Clicking a checked row unchecks it, leaving {1}.
        rows[0].performClick();
        assertEquals(Collections.singletonList(1), reported.get(reported.size() - 1));
    }
}
