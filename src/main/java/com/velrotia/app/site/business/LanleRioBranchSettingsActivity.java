/*
 * Customises an inherited branch settings view screen. It supplies its own layout and a toolbar
 * that blanks the title and shows the device name as the title sequence. Its adapter keeps the
 * parent's item types and binding but gives every row a rounded card background.
 */
package com.velrotia.app.site.business;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.ipdconfig.BranchSettingsActivity;
import com.velrotia.app.configuration.ipdconfig.IpdSettingAdapter;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import app.monitor.model.ToolbarViewModel;

/**
 * app-station 查看馈线设置界面
 */
@Router(path = "/business/LanleRioBranchSettingsActivity")
public class LanleRioBranchSettingsActivity extends BranchSettingsActivity {
    @NonNull
    @Override
    public com.velrotia.app.configuration.ipdconfig.IpdSettingAdapter createAdapter() {
        return new BranchSettingsAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_branch_settings;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return super.getToolBarInfo().setTitleSequence(getDeviceName()).setTitle("");
    }

    public class BranchSettingsAdapter extends IpdSettingAdapter {
        public BranchSettingsAdapter() {
            super(null);
            // Relies on the item types registered by the inherited registerItemTypes and adds no
            // layouts of its own.
            registerItemTypes();
        }

        @Override
        public void bindItem(@NonNull BaseBindingViewHolder holder, IMultiTypeItem<IpdSettingData> item) {
            super.bindItem(holder, item);
            // The background is set after the parent bind, so it replaces any background the
            // parent gave the row root.
            ViewDataBinding binding = holder.getViewBinding();
            binding.getRoot()
                    .setBackground(getDrawable(R.drawable.uikit_shape_card_panel_bg_rounded));
        }
    }
}
