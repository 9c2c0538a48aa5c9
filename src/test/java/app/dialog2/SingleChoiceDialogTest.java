/*
 * Opens a single-choice dialog through DialogHelper for a setting with keys 0 and 1, descriptions
 * aligned by position, and 1 as the current value. It then finds the dialog's RecyclerView in its
 * window and checks that both rows are laid out. Row 1 is bound by hand to read its summary and is
 * clicked, after which the callback must have received key 1 and the fragment must be gone from
 * the manager.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.jalrevia.list.DPGeneralListCell;

import ixvelia.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A setting's choice dialog (DialogHelper.showSingleChoiceDialog) lists the values with their
 * descriptions, its rows shown under its title, and hands back the key of the row that is picked,
 * then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleChoiceDialogTest {
    @Test
    public void pickingARowReturnsItsKeyAndCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        // A LinkedHashMap keeps insertion order, so row 0 is key 0 with the first description and
        // row 1 is key 1 with the second.
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        values.put("0", "Off");
        values.put("1", "On");
        List<String> picked = new ArrayList<>();

        DialogHelper.showSingleChoiceDialog("Mode", values, "1", activity.getSupportFragmentManager(),
                key -> {
                    picked.add(key);
                    return key;
                }, Arrays.asList("Stops it", "Starts it"));
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is the only fragment the manager holds here.
        SingleChoiceDialog dialog = (SingleChoiceDialog) activity.getSupportFragmentManager().getFragments().get(0);
        // The list sits in the dialog's own window, not the activity's, so the search starts from
        // that window's decor view.
        RecyclerView list = findList(dialog.getDialog().getWindow().getDecorView());
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals("both rows show under the title", 2, list.getChildCount());
        // A fresh holder is bound for position 1 so its cell can be read and clicked whichever
        // child currently shows it.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        DPGeneralListCell second = (DPGeneralListCell) row.itemView;
        assertEquals("Starts it", second.getBinding().summaryText.getText().toString());

        second.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("1"), picked);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(dialog.getTag()));
    }

    /**
     * Depth-first search that returns the first RecyclerView at or under view, or null if the tree
     * holds none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
