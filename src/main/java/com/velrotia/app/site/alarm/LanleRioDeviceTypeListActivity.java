/*
 * Lists the devices of a site and opens the alarm setting list for the chosen device. initView
 * builds the title bar, the card and the RecyclerView, and installs the adapter from
 * createDeviceAdapter. Each bound row sends both a row tap and a tap on its right arrow to
 * startAlarmSettingPage. That method copies the device's name, type id and id into a Bundle and
 * routes to LanleRioAlarmSettingListActivity.
 */
package com.velrotia.app.site.alarm;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.site.databinding.DeviceItemCellBaseBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivity;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

/**
 * 站点下设置的设备列表，用于选取设备
 *
 */
@Router(path = "/alarm/LanleRioDeviceTypeListActivity")
public class LanleRioDeviceTypeListActivity extends DeviceTypeListActivity {
    public static final String TAG = "LanleRioDeviceTypeListActivity";

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_alarm_device_type_list;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // No toolbar model is returned; the layout's own DPTitleBar is set up in initView.
        return null;
    }

    @Override
    public void initView() {
        // Uses the same layout and view ids as LanleRioAlarmSettingListActivity. The subtitle is
        // fixed here instead of being a device name.
        DPTitleBar titleBar = findViewById(R.id.site_hm_activity_alarm_device_type_list_title_bar);
        titleBar.setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, view -> onBackPressed())
                .setSubTitle(Kits.getString(R.string.alarm_setting));

        DPCardBaseCell cardCell = findViewById(R.id.site_hm_activity_alarm_device_type_list_card_cell);
        cardCell.setClickAnimationEnable(false);

        RecyclerView recyclerView = findViewById(R.id.site_hm_activity_alarm_device_type_list_recycler_view);
        // The adapter goes into the inherited deviceAdapter field, so the base class can reach the
        // same instance this RecyclerView shows.
        deviceAdapter = createDeviceAdapter();
        recyclerView.setAdapter(deviceAdapter);
    }

    /**
     * 跳转设备的告警设置界面
     *
     * @param item Device
     */
    public final void startAlarmSettingPage(Device item) {
        // A null device is logged and ignored, so no page opens.
        if (item == null) {
            AppLogger.error(TAG, "handleAlarmDeviceOnItemCLick item = null, cancel turn alarm setting page.");
            return;
        }
        Bundle bundle = new Bundle();
        // These three keys carry the device name, type id and id to the alarm setting list screen,
        // so they must match the names that screen reads.
        bundle.putString("device_name", item.getOrgDevName());
        bundle.putString("device_type_id", item.getDeviceTypeId());
        bundle.putString("device_id", item.getDeviceId());
        // Opened with a plain start and no request code, so no result comes back to this list.
        RouterUtils.startActivity("/alarm/LanleRioAlarmSettingListActivity", bundle);
    }

    @Override
    public SimpleListAdapter<Device> createDeviceAdapter() {
        return new SimpleListAdapter<Device>(R.layout.site_hm_item_device_item) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                // The base binding runs first; this override then adds the title, the arrow and
                // the click handlers on top.
                super.onBindViewHolder(holder, position);
                Device item = getItem(position);
                // When the binding is of another type, the row keeps only what the base class
                // bound and gets no click handlers.
                if (!(holder.getBinding() instanceof DeviceItemCellBaseBinding)) {
                    AppLogger.error(TAG, "onBindViewHolder dataBinding not instanceof LanleRioItemDeviceItemBinding.");
                    return;
                }
                DeviceItemCellBaseBinding dataBinding = (DeviceItemCellBaseBinding) holder.getBinding();
                dataBinding.setDevice(item);
                DPGeneralListCell listCell = dataBinding.siteHmDeviceItemCell;
                listCell.setTitle(item.getOrgDevName())
                        .setRightIcon(R.drawable.icon_right_arrow, v -> onArrowClick(item, v));
                listCell.setOnClickListener(v -> onRowClick(item, v));
                listCell.getBinding().contentLayout.setBackgroundResource(0);
                // Only the final row hides its divider, as in the alarm setting list.
                if (position == getItemCount() - 1) {
                    listCell.setDividerVisible(false);
                }
            }

            private void onArrowClick(Device device, View view) {
                LanleRioDeviceTypeListActivity.this.startAlarmSettingPage(device);
            }

            private void onRowClick(Device device, View view) {
                LanleRioDeviceTypeListActivity.this.startAlarmSettingPage(device);
            }
        };
    }
}
