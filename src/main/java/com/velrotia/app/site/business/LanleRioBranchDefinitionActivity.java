/*
 * Customises an inherited branch definition screen with its own layout, a toolbar showing the
 * device name, and a row adapter. Type 2 rows each host a nested list of child settings.
 * EnumValueAdapter renders that list, showing for each child the name of the enum option that
 * matches its current value. Other rows open the sync screen through
 * LanleRioSyncOthersActivity.start, passing the device type, device id and the view model's
 * current setting data. A password dialog passes the entered text to submitSecondPassword.
 */
package com.velrotia.app.site.business;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.ipdconfig.BranchDefinitionActivity;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import app.monitor.model.ToolbarViewModel;

import app.site.databinding.BranchDefinitionActivityBinding;
import app.site.databinding.ItemOverviewItemBinding;
import app.site.databinding.ItemIpdConfigStyle3Binding;
import app.site.databinding.RecycleListBaseBinding;

import app.ui.dialog.EditTextDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import app.site.business.EnumNameMapper;

import app.ui.settings.CommonSettingAdapter;

import app.lanlerio.HmCommonSettingAdapter;

/**
 * app-station 馈线设置界面
 */
@Router(path = "/st/StLiBatteryFindActivity")
public class LanleRioBranchDefinitionActivity extends BranchDefinitionActivity {
    /**
     * Runs for each type 2 row on every bind. Each call therefore creates a fresh adapter and
     * layout manager for that row's nested list and fills it with the row data's children.
     */
    public final void setupRecyclerView(@NonNull RecyclerView recyclerView,
            @NonNull IMultiTypeItem<IpdSettingData> item) {
        CommonSettingAdapter<IpdSettingData> mainAdapter = new EnumValueAdapter();
        recyclerView.setAdapter(mainAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mainAdapter.updateData(item.getData().getChildren());
    }

    @Override
    public void showSecondAuthDialog() {
        // Builds a password-mode input dialog asking the user to re-authenticate. Its buttons are
        // added through setupDialogButtons once the dialog object exists.
        EditTextDialog.Builder builder = new EditTextDialog.Builder();
        builder.message = getString(R.string.recertification);
        builder.passwordMode = true;
        final EditTextDialog editTextDialog = new EditTextDialog(builder);
        editTextDialog.buttonSetting(combinedButton -> setupDialogButtons(editTextDialog, combinedButton))
                .show(getSupportFragmentManager());
    }

    @Override
    public void openSyncActivity(int deviceType, int index, @NonNull ArrayList<IpdSettingData> settingDataList) {
        // Passes 16 and a true flag; the group settings screen passes the same 16 with false, so
        // the flag is what differs between the two callers.
        LanleRioSyncOthersActivity.start(this,
                16,
                deviceType,
                index,
                true,
                settingDataList);
    }

    @NonNull
    @Override
    public BranchDefinitionAdapter createAdapter() {
        return new BranchDefinitionAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_branch_definition;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Blanks the main title and shows the device name as the title sequence instead.
        return super.getToolBarInfo().setTitle("").setTitleSequence(getDeviceName());
    }

    public final void setupDialogButtons(final EditTextDialog dialog, DPCombineButton combinedButton) {
        // Cancel only closes the dialog; Confirm goes through confirmSync, which submits the typed
        // text and then closes it.
        combinedButton.appendFlatButton(2, Kits.getString(R.string.cancel),
                v -> dialog.dismiss()).appendBottomRightButton(2, Kits.getString(R.string.confirm),
                v -> confirmSync(dialog, v));
    }

    public final void confirmSync(EditTextDialog dialog, View view) {
        submitSecondPassword(dialog.getInputText());
        dialog.dismiss();
    }

    @Override
    public void initView() {
        super.initView();
        // The buttons get listeners only when the inherited binding is a
        // BranchDefinitionActivityBinding; with any other binding they stay inert. Confirm leaves
        // the screen through onBackPressed, while Cancel calls reloadSettings.
        if (mDataBinding instanceof BranchDefinitionActivityBinding) {
            BranchDefinitionActivityBinding binding = (BranchDefinitionActivityBinding) mDataBinding;
            binding.mConfirmButton.setOnClickListener(v -> onBackPressed());
            binding.mCancelButton.setOnClickListener(v -> reloadSettings());
        }
    }

    public class BranchDefinitionAdapter extends com.velrotia.app.configuration.ipdconfig.IpdSettingAdapter {
        public BranchDefinitionAdapter() {
            super(null);
            // Type 2 maps to the style1 layout, whose binding bindItem reads as
            // RecycleListBaseBinding; type 3 maps to the style3 layout.
            registerLayout(2, R.layout.site_hm_item_ipd_config_style1);
            registerLayout(3, R.layout.site_hm_item_ipd_config_style3);
        }

        /**
         * Type 2 rows are bound as RecycleListBaseBinding and every other type as
         * ItemIpdConfigStyle3Binding, so a new type needs a layout with the matching binding.
         */
        @Override
        public void bindItem(@NonNull BaseBindingViewHolder holder, IMultiTypeItem<IpdSettingData> listItem) {
            // The parent bind runs first, so everything set below overrides what it put on the
            // same views.
            super.bindItem(holder, listItem);
            if (listItem.getItemType() == 2) {
                RecycleListBaseBinding binding = holder.getBindingAs(RecycleListBaseBinding.class);
                // Fills the nested list from the row data's children, then shows the device name
                // as the title and the item value as right text.
                setupRecyclerView(binding.recycleView, listItem);
                binding.cell1.setTitle(listItem.getData().getDevName());
                binding.cell1.setRightText("", listItem.getData().getItemValue(), null);
            } else {
                ItemIpdConfigStyle3Binding binding = holder.getBindingAs(ItemIpdConfigStyle3Binding.class);
                // Only GenericItem rows get a title, a description and signal-name text, with the
                // right-hand text view found by id and coloured red. Every non-type-2 row still
                // gets the styling that follows.
                if (listItem instanceof GenericItem) {
                    GenericItem<IpdSettingData> temp = (GenericItem<IpdSettingData>) listItem;
                    binding.itemView.setTitle(temp.getTitle());
                    binding.itemView.setDescription(temp.getValue());
                    binding.itemView.setRightText("", temp.getData().getSigName(), null);
                    binding.itemView.getBinding().footer.rightGroup.getRoot().<HwTextView>findViewById(R.id.tvRight)
                            .setTextColor(Kits.getColor(R.color.red));
                }
                // The divider is shown and then hidden within the same bind, so the row ends up
                // with no divider.
                binding.itemView.setDividerVisible(true);
                binding.itemView.getBinding().actionLayout.setBackgroundResource(0);
                binding.itemView.setDividerVisible(false);
                binding.itemView.setRightIcon(R.drawable.dp_right_direction_icon, null);
                DPCardBaseCell.bindClickAnimationEnable(binding.cardBase, false);
                // A tap on any such row opens sync for the whole device's setting data, not only
                // for the tapped row.
                binding.getRoot().setOnClickListener(this::onSyncClicked);
            }
        }

        private void onSyncClicked(View view) {
            openSyncActivity(deviceTypeId, deviceId, mViewModel.getSettingData());
        }
    }

    /**
     * Renders the nested child settings: the signal name as the title and, as right text, the
     * display name of the enum option whose value equals the current signal value.
     */
    public static class EnumValueAdapter extends HmCommonSettingAdapter<IpdSettingData> {
        public EnumValueAdapter() {
            super();
        }

        /**
         * Returns false on every path; all of its work is done by changing the binding directly.
         */
        @Override
        public boolean interceptBind(DataBindingViewHolder viewHolder, int bindingVariable, int layoutPosition,
                IpdSettingData data) {
            ItemOverviewItemBinding binding = viewHolder.bindingAs(ItemOverviewItemBinding.class);
            binding.getRoot().setBackgroundResource(android.R.color.transparent);
            binding.siteHmOverviewItemCell.setTitle(data.getSigName());
            ViewGroup.LayoutParams params = binding.siteHmOverviewItemCell.getLayoutParams();
            // Margins of -16 on each side widen the cell beyond its parent's padding. They are
            // applied only to LinearLayout params and are in pixels, since no unit conversion is
            // done.
            if (params instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params).leftMargin = -16;
                ((LinearLayout.LayoutParams) params).rightMargin = -16;
                binding.siteHmOverviewItemCell.setLayoutParams(params);
            }
            String sigValue = data.getSigValue();

            // Hides the divider only on the last row. With 3 source items, position 2 gets no
            // divider while positions 0 and 1 get one.
            binding.siteHmOverviewItemCell.setDividerVisible(getSourceItems().size() - 1 != viewHolder.getLayoutPosition());
            binding.siteHmOverviewItemCell.getBinding().actionLayout.setBackgroundColor(0);
            Collection<IpdSettingData.EnumBean> enumList = data.getEnumList();
            // With no enum options, or none matching, the method returns before setting the right
            // text and arrow.
            if (Kits.isEmpty(enumList)) {
                return false;
            }
            // Keeps the options whose enum value StringUtils.hasEquals finds equal to sigValue,
            // then maps them to display names with EnumNameMapper.
            List<? extends CharSequence> valueList = (List<? extends CharSequence>) enumList.stream()
                    .filter(enumBean -> matchesEnumValue(sigValue, enumBean))
                    .map(new EnumNameMapper())
                    .collect(Collectors.toList());
            if (Kits.isEmpty(valueList)) {
                return false;
            }
            // When several options match, only the first one's name is shown.
            int index = 0;
            binding.siteHmOverviewItemCell.setRightText("", valueList.get(index), null);
            binding.siteHmOverviewItemCell.setRightIcon(R.drawable.dp_right_direction_icon, null);
            return false;
        }

        private static boolean matchesEnumValue(String sigValue, IpdSettingData.EnumBean enumBean) {
            return StringUtils.hasEquals(enumBean.getEnumValue(), sigValue);
        }
    }
}
