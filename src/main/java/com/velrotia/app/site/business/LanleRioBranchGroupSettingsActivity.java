/*
 * Customises an inherited branch group settings screen with its own layout, a title bar that shows
 * the device_name intent extra, and one adapter kept for the activity's lifetime. Rows of type 15
 * open the sync screen for the device, and every row gets a rounded card background.
 * updateLastItem writes the view model's child count text into the last row's signal name and
 * refreshes just that row.
 */
package com.velrotia.app.site.business;

import android.view.View;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.ipdconfig.BranchGroupSettingsActivity;
import com.velrotia.app.configuration.ipdconfig.IpdSettingAdapter;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.monitor.model.ToolbarViewModel;

import app.configuration.databinding.IpdConfigStyle3Binding;

import app.configsync.SettingDataExtractor;

import java.util.Optional;

/**
 * app-station 分组设置
 */
@Router(path = "/business/LanleRioBranchGroupSettingsActivity")
public class LanleRioBranchGroupSettingsActivity extends BranchGroupSettingsActivity {
    /**
     * Created once with the activity, so createAdapter and updateLastItem both work on this same
     * instance.
     */
    public final SyncEntryAdapter settingsAdapter = new SyncEntryAdapter();

    @NonNull
    @Override
    public com.velrotia.app.configuration.ipdconfig.IpdSettingAdapter createAdapter() {
        return settingsAdapter;
    }

    @Override
    public void updateLastItem() {
        // Targets the last position. The Optional chain does nothing when getItem gives null or
        // SettingDataExtractor maps to null.
        int position = settingsAdapter.getItemCount() - 1;
        Optional.ofNullable(settingsAdapter.getItem(position))
                .map(new SettingDataExtractor())
                .ifPresent(settingData -> updateItemName(position, (IpdSettingData) settingData));
    }

    public final void updateItemName(int position, IpdSettingData settingData) {
        settingData.setSigName(mViewModel.getChildCountText());
        // Only that row is rebound, so the new name shows without refreshing the whole list.
        settingsAdapter.notifyItemChanged(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_branch_group_settings;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // No toolbar model is supplied; the layout's own title bar is configured in initView
        // instead.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // Without an intent the subtitle is an empty string; an intent lacking the extra gives
        // null.
        String deviceName = getIntent() == null ? "" : getIntent().getStringExtra("device_name");
        mRootView.<DPTitleBar>findViewById(R.id.titleBar)
                .setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, v -> onBackPressed())
                .setSubTitle(deviceName);
    }

    public class SyncEntryAdapter extends IpdSettingAdapter {
        public SyncEntryAdapter() {
            super(null);
            registerItemTypes();
            // Type 15 uses the configuration module's style3 layout, which matches the
            // IpdConfigStyle3Binding cast in bindItem.
            registerLayout(15, R.layout.cfg_item_ipd_config_style3);
        }

        @Override
        public void bindItem(@NonNull BaseBindingViewHolder holder, IMultiTypeItem<IpdSettingData> item) {
            super.bindItem(holder, item);
            if (item.getItemType() == 15) {
                holder.getBindingAs(IpdConfigStyle3Binding.class).getRoot().setOnClickListener(this::onSyncClicked);
            }
            setCardBackground(holder.getViewBinding().getRoot());
        }

        private void onSyncClicked(View view) {
            // Passes false as the fifth argument, where the branch definition screen passes true.
            LanleRioSyncOthersActivity.start(LanleRioBranchGroupSettingsActivity.this, 16, deviceTypeId,
                    deviceId, false, mViewModel.getSettingData());
        }
    }

    public final void setCardBackground(View view) {
        view.setBackground(getDrawable(R.drawable.uikit_shape_card_panel_bg_rounded));
    }
}
