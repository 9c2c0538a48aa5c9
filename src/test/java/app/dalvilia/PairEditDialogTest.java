/*
 * Builds the pair edit dialog through DialogFactory with one DialogBean whose value is "33*44",
 * and sets an OK callback that records the bean it receives. After layout, the bound field row at
 * position 1 should show "33" and "44", split at the "*". The second field is changed to " 55",
 * and the footer's action view is clicked. The confirmed bean's value is expected to be "33*55",
 * joined with "*" again and without the leading space.
 */
package app.dalvilia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.uikit.databinding.ItemFootSelectDialogBinding;
import app.uikit.databinding.NormalEditDialogBinding;

import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.bean.dialogbean.DialogBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The pair edit bottom dialog as DialogFactory.createDialog makes it: it splits the stored "33*44"
 * into its two fields, and confirm hands on the pair as edited.
 */
@RunWith(RobolectricTestRunner.class)
public class PairEditDialogTest {
    @Test
    public void confirmHandsOnTheEditedPair() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PairEditDialog dialog = (PairEditDialog) DialogFactory.createDialog(activity, true, true);
        DialogListBuilder<DialogBean> pair = new DialogListBuilder<>();
        pair.addListItem(new DialogBean("mm", "33*44"));
        List<DialogBean> confirmed = new ArrayList<>();
        dialog.setDialogBean(pair);
        // The cancel callback does nothing, and only confirm records the bean, so one recorded
        // entry means one confirm.
        dialog.setButtons("Cancel", (view, item) -> { }, "OK", (view, item) -> confirmed.add((DialogBean) item));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        // Row 0 is the header, row 1 the two fields, the last the footer with the buttons.
        RecyclerView list = dialog.binding.list;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        NormalEditDialogBinding fields =
                (NormalEditDialogBinding) ((DataBindingViewHolder) list.findViewHolderForAdapterPosition(1)).getBinding();
        assertEquals("33", fields.firstEdit.getText().toString());
        assertEquals("44", fields.secondEdit.getText().toString());
        // The leading space is there on purpose: the expected "33*55" shows that the edited text
        // is trimmed before joining.
        fields.secondEdit.setText(" 55");
        // The footer is the last adapter position, which is found from the item count so the test
        // does not depend on how many rows come before it.
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        ((ItemFootSelectDialogBinding) ((DataBindingViewHolder) footer).getBinding()).actionView.performClick();

        assertEquals(1, confirmed.size());
        assertEquals("33*55", confirmed.get(0).getValue());
    }
}
