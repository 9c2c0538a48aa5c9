/*
 * Lists lithium battery devices for one business type and routes the user to the matching task
 * screen. The type comes from the deviceType field or, failing that, from the intent's "name"
 * extra. It decides the title, the adapter, which device query runs and where confirm leads. Type
 * "103" shows UpgradeAdapter rows, each with its own upgrade button, and hides the selection and
 * button areas. Every other type shows CheckAdapter rows with check boxes, a check-all box and
 * cancel/confirm buttons, and check changes flow through toggleItem into refreshCheckAllState.
 */
package com.velrotia.app.site.battery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.site.battery.BatteryAuthCodeFragment;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.configuration.ui.LiBatteryDeviceListActivity;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.site.file.LanleRioCerManageActivity;
import com.velrotia.app.site.file.LanleRioExportFileActivity;
import com.velrotia.app.site.file.LanleRioUpgradeActivity;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.tipview.DPNormalTipView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.site.databinding.AppDescBinding;
import app.site.databinding.BaseCheckItemBinding;

import app.configuration.functions.LiBatteryAuthCodeFragment;

import app.log.AppLogger;

import app.toast.ToastUtil;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

import java.util.ArrayList;
import java.util.List;

public class LanleRioDevListActivity extends LiBatteryDeviceListActivity {
    public static final String TAG = "LanleRioDevListActivity";
    /**
     * Bound in initView; syncItemCheck reads its state and refreshCheckAllState writes it, so both
     * rely on initView having run.
     */
    public DPCheckBox checkAll;

    /**
     * 直接展示新的授权码修改页
     *
     * @param list 设备列表
     */
    @Override
    public void showChangeAuthCodeDialog(ArrayList<Device> list) {
        // 跳转至修改授权码界面
        Intent intent = new Intent(this, LanleRioBatteryChangeAuthCodeActivity.class);
        // "key_device_list" is the key LanleRioBatteryChangeAuthCodeActivity reads the devices from.
        intent.putParcelableArrayListExtra("key_device_list", list);
        startActivity(intent);
    }

    @Override
    public LiBatteryAuthCodeFragment createAuthDialog() {
        // Supplies this module's BatteryAuthCodeFragment wherever the base class builds its auth
        // dialog.
        return new BatteryAuthCodeFragment();
    }

    @Override
    public void onDeviceListLoaded(List<LiBatteryDeviceItem> deviceItems) {
        // An empty result is treated as a query failure: a toast is shown and the screen closes
        // instead of showing an empty list.
        if (CollectionUtil.isNotEmpty(deviceItems)) {
            this.deviceItems = deviceItems;
            adapter.updateData(deviceItems);
        } else {
            ToastUtil.showShortToast(this, getString(R.string.live_li_battery_query_device_list_error));
            finish();
        }
    }

    @Override
    public void toggleItem(LiBatteryDeviceItem item) {
        // Both the row and its check box end up here; after the flip the whole list is redrawn and
        // the check-all box and confirm button are recomputed.
        item.setCheck(!item.isCheck());
        adapter.notifyDataSetChanged();
        refreshCheckAllState(adapter, checkAll);
    }

    @Override
    public String getDeviceType() {
        String type = deviceType;
        // The intent's "name" extra is read only while deviceType is empty, then stored through
        // setDeviceType; if the extra is absent too, the result stays empty and every call reads
        // the intent again.
        if (Kits.isEmptySting(type)) {
            type = getIntent().getStringExtra("name");
            setDeviceType(type);
        }
        return type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_dev_battery;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void initView() {
        DPNormalTipView dpNormalTipView = findViewById(R.id.hintText);
        dpNormalTipView.setTitle(getString(R.string.cfg_live_li_battery_upgrade_description));

        DPTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setSubTitle(getTitleText()).getBinding().navIcon.setOnClickListener(new DebouncedClickListener(v -> onBackPressed()));

        // createAdapter depends on getDeviceType, so the type must already be available from the
        // field or intent here.
        adapter = createAdapter();
        // 设备列表
        RecyclerView recycler = findViewById(R.id.listDev);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        // 全选按钮
        checkAll = findViewById(R.id.checkAll);
        // A check-all click copies the box's checked state to every item and, except for type
        // "103", enables confirm without counting the items.
        checkAll.setOnClickListener(v -> {
            if (!"103".equals(getDeviceType())) {
                findViewById(R.id.btnConfirm).setEnabled(true);
            }
            adapter.getData().forEach(this::syncItemCheck);
            adapter.notifyDataSetChanged();
        });

        findViewById(R.id.btnCancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.btnConfirm).setOnClickListener(this::onConfirmClick);
    }

    /**
     * 电池固件升级
     */
    private void startUpgrade(LiBatteryDeviceItem devItem) {
        Bundle args = new Bundle();
        // The device id travels under the "mocId" key in the extras for LanleRioUpgradeActivity.
        args.putString("mocId", devItem.getDeviceId());
        startActivity(new Intent(this, LanleRioUpgradeActivity.class).putExtras(args));
    }

    @Override
    public SimpleListAdapter<LiBatteryDeviceItem> createAdapter() {
        // Type "103" uses the upgrade row layout; any other value, including empty, uses check
        // rows.
        return "103".equals(getDeviceType())
                ? new UpgradeAdapter(R.layout.site_hm_app_des, new ArrayList<>())
                : new CheckAdapter(R.layout.site_hm_content_check_item, new ArrayList<>());
    }

    public final String getTitleText() {
        String type = getDeviceType();
        // Each known type maps to its title string; an unknown or empty type gives an empty
        // subtitle.
        if (TextUtils.equals(type, "103")) {
            return getString(R.string.upgrade_manage);
        } else if (TextUtils.equals(type, "110")) {
            return getString(R.string.diff_manage);
        } else if (TextUtils.equals(type, "109")) {
            return getString(R.string.cer_manage);
        } else if (TextUtils.equals(type, "108")) {
            return getString(R.string.export_file);
        } else if (TextUtils.equals(type, "111")) {
            return getString(R.string.live_auth_code_manage);
        }
        return "";
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        confirm();
    }

    @Override
    public void loadDevices() {
        // 根据业务类型加载支持的设备列表
        if (TextUtils.equals(getDeviceType(), "103")) {
            // 获取电池
            mViewModel.loadDeviceListWithFilter();
            findViewById(R.id.contentButtons).setVisibility(View.GONE);
            findViewById(R.id.contentSelect).setVisibility(View.GONE);
        } else {
            mViewModel.loadDeviceList();
            findViewById(R.id.contentButtons).setVisibility(View.VISIBLE);
            findViewById(R.id.contentSelect).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void navigateNext(ArrayList<Device> list) {
        Intent intent = null;
        String type = getDeviceType();
        // Types "110" and "109" both open LanleRioCerManageActivity and "108" opens
        // LanleRioExportFileActivity; any other type, including "103" and "111", returns without
        // starting anything.
        if (TextUtils.equals(type, "110")) {
            intent = new Intent(this, LanleRioCerManageActivity.class);
        } else if (TextUtils.equals(type, "109")) {
            intent = new Intent(this, LanleRioCerManageActivity.class);
        } else if (TextUtils.equals(type, "108")) {
            intent = new Intent(this, LanleRioExportFileActivity.class);
        }
        if (intent == null) {
            return;
        }
        // The chosen devices are packed by createDeviceBundle and added to the intent as extras.
        Bundle bundle = createDeviceBundle(list);
        startActivity(intent.putExtras(bundle));
    }

    public void refreshCheckAllState(SimpleListAdapter<LiBatteryDeviceItem> adapter, DPCheckBox checkAll) {
        // 计算列表项的选中数量
        int count = 0;
        for (LiBatteryDeviceItem item : adapter.getData()) {
            if (item.isCheck()) {
                count++;
            }
        }

        // Some but not all checked marks the box selected as a partial state; otherwise selected
        // is cleared and checked follows whether any item is. With 3 items, 2 checked gives
        // selected, 3 gives checked and 0 gives unchecked.
        if (count > 0 && count != adapter.getItemCount()) {
            checkAll.setSelected(true);
        } else {
            checkAll.setSelected(false);
            checkAll.setChecked(count != 0);
        }

        AppLogger.info(TAG, "refreshCheckAllState count: " + count + " " + getDeviceType());

        // Confirm follows the count, so unchecking the last item disables it again.
        updateConfirmButton(count);
    }

    public final void syncItemCheck(LiBatteryDeviceItem item) {
        // Called for each item after a check-all click, so every item takes the box's current
        // checked state.
        item.setCheck(checkAll.isChecked());
    }

    public void updateConfirmButton(int count) {
        // Type "103" hides the buttons area in loadDevices, so its confirm button is left alone.
        if (!"103".equals(getDeviceType())) {
            findViewById(R.id.btnConfirm).setEnabled(count > 0);
        }
    }

    /**
     * Row binder for all types except "103": a check box row whose row click and box click both go
     * through toggleItem.
     */
    public class CheckAdapter extends SimpleListAdapter<LiBatteryDeviceItem> {
        public CheckAdapter(int layout, List<LiBatteryDeviceItem> dataSource) {
            super(layout, dataSource);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            BaseCheckItemBinding binding = holder.bindingAs(BaseCheckItemBinding.class);
            LiBatteryDeviceItem item = getData().get(position);

            // The time is appended after " | " only when present: version "V2" with time "t1"
            // shows "V2 | t1", while no time shows the version alone.
            String version = item.getVersion();
            if (!Kits.isEmptySting(item.getTime())) {
                StringBuilder sb = new StringBuilder(version)
                        .append(" | ")
                        .append(item.getTime());
                version = sb.toString();
            }

            binding.contentLog.setTitle(item.getDeviceName()).setArrowVisible(false);
            // An empty text skips setDescription.
            if (!Kits.isEmptySting(version)) {
                binding.contentLog.setDescription(version);
            }

            binding.view0.setClickAnimationEnable(false);
            binding.contentLog.setArrowVisible(false);
            binding.checkBox.setChecked(item.isCheck());

            // The existing layout params object is changed in place to centre the check box
            // vertically.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)binding.checkBox.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER_VERTICAL;

            binding.checkBox.setOnClickListener(view -> onCheckBoxClick(item, view));

            // Listeners are set on every bind, so a recycled row always toggles the item now bound
            // to it.
            holder.itemView.setOnClickListener(view -> onItemClick(item, view));
        }

        private void onCheckBoxClick(LiBatteryDeviceItem item, View view) {
            toggleItem(item);
        }

        public final void onItemClick(LiBatteryDeviceItem item, View view) {
            toggleItem(item);
        }
    }

    /**
     * Row binder for type "103": each row shows the device and its version and starts a firmware
     * upgrade from its own button, with no check state.
     */
    public class UpgradeAdapter extends SimpleListAdapter<LiBatteryDeviceItem> {
        public UpgradeAdapter(int layout, List<LiBatteryDeviceItem> dataSource) {
            super(layout, dataSource);
        }

        /**
         * 点击电池进行固件升级
         */
        private void onUpgradeClick(LiBatteryDeviceItem devItem, View view) {
            startUpgrade(devItem);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            AppDescBinding binding = holder.bindingAs(AppDescBinding.class);
            LiBatteryDeviceItem item = getData().get(position);
            StringBuilder sb = new StringBuilder();
            String version = item.getVersion();
            if (!Kits.isEmptySting(item.getTime())) {
                version = sb.append(version).append(" | ").append(item.getTime()).toString();
            }

            // Unlike CheckAdapter, the description is set even when the version text is empty.
            binding.listCell.setTitle(item.getDeviceName()).setDescription(version).setArrowVisible(false);
            binding.cardView.setClickAnimationEnable(false);
            binding.listCell.setArrowVisible(false);
            binding.button.setText(getString(R.string.smu_upgrade));

            // The click is wrapped in DebouncedClickListener and leads to startUpgrade for this
            // row's item.
            binding.button.setOnClickListener(new DebouncedClickListener(view -> onUpgradeClick(item, view)));
        }
    }
}
