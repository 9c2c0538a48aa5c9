/*
 * Builds the picture bottom menu through DialogFactory with two entries and a callback that
 * records each tapped entry's name. It then shows the dialog and idles the looper. The list is
 * measured and laid out so view holders exist. Because this dialog has no header row, adapter
 * position 1 is the second entry.
 */
package app.dalvilia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.uikit.bean.dialogbean.PicBottomMenuBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture bottom menu as DialogFactory.createPicBottomMenu makes it: it has no header and hands
 * the tapped entry to the item callback.
 */
@RunWith(RobolectricTestRunner.class)
public class DalviLiaDialogTest {
    @Test
    public void tapHandsOnTheTappedEntry() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DalviLiaDialog dialog = (DalviLiaDialog) DialogFactory.createPicBottomMenu(activity, true, true);
        DialogListBuilder<PicBottomMenuBean> menu = new DialogListBuilder<>();
        menu.addListItem(new PicBottomMenuBean("Take photo")).addListItem(new PicBottomMenuBean("Album"));
        List<String> tapped = new ArrayList<>();
        dialog.setDialogBean(menu);
        // The callback gets the bound item, and its name is recorded so the test can check exactly
        // which entry was handed on.
        dialog.setItemCallback((view, item) -> tapped.add(((PicBottomMenuBean) item).getItemName()));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.binding.list;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 1 holds "Album", not "Take photo", because no header comes first. The expected
        // list therefore has just that one name.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(List.of("Album"), tapped);
    }
}
