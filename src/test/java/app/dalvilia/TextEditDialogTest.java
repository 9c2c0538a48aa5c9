/*
 * Builds the text edit dialog through DialogFactory with one list item and shows it. Its
 * RecyclerView is laid out so the rows exist, the text field in row 1 is edited and the footer's
 * action view is clicked. The confirm listener must then receive the single string as edited,
 * which shows the dialog reads the field back instead of returning the original item.
 */
package app.dalvilia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.uikit.databinding.ItemFootSelectDialogBinding;
import app.uikit.databinding.NormalEditDialogBinding2;

import com.velrotia.app.uikit.adapter.DataBindingViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The text edit bottom dialog as DialogFactory.createStringDialog makes it: it shows the current
 * text, and its confirm button hands on the text as edited.
 */
@RunWith(RobolectricTestRunner.class)
public class TextEditDialogTest {
    @Test
    public void confirmHandsOnTheEditedText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextEditDialog dialog = (TextEditDialog) DialogFactory.createStringDialog(activity, true, true);
        DialogListBuilder<String> text = new DialogListBuilder<>();
        // The single item becomes the field's starting text, checked below as Site 1.
        text.addListItem("Site 1");
        List<Object> confirmed = new ArrayList<>();
        dialog.setDialogBean(text);
        dialog.setButtons("Cancel", (view, item) -> { }, "OK", (view, item) -> confirmed.add(item));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        // Row 0 is the header, row 1 the text field, the last the footer with the buttons.
        RecyclerView list = dialog.binding.list;
        // RecyclerView creates view holders only during a layout pass, so without measure and
        // layout findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        NormalEditDialogBinding2 field =
                (NormalEditDialogBinding2) ((DataBindingViewHolder) list.findViewHolderForAdapterPosition(1)).getBinding();
        assertEquals("Site 1", field.editText.getText().toString());
        field.editText.setText("Site 2");
        // The footer is taken as the last adapter position, so this lookup does not depend on how
        // many rows come before it.
        RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        ((ItemFootSelectDialogBinding) ((DataBindingViewHolder) footer).getBinding()).actionView.performClick();

        assertEquals(List.of("Site 2"), confirmed);
    }
}
