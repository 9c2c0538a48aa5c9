/*
 * Builds the picture dialog through DialogFactory with one bean that holds three drawable ids as
 * its pictures. After layout, the only row, at position 0, holds a pager with three pages and a
 * container with three dots. At first dot 0 has the blue background and the others the gray one.
 * Moving the pager to page 2 should move the blue mark to dot 2 and turn dot 0 gray.
 */
package app.dalvilia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.uikit.databinding.ImageSelectDialogBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.bean.dialogbean.PicShowBottomMenuBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The picture bottom dialog as DialogFactory.createPicShowBottomMenu makes it: one dot per
 * picture, and the dot of the page shown is the marked one.
 */
@RunWith(RobolectricTestRunner.class)
public class PicShowBottomDialogTest {
    @Test
    public void marksTheDotOfTheShownPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PicShowBottomDialog dialog = (PicShowBottomDialog) DialogFactory.createPicShowBottomMenu(activity, false, false);
        DialogListBuilder<PicShowBottomMenuBean> pictures = new DialogListBuilder<>();
        // The three ids only set the number of pages and dots. The gray point drawable is reused
        // as picture content.
        pictures.addListItem(new PicShowBottomMenuBean(Arrays.asList(
                R.drawable.uikit_indicate_point_gray, R.drawable.uikit_indicate_point_gray, R.drawable.uikit_indicate_point_gray)));
        dialog.setDialogBean(pictures);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.binding.list;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 0 is the picture row itself, because this dialog has no header.
        ImageSelectDialogBinding item =
                (ImageSelectDialogBinding) ((DataBindingViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
        LinearLayout dots = item.container;
        assertEquals(3, dots.getChildCount());
        assertEquals(3, item.pager.getAdapter().getItemCount());
        // getCreatedFromResId shows which drawable resource a dot's background came from, so blue
        // and gray can be told apart.
        assertEquals(R.drawable.uikit_indicate_point_blue, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());

        // With smoothScroll set to false the page changes at once, and idling the looper lets the
        // page-change callback update the dots.
        item.pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.uikit_indicate_point_gray, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.uikit_indicate_point_blue, shadowOf(dots.getChildAt(2).getBackground()).getCreatedFromResId());
    }
}
