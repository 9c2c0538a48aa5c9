/*
 * Lists IoT module status entries for a lithium battery. Each row shows either a text value or a
 * tappable status icon. A tap on an icon goes from the adapter to showStatusDialog, which opens a
 * fault dialog unless the status value is "1". The title comes from the intent extras and falls
 * back to an empty string.
 */
package com.velrotia.app.site.battery;

import app.site.battery.IotModuleStatusMapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.monitor.bean.LiBatteryIotModuleStatus;
import com.velrotia.app.monitor.libattery.LiBatteryIotModuleStatusActivity;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.site.databinding.ItemLiBatteryIotModuleStatusBinding;

import ixvelia.DialogHelper;

import prinerix.StatusIconMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

import app.iot.signal.BatteryIotModuleUtils;

/**
 * 锂电池模块化IOT状态界面
 */
public class LanleRioLiBatteryIotModuleStatusActivity extends LiBatteryIotModuleStatusActivity {
    public static final String TAG = "LanleRioLiBatteryIotModuleStatusActivity";

    @Override
    public SimpleListAdapter<LiBatteryIotModuleStatus> createAdapter() {
        return new IotModuleStatusAdapter(R.layout.site_hm_item_li_battery_iot_module_status,
                new ArrayList<>());
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_li_battery_iot_module_status;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        DPTitleBar library = findViewById(R.id.li_battery_iot_titleBar);
        // With no extras the title is "", so the title bar shows an empty subtitle.
        String title = (String) Optional.ofNullable(getIntent().getExtras()).map(new IotModuleStatusMapper()).orElse("");
        library.setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, view -> onBackPressed())
                .setSubTitle(title);
    }

    @Override
    public void showStatusDialog(LiBatteryIotModuleStatus status) {
        // A value of "1" opens no dialog, so tapping such an icon does nothing.
        if (TextUtils.equals(status.getValue(), "1")) {
            return;
        }
        // Every "41012" is stripped from the decimal form of the id before parsing; for example,
        // id 4101205 becomes "05". The result keys the fault title and tips.
        int  entUnit= Kits.parseInt(String.valueOf(status.getId()).replace("41012", ""));
        // The single button uses the cancel text, and its click only logs the item title.
        DialogHelper.showMessageDialog(getDataParser().getFaultTitle(entUnit),
                getDataParser().getFaultTips(entUnit),
                Kits.getString(com.velrotia.app.monitor.R.string.cancel),
                view -> logItemClick(status, view), getSupportFragmentManager());
    }

    /**
     * 获取设置标题
     *
     * @param item 包含设置标题信息的 Bundle 对象
     * @return 设置标题
     */
    public static String getSettingTitle(Bundle item) {
        // Returns the "setting_title" extra, or null when it is absent.
        return item.getString("setting_title");
    }

    public static String extractSettingTitle(Bundle item) {
        return item.getString("setting_title");
    }

    /**
     * 记录点击事件
     *
     * @param status 点击的状态信息
     * @param v 点击的视图
     */
    public static void logItemClick(LiBatteryIotModuleStatus status, View v) {
        AppLogger.info(TAG, "item name: " + status.getTitle());
    }

    /**
     * Inner class, so icon taps can reach the activity's showStatusDialog.
     */
    public class IotModuleStatusAdapter extends SimpleListAdapter<LiBatteryIotModuleStatus> {
        public IotModuleStatusAdapter(int layoutId, List<LiBatteryIotModuleStatus> data) {
            super(layoutId, data);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            ItemLiBatteryIotModuleStatusBinding binding =
                    holder.bindingAs(ItemLiBatteryIotModuleStatusBinding.class);
            LiBatteryIotModuleStatus item = getItem(position);
            // A null item leaves the recycled row as it was last bound.
            if (item == null) {
                return;
            }
            binding.statusItem.setTitle(item.getTitle());

            // The two checks are negations of each other, so a row gets either the value as right
            // text or a clickable icon, never both.
            if (BatteryIotModuleUtils.isTargetFaultId(item.getId())) {
                binding.statusItem.setRightText("",
                        item.getValue(), null);
            }

            if (!BatteryIotModuleUtils.isTargetFaultId(item.getId())) {
                binding.statusItem.setRightIcon(StatusIconMapper.getStatusIcon(item.getValue()),
                        view -> onStatusClick(item, view));
            }

            // Whether the divider shows depends on the row's position and the item count, via
            // hasNextItem.
            boolean showbottomLine = DialogHelper.hasNextItem(position, getItemCount());
            binding.statusItem.setDividerVisible(showbottomLine);
        }

        private void onStatusClick(LiBatteryIotModuleStatus status, View view) {
            showStatusDialog(status);
        }
    }
}
