/*
 * Shows the branch definition settings list and styles its rows. createAdapter installs a
 * BranchDefinitionAdapter. The item background and top margin setters store values on the adapter
 * that getAdapter2 returns, and onBindViewHolder reads them on the next bind. Type 2 rows host a
 * nested list filled through bindChildren. Every other row is bound as a style 3 row; a click on
 * it sends the view model's setting data to SyncOthersActivity under REQUEST_CODE_SYNC with the
 * flag true, and the base class picks up the result in onActivityResult.
 */
package com.velrotia.app.configuration.ipdconfig;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import app.configsync.BranchDefinitionSource;

import app.configuration.databinding.IpdConfigStyle1ItemBinding;
import app.configuration.databinding.IpdConfigStyle3Binding;

import java.util.ArrayList;

/**
 * 支路定义界面
 *
 */
@Router(path = "/configuration/BranchDefinitionActivity")
public class BranchDefinitionActivity extends SettingsAbsActivity<BranchDefinitionSource> {
    @NonNull
    @Override
    public IpdSettingAdapter createAdapter() {
        return new BranchDefinitionAdapter();
    }

    /**
     * Returns the base class adapter cast to BranchDefinitionAdapter; when that adapter is null or
     * of another type, a new BranchDefinitionAdapter is returned.
     */
    public final BranchDefinitionAdapter getAdapter2() {
        IpdSettingAdapter adapter = getAdapter();
        if (adapter == null) {
            return new BranchDefinitionAdapter();
        }
        if (adapter instanceof BranchDefinitionAdapter) {
            return (BranchDefinitionAdapter) adapter;
        } else {
            return new BranchDefinitionAdapter();
        }
    }

    /**
     * 设置子项背景
     *
     * @param backgroundRes 背景资源
     */
    public void setItemBackgroundRes(int backgroundRes) {
        getAdapter2().setBackgroundRes(backgroundRes);
    }

    /**
     * 设置 子项 距离顶部的距离
     *
     * @param marginTop 距离顶部的距离
     */
    public void setItemMarginTop(int marginTop) {
        // Only positive values take effect; see the marginTop check in onBindViewHolder.
        getAdapter2().setMarginTop(marginTop);
    }

    /**
     * 打开同步配置界面
     *
     * @param deviceTypeId 设备类型id
     * @param deviceId     设备id
     * @param settingData  需要同步的数据
     */
    public void openSyncActivity(int deviceTypeId, int deviceId, @NonNull ArrayList<IpdSettingData> settingData) {
        SyncOthersActivity.start(this, SettingsAbsActivity.REQUEST_CODE_SYNC,
                deviceTypeId, deviceId, true, settingData);
    }

    @Override
    public Class<BranchDefinitionSource> getDefaultVMClass() {
        return BranchDefinitionSource.class;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    /**
     * Registers two row types: type 2 with the style 1 layout and type 3 with the style 3 layout.
     * A backgroundRes of 0 keeps the white default look, and a marginTop of 0 or less leaves the
     * nested list's margins as they are.
     */
    public class BranchDefinitionAdapter extends IpdSettingAdapter {
        public int backgroundRes;

        public int marginTop;

        public BranchDefinitionAdapter() {
            super(null);
            addItemType(2, R.layout.cfg_item_ipd_config_style1);
            addItemType(3, R.layout.cfg_item_ipd_config_style3);
        }

        /**
         * Uses the outer activity's deviceTypeId and deviceId, which loadData reads from the
         * launching intent.
         */
        public final void onItemClick(View view) {
            openSyncActivity(deviceTypeId, deviceId, BranchDefinitionActivity.this.mViewModel.getSettingData());
        }

        @Override
        public boolean skipChildBinding() {
            return true;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, IMultiTypeItem<IpdSettingData> item) {
            super.onBindViewHolder(holder, item);
            // Any item type other than 2 falls to the style 3 branch.
            if (item.getItemType() == 2) {
                IpdConfigStyle1ItemBinding binding = holder.getBinding(IpdConfigStyle1ItemBinding.class);
                bindChildren(binding.recyclerView, item);
                // With no background resource the row stays white and the divider is shown.
                // Otherwise the panel and the nested list get gray_bg, the resource is applied
                // over the container and the list, and the divider is hidden.
                if (this.backgroundRes == 0) {
                    binding.itemContainer.setBackgroundColor(Kits.getColor(R.color.white));
                    binding.divider.setVisibility(View.VISIBLE);
                    binding.recyclerView.setBackgroundColor(Kits.getColor(R.color.white));
                } else {
                    binding.panel.setBackgroundColor(Kits.getColor(R.color.gray_bg));
                    binding.itemContainer.setBackgroundResource(this.backgroundRes);
                    binding.divider.setVisibility(View.GONE);
                    binding.recyclerView.setBackgroundColor(Kits.getColor(R.color.gray_bg));
                    binding.recyclerView.setBackgroundResource(this.backgroundRes);
                }
                // When marginTop is set, the nested list's margins become 0 on the left, right and
                // bottom and marginTop on top, so 16 gives (0, 16, 0, 0). Layouts whose params are
                // not MarginLayoutParams are left unchanged.
                if (this.marginTop > 0) {
                    ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layoutParams;
                        margins.setMargins(0, this.marginTop, 0, 0);
                        binding.recyclerView.setLayoutParams(margins);
                    }
                }
            } else {
                IpdConfigStyle3Binding binding = holder.getBinding(IpdConfigStyle3Binding.class);
                // The listener is set again on every bind, so a recycled row always calls this
                // adapter's handler.
                binding.getRoot().setOnClickListener(this::onItemClick);
                if (this.backgroundRes == 0) {
                    binding.getRoot().setBackgroundColor(Kits.getColor(R.color.white));
                } else {
                    binding.getRoot().setBackgroundResource(this.backgroundRes);
                }
            }
        }

        public void setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
        }

        public void setMarginTop(int marginTop) {
            this.marginTop = marginTop;
        }
    }
}
