/*
 * Runs a battery test screen with a parameter list and a two-column grid of batteries the user
 * picks from. Item selection lives on each LiBatteryTestItem. The select-all box and the battery
 * taps both rewrite those flags, recount them, and push the count to the view model before
 * refreshing the grid. initView must assign the button and checkbox fields before registerListener
 * attaches clicks to them. The confirm path goes through the base onConfirmClick, with a progress
 * dialog from createProgressDialog.
 */
package com.velrotia.app.site.battery;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import ui.dialog2.BatteryTestDialog;

import binding.BR;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.monitor.bean.LiBatteryTestItem;
import com.velrotia.app.monitor.bean.LiBatteryTestParam;
import com.velrotia.app.monitor.libattery.LiBatteryTestActivity;
import com.velrotia.app.monitor.libattery.LiBatteryTestDialog;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.choicewidget.DPCheckBox;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.site.databinding.LiBatteryTestBatteryItemBinding;
import app.site.databinding.LiBatteryTestBinding;

import java.util.List;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

import app.startup.StringAppender;

/**
 *  电池测试
 */
public class LanleRioLiBatteryTestActivity extends LiBatteryTestActivity {
    public static final String TAG = "LanleRioLiBatteryTestActivity";

    /**
     * Mirrors the battery selection: checked when every battery is chosen, unchecked with selected
     * set when only some are, and both cleared when none are.
     */
    public DPCheckBox selectAllCheckBox;

    /**
     * Assigned in initView; registerListener uses it and fails if initView hasn't run first.
     */
    public DPButton sureButton;

    /**
     * Static bridge that the anonymous adapters call to apply the activity's parity-based margin.
     */
    public static void applyItemMarginFor(LanleRioLiBatteryTestActivity liBatteryTestActivity, View view,
            int position) {
        liBatteryTestActivity.applyItemMargin(view, position);
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_li_battery_test;
    }

    @Override
    public SimpleListAdapter<LiBatteryTestParam> createParamAdapter() {
        return new SimpleListAdapter<LiBatteryTestParam>(R.layout.site_hm_item_li_battery_test_param) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Binds both the parameter and the activity, so the item layout can call back into
                // this activity.
                holder.getBinding().setVariable(BR.param, getItem(position));
                // Layouts without R.id.root_layout would pass null to applyItemMargin.
                holder.getBinding().setVariable(BR.activity, LanleRioLiBatteryTestActivity.this);
                // 适配横竖屏卡片控件间距
                View rootView = holder.getBinding().getRoot().findViewById(R.id.root_layout);
                applyItemMarginFor(LanleRioLiBatteryTestActivity.this, rootView, position);
                holder.getBinding().executePendingBindings();
            }
        };
    }

    @Override
    public SimpleListAdapter<LiBatteryTestItem> createBatteryAdapter() {
        return new SimpleListAdapter<LiBatteryTestItem>(R.layout.site_hm_item_li_battery_test_battery) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The typed binding is needed because this layout's variables are set via
                // LiBatteryTestBatteryItemBinding.
                LiBatteryTestBatteryItemBinding binding = holder.bindingAs(LiBatteryTestBatteryItemBinding.class);
                binding.setVariable(BR.testItem, getItem(position));
                binding.setVariable(BR.activity, LanleRioLiBatteryTestActivity.this);
                // 适配横竖屏卡片控件间距
                View rootView = binding.getRoot().findViewById(R.id.root_layout);
                applyItemMarginFor(LanleRioLiBatteryTestActivity.this, rootView, position);
                binding.executePendingBindings();
            }
        };
    }

    @Override
    public GridLayoutManager createBatteryLayoutManager() {
        // Two columns match applyItemMargin's parity rule: even positions are left cells and odd
        // positions are right cells.
        return new GridLayoutManager(this, 2);
    }

    @Override
    public LiBatteryTestDialog createProgressDialog() {
        // The progress dialog gets the record count source from the base class.
        return new BatteryTestDialog(this, createRecordCountSource(), 0);
    }

    private void onSelectAllChanged(View v) {
        // Reads the state after the click has toggled it, then applies that same state to every
        // battery.
        boolean checkBox = selectAllCheckBox.isChecked();
        AppLogger.info(TAG, StringAppender.appendBoolean("registerListener user click check box, isChecked = ", checkBox));
        selectAllCheckBox.setChecked(checkBox);
        List<LiBatteryTestItem> batteryDeviceList = batteryAdapter.getData();
        // With no batteries, the checkbox state changes but no count is pushed.
        if (CollectionUtil.isEmpty(batteryDeviceList)) {
            AppLogger.error(TAG, "registerListener batteryDeviceList is empty.");
            return;
        }
        int selectedBatteryCount = 0;
        // Null entries are skipped, so they neither change nor count; with three non-null items
        // and one null, checking yields a count of 3.
        for (LiBatteryTestItem battery : batteryDeviceList) {
            if (battery == null) {
                continue;
            }

            battery.setSelected(checkBox);
            // Selection was just forced to the checkbox state, so this counts every non-null item
            // or none of them.
            if (battery.isSelected()) {
                selectedBatteryCount++;
            }
        }
        mViewModel.updateSelectedCount(selectedBatteryCount);
        batteryAdapter.notifyDataSetChanged();
    }

    private void onSureButtonClick(View v) {
        AppLogger.info(TAG, "registerListener user click confirm button, start check battery.");
        onConfirmClick();
    }

    /**
     * Counts non-null selected items; an empty list gives 0.
     */
    public final int countSelectedBatteries(List<LiBatteryTestItem> batteryDeviceList) {
        int selectedBatteryCount = 0;
        for (LiBatteryTestItem battery : batteryDeviceList) {
            if (battery == null) {
                continue;
            }

            if (battery.isSelected()) {
                selectedBatteryCount++;
            }
        }
        AppLogger.info(TAG, "getSelectedDeviceNumber selectedBatteryCount = " + selectedBatteryCount);
        return selectedBatteryCount;
    }

    @Override
    public void onBatteryClicked(LiBatteryTestItem battery) {
        // Toggled before the list check, so the item flips even when the adapter list is empty.
        battery.setSelected(!battery.isSelected());
        List<LiBatteryTestItem> batteryDeviceList = batteryAdapter.getData();
        if (CollectionUtil.isEmpty(batteryDeviceList)) {
            AppLogger.error(TAG, "onBatteryClick batteryDeviceList is empty.");
            return;
        }

        // Example: with 3 of 5 batteries selected, the partial branch runs and the box becomes
        // unchecked but selected.
        int selectedBatteryCount = countSelectedBatteries(batteryDeviceList);
        // None selected clears both flags. All selected sets checked. A partial selection clears
        // checked and sets selected.
        if (selectedBatteryCount == 0) {
            selectAllCheckBox.setChecked(false);
            selectAllCheckBox.setSelected(false);
        } else if (selectedBatteryCount == batteryDeviceList.size()) {
            selectAllCheckBox.setChecked(true);
        } else {
            selectAllCheckBox.setChecked(false);
            selectAllCheckBox.setSelected(true);
        }
        // Recounts the same list; the total equals the earlier count, since nothing changed in
        // between.
        selectedBatteryCount = 0;
        for (LiBatteryTestItem item : batteryDeviceList) {
            if (item == null) {
                continue;
            }

            if (item.isSelected()) {
                selectedBatteryCount++;
            }
        }
        mViewModel.updateSelectedCount(selectedBatteryCount);
        batteryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDevicesLoaded(List<Device> devices) {
        super.onDevicesLoaded(devices);
        // Hides select-all when no devices are loaded, whether the list is null or empty.
        selectAllCheckBox.setVisibility(CollectionUtil.isEmpty(devices) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    public final void applyItemMargin(View view, int pos) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if ((params instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
            // Even positions get an 8dp end margin and odd ones an 8dp start margin, leaving about
            // 16dp between the two cards in a row.
            if (pos % 2 == 0) {
                marginLayoutParams.setMarginEnd(DisplayUtils.dp2px(view.getContext(), 8f));
            } else {
                marginLayoutParams.setMarginStart(DisplayUtils.dp2px(view.getContext(), 8f));
            }
            // Reassigning the params makes the view re-layout with the new margins.
            view.setLayoutParams(marginLayoutParams);
        }
    }

    @Override
    public void initView() {
        super.initView();
        DPTitleBar titleBar = this.findViewById(R.id.battery_test_title);
        // These views exist only when the data binding is a LiBatteryTestBinding; other bindings
        // skip this setup.
        if (mDataBinding instanceof LiBatteryTestBinding) {
            LiBatteryTestBinding binding = (LiBatteryTestBinding) mDataBinding;
            // In this layout, confirmButton closes the screen, while cancelButton below starts the
            // test through onConfirmClick.
            binding.confirmButton.setOnClickListener(view -> finish());

            binding.secondTitle.setTitleWithLevel(2, Kits.getString(R.string.please_select_battery));
            binding.firstTitle.setTitleWithLevel(2, Kits.getString(R.string.cfg_export_record_period));

            DPCardBaseCell.bindClickAnimationEnable(binding.secondCard, false);
            binding.firstCard.setClickAnimationEnable(false);
            binding.cancelButton.setOnClickListener(view -> {
                onConfirmClick();
            });
        }

        sureButton = findViewById(R.id.sure);
        // Both lookups must succeed before registerListener runs, or attaching the listeners
        // fails.
        selectAllCheckBox = findViewById(R.id.btn_battery_select_check_box);

        titleBar.setSubTitle(Kits.getString(R.string.battery_test))
                .setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, view -> onBackPressed());
    }

    @Override
    public void registerListener() {
        // Starts the same test path as the binding's cancelButton, plus a log line.
        sureButton.setOnClickListener(view -> {
            onSureButtonClick(view);
        });

        selectAllCheckBox.setOnClickListener(view -> {
            onSelectAllChanged(view);
        });
    }
}
