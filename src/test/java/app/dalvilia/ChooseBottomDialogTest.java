/*
 * Builds the check-list dialog through DialogFactory on a Robolectric activity, with two items,
 * the second already selected. It then shows the dialog and idles the main looper so posted work
 * runs. The RecyclerView is measured and laid out by hand, because without a layout
 * findViewHolderForAdapterPosition returns null. The first item is tapped twice, once through the
 * holder's item view and once through the bound row's root. This checks that it turns on, then
 * off, while the other item keeps its state.
 */
package app.dalvilia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.uikit.databinding.ChooseCheckItemBinding;

import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.bean.dialogbean.ChooseDialogBaseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The bottom check-list dialog as DialogFactory.createCommonChooseDialog makes it: each tap on a
 * row turns its check on or off, independently of the other rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseBottomDialogTest {
    @Test
    public void tapsToggleOnlyTheTappedRow() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChooseBottomDialog dialog = (ChooseBottomDialog) DialogFactory.createCommonChooseDialog(activity, true, true);
        DialogListBuilder<ChooseDialogBaseItem> items = new DialogListBuilder<>();
        // "Meter" starts selected and "Inverter" does not, so the two rows start in different
        // states.
        items.addListItem(new ChooseDialogBaseItem<>("Inverter")).addListItem(new ChooseDialogBaseItem<>("Meter", true));
        dialog.setDialogBean(items);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        // Row 0 is the header, rows 1 and 2 the items.
        RecyclerView list = dialog.binding.list;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 1 is "Inverter". After the tap both items are selected, which shows the dialog
        // does not clear other rows.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(items.getListData().get(0).isSelected());
        assertTrue(items.getListData().get(1).isSelected());

        // A new layout lets the holder at position 1 show the updated state, so its checkbox
        // should read checked.
        list.layout(0, 0, 1000, 2000);
        ChooseCheckItemBinding first =
                (ChooseCheckItemBinding) ((DataBindingViewHolder) list.findViewHolderForAdapterPosition(1)).getBinding();
        assertTrue(first.checkBox.isChecked());
        // A second tap on the same row turns it off, and "Meter" stays selected.
        first.getRoot().performClick();
        assertFalse(items.getListData().get(0).isSelected());
        assertTrue(items.getListData().get(1).isSelected());
    }
}
