/*
 * Builds the single-choice dialog through DialogFactory with items A, B and C, A selected first,
 * and an OK callback that records the confirmed item's name. After show, the looper is idled, and
 * the list is measured and laid out so holders exist. Tapping adapter position 3, item C, should
 * clear A and select C. Clicking the footer's action view should hand on "C" alone and dismiss the
 * dialog.
 */
package app.dalvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.uikit.databinding.ItemFootSelectDialogBinding;

import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.bean.dialogbean.ChooseDialogBaseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The single-choice bottom dialog as DialogFactory.createChooseDialog makes it for a page: a tap
 * selects that row alone and the confirm button hands the selected row on and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleChooseDialogTest {
    @Test
    public void tapSelectsOneRowAndConfirmHandsItOn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SingleChooseDialog dialog = (SingleChooseDialog) DialogFactory.createChooseDialog(activity, true, true);
        DialogListBuilder<ChooseDialogBaseItem> items = new DialogListBuilder<>();
        // A starts selected, so the later tap must also clear an existing selection, not just add
        // one.
        items.addListItem(new ChooseDialogBaseItem<>("A", true))
                .addListItem(new ChooseDialogBaseItem<>("B"))
                .addListItem(new ChooseDialogBaseItem<>("C"));
        List<String> confirmed = new ArrayList<>();
        dialog.setDialogBean(items);
        dialog.setButtons("Cancel", (view, item) -> { }, "OK", (view, item) -> confirmed.add(((ChooseDialogBaseItem) item).getAttrName()));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        // Row 0 is the header, rows 1 to 3 the items, the last the footer with the buttons.
        RecyclerView list = dialog.binding.list;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 3 is C, because the header takes position 0.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A is no longer selected after C is tapped, so only one row can be selected at a time.
        assertFalse(items.getListData().get(0).isSelected());
        assertTrue(items.getListData().get(2).isSelected());
        // The footer is taken as the last adapter position, whatever the number of items.
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        ((ItemFootSelectDialogBinding) ((DataBindingViewHolder) footer).getBinding()).actionView.performClick();
        assertEquals(List.of("C"), confirmed);
        // The dialog must be closed after confirm, not only have called the callback.
        assertFalse(dialog.isShowing());
    }
}
