/*
 * Acceptance inspection list screen that puts its own layout, title bar and list adapter on top of
 * the shared inspection activity. The adapter adds a second row type. Type-1 rows get a rounded
 * background chosen by their place in the list, and every other row opens a dialog on tap for
 * editing its failure reason. Confirming that dialog does not change the row directly. It
 * publishes the row position and the entered text through the view model's infoPair field. The
 * theme is chosen before the base onCreate runs.
 */
package com.velrotia.app.site.configuration.acceptance;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.acceptance.AcceptanceInspectionActivity;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.dialog2.ViewDialogFragment;
import app.inspection.InspectionInfo;
import app.monitor.model.ToolbarViewModel;
import acceptance.ui.DeviceListViewModel;

@Router(path = "/configuration/AcceptanceInspectionHMActivity")
public class AcceptanceInspectionHMActivity extends AcceptanceInspectionActivity {

    @Override
    public AcceptanceInspectionActivity.InspectionAdapter createAdapter() {
        return new AcceptanceInspectionItemAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_acceptance_inspection;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Called after super.initView, so the title bar is configured once the base view setup has
        // run.
        initTitleBar();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void initTitleBar() {
        ((DPTitleBar) findViewById(R.id.site_hm_fragment_set_titleBar))
                .setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, this::onBackClick)
                .setSubTitle(toolBarTitle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set ahead of super.onCreate so it is in place before the base class creates
        // the screen.
        setUniqueTheme(R.style.SkinAppTheme_Ux2);
        super.onCreate(savedInstanceState);
    }


    public class AcceptanceInspectionItemAdapter extends InspectionAdapter {

        public AcceptanceInspectionItemAdapter() {
            super();
            // Row type 2 uses this layout; convert treats every type other than 1 as a tappable
            // row that opens the input dialog.
            addItemType(2, R.layout.site_hm_item_acceptance_inspection);
        }

        @Override
        public void convert(@NonNull BaseBindingViewHolder holder, GenericItem<InspectionInfo> item) {
            super.convert(holder, item);
            if (item.getItemType() == 1) {
                // Rounded background depends on the row's place in the list
                int position = holder.getLayoutPosition();
                // Here data is the adapter's item list. With 3 rows, position 0 gets the top
                // background, position 2 the bottom one and position 1 plain white.
                int size = data.size();
                if (size == 1) {
                    item.setBackground(R.drawable.site_background_top_bottom);
                    // A single row gets both rounded ends. The early return skips the re-bind
                    // below, so the item is not set on the binding again in this case.
                    return;
                }
                if (position == 0) {
                    item.setBackground(R.drawable.site_background_top);
                } else if (position == size - 1) {
                    item.setBackground(R.drawable.site_background_bottom);
                } else {
                    item.setBackground(R.color.white);
                }
                // The item is bound again after its background changed, so the row's binding works
                // from the updated item.
                holder.getBinding().setVariable(item.getVariableId(), item);
            } else {
                // setOnClickListener replaces any earlier listener, so a recycled row view only
                // reacts for the item it now shows.
                holder.getBinding().getRoot().setOnClickListener(v -> onItemClick(holder, item));
            }
        }

        public final void onItemClick(BaseBindingViewHolder holder, GenericItem<InspectionInfo> item) {
            showInputDialog(holder, item);
        }

        public final void showInputDialog(BaseBindingViewHolder holder, GenericItem<InspectionInfo> item) {
            View inflate = LayoutInflater.from(holder.itemView.getContext())
                    .inflate(R.layout.site_hm_mulit_dialog_input, null);
            DPEditText exp = inflate.findViewById(R.id.dialog_input_normal);
            InspectionInfo data = item.getData();
            // A row with no InspectionInfo opens the dialog with empty text instead of failing.
            String content = data != null ? data.getFailureReason() : "";
            exp.getEditText().setText(content);
            ViewDialogFragment dialog =
                    ViewDialogFragment.newInstance(inflate, Kits.getString(R.string.site_hm_fail_reason));
            dialog.buttonSetting(buttons -> setupInputButtons(dialog, holder, exp, buttons));
            dialog.show(getSupportFragmentManager());
        }

        public final void setupInputButtons(ViewDialogFragment dialog, BaseBindingViewHolder holder,
                                            DPEditText exp, DPCombineButton buttons) {
            buttons.appendFlatButton(2, Kits.getString(R.string.cancel),
                    v -> dialog.dismiss());
            buttons.appendBottomRightButton(2, Kits.getString(R.string.confirm),
                    v -> onInputConfirm(holder, exp, dialog, v));
        }

        public final void onInputConfirm(BaseBindingViewHolder holder, DPEditText exp, ViewDialogFragment dialog, View v) {
            // The position is read when confirm is tapped, not when the dialog opened. The pair
            // holds the row position and the typed failure reason.
            mViewModel.infoPair
                    .set(new Pair<>(holder.getLayoutPosition(), exp.getTextValue()));
            dialog.dismiss();
        }
    }

}
