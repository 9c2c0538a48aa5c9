/*
 * Shows CheckListDialog instances in a bare activity and drives their RecyclerView by hand:
 * measure and layout create the row view holders, and clicks on the rows' itemViews stand in for
 * taps. The first test uses the communication settings factory with two choices and the first one
 * current. The second builds the dialog directly in LONG_MULTIPLE_AT_LEAST_ONE_CHECK mode and
 * rebinds its list twice before tapping the only checked row.
 */
package app.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.configuration.support.SwitchTypeDialogUtil;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.BaseCheckV2Adapter;
import com.velrotia.app.uikit.bean.dialogbean.CheckData;
import com.velrotia.app.uikit.bean.dialogbean.CommonCheckBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The single-check list dialog, made as the communication settings make it
 * (SwitchTypeDialogUtil.createSingleCheckDialog): it lists the choices under its title with the
 * current one checked, and a tap on another row tells the page which one was checked. A
 * multiple-check list that must keep one checked still refuses to uncheck its last checked row
 * after the list is bound again.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckListDialogTest {
    @Test
    public void tappingAnotherRowReportsItsPosition() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        List<String> picks = new ArrayList<>();
        // A one-element array lets the listener reach the dialog it belongs to, since that dialog
        // is only assigned from the call that receives the listener.
        CheckListDialog[] shown = new CheckListDialog[1];
        shown[0] = SwitchTypeDialogUtil.createSingleCheckDialog("Connect type",
                new String[] {"Domain name", "IP address"}, 0, (position, checked) -> {
                    picks.add(position + ":" + checked);
                    shown[0].dismiss();
                });
        shown[0].show(activity.getSupportFragmentManager(), "type");
        shadowOf(Looper.getMainLooper()).idle();

        CheckListDialog dialog = shown[0];
        assertEquals("Connect type", dialog.titleView.getText().toString());
        RecyclerView list = dialog.requireView().findViewById(R.id.uikit_radio_list_dialog_recycleView);
        // The width is fixed at 1080 and the height capped at 1920. The layout call then creates
        // the row view holders; without it findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(2, list.getAdapter().getItemCount());

        // Tapping the row that is already checked reports nothing.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(List.of(), picks);
        // Tapping row 1 reports "1:true", and the listener dismisses the dialog; the idle() runs
        // that dismissal so isAdded turns false.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("1:true"), picks);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aRebindDoesNotCountTheCheckedRowAgain() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        // Two beans: "Level 0" checked and "Level 1" unchecked, so exactly one row starts checked.
        List<CheckData> items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            CommonCheckBean bean = new CommonCheckBean();
            bean.setName("Level " + i);
            bean.setChecked(i == 0);
            items.add(bean);
        }
        CheckListDialog dialog = new CheckListDialog(items, (position, checked) -> { },
                BaseCheckV2Adapter.CheckMode.LONG_MULTIPLE_AT_LEAST_ONE_CHECK);
        dialog.show(activity.getSupportFragmentManager(), "levels");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.requireView().findViewById(R.id.uikit_radio_list_dialog_recycleView);
        // Each pass calls notifyDataSetChanged and lays the list out again, so the checked row is
        // bound more than once before the tap.
        for (int pass = 0; pass < 2; pass++) {
            list.getAdapter().notifyDataSetChanged();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }

        // A tap on the only checked row must leave it checked, and the adapter must still count
        // exactly one checked row.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(items.get(0).isItemChecked());
        assertEquals(1, dialog.getAdapter().getCheckedCount());
    }
}
