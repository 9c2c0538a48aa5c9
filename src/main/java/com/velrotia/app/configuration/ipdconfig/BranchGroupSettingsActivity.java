/*
 * Shows the branch group settings list, with one extra row type, 15, whose click opens
 * SyncOthersActivity with the sync flag false and the view model's setting data. When an OK result
 * with data comes back, the view model's setting data is replaced. The last row's signal name is
 * then set to the view model's child count text, and that row is redrawn.
 */
package com.velrotia.app.configuration.ipdconfig;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import app.configsync.BranchGroupSettingModel;
import app.configsync.SettingDataExtractor;

import app.configuration.databinding.IpdConfigStyle3Binding;

import java.util.ArrayList;
import java.util.Optional;

/**
 * 支路组设置界面
 *
 */
@Router(path = "/configuration/BranchGroupSettingsActivity")
public class BranchGroupSettingsActivity extends SettingsAbsActivity<BranchGroupSettingModel> {

    /**
     * Created together with the activity, so createAdapter hands the base class this same instance
     * and both fields refer to one adapter.
     */
    public final IpdSettingAdapter adapter3 = new GroupSettingsAdapter();

    @NonNull
    @Override
    public IpdSettingAdapter createAdapter() {
        return adapter3;
    }

    /**
     * The name is set before notifying, so the redraw at position shows the new text.
     */
    public final void updateItemSigName(int position, @NonNull IpdSettingData ipdSettingData) {
        ipdSettingData.setSigName(mViewModel.getChildCountText());
        adapter3.notifyItemChanged(position);
    }

    public void updateLastItem() {
        // The last row is the target; with 4 items that is position 3. Optional skips the update
        // when getItem returns null or when SettingDataExtractor maps the item to null.
        int position = adapter3.getItemCount() - 1;
        Optional.ofNullable(adapter3.getItem(position))
                .map(new SettingDataExtractor())
                .ifPresent(ipdSettingData -> updateItemSigName(position, (IpdSettingData) ipdSettingData));
    }

    @Override
    public Class<BranchGroupSettingModel> getDefaultVMClass() {
        return BranchGroupSettingModel.class;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    public class GroupSettingsAdapter extends IpdSettingAdapter {
        public GroupSettingsAdapter() {
            super(null);
            registerItemTypes();
            // Adds type 15, drawn with the style 3 layout, to the row types that registerItemTypes
            // registers.
            addItemType(15, R.layout.cfg_item_ipd_config_style3);
        }

        private void onItemClick(View view) {
            ArrayList<IpdSettingData> settingData = mViewModel.getSettingData();
            SyncOthersActivity.start(BranchGroupSettingsActivity.this,
                    SettingsAbsActivity.REQUEST_CODE_SYNC,
                    deviceTypeId, deviceId, false, settingData);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseBindingViewHolder holder, IMultiTypeItem<IpdSettingData> item) {
            super.onBindViewHolder(holder, item);
            if (item.getItemType() == 15) {
                IpdConfigStyle3Binding binding = holder.getBinding(IpdConfigStyle3Binding.class);
                binding.getRoot().setOnClickListener(this::onItemClick);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request code after the base class has handled the result. For
        // REQUEST_CODE_SYNC the base class has already applied the same update.
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<IpdSettingData> responseData = data.getParcelableArrayListExtra("key_device_list");
            mViewModel.setSettingData(responseData);
            updateLastItem();
        }
    }
}
