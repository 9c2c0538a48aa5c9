/*
 * Shows a checkable list of battery devices and hands the checked ones to the next step, which
 * depends on the intent's "type" extra. initObserver subscribes to the view model's load state and
 * device list and then calls loadDevices. onDeviceListLoaded keeps the raw list in deviceItems and
 * gives the adapter a copy that starts with a synthetic "all" row, or shows a toast and finishes
 * when nothing came back. toggleItem keeps the "all" row in step with the real rows and enables
 * the confirm button. confirm turns checked items into Device objects and either opens a dialog
 * (type 109 or 111) or routes to an upload or export screen with them in a bundle.
 */
package com.velrotia.app.configuration.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import annotation.BundleParamMarker;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import app.configuration.databinding.ActivityLiBatteryDeviceListBinding;
import app.configuration.databinding.ItemLiBatteryDeviceBinding;

import app.configuration.functions.LiBatteryAuthCodeFragment;
import app.configuration.functions.LiBatteryChangeAuthCodeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.viewmodel.LiBatteryDeviceViewModel;

import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

@Router(path = "/configuration/LiBatteryDeviceListActivity")
public class LiBatteryDeviceListActivity extends MVVMBaseActivity<LiBatteryDeviceViewModel, ActivityLiBatteryDeviceListBinding> {
    /**
     * The loaded list without the "all" row; getCheckedDevices reads check flags from it, so it
     * relies on the adapter rows being these same item objects.
     */
    public List<LiBatteryDeviceItem> deviceItems;

    /**
     * Filled from the "type" extra in getToolBarInfo and empty until then; confirm and
     * navigateNext compare it against "108", "109", "110" and "111".
     */
    public String deviceType = "";

    public SimpleListAdapter<LiBatteryDeviceItem> adapter;

    @Override
    public Class<LiBatteryDeviceViewModel> getDefaultVMClass() {
        return LiBatteryDeviceViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_li_battery_device_list;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Besides building the toolbar, this sets deviceType, so later confirm logic depends on
        // this method having run; a missing extra gives null, which TextUtils.equals handles.
        deviceType = getIntent().getStringExtra("type");
        String title = "";
        // Types other than 109, 111 and 108 (for example 110) keep an empty title.
        if (TextUtils.equals(deviceType, "109")) {
            title = getString(R.string.cer_manage);
        } else if (TextUtils.equals(deviceType, "111") ) {
            title = getString(R.string.live_auth_code_manage);
        } else  if (TextUtils.equals(deviceType, "108")) {
            title = getString(R.string.export_file);
        }
        return ToolbarViewModel.fromActivity(this).setTitle(title);
    }

    @Override
    public void initData(@Nullable @BundleParamMarker Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        // Both observers are registered before loadDevices starts the request, so the loading
        // state and the result land in handleLoadState and onDeviceListLoaded.
        mViewModel.getLoadStateLiveData().observe(this, this::handleLoadState);
        mViewModel.getDeviceListLiveData().observe(this, this::onDeviceListLoaded);
        loadDevices();
    }

    @Override
    public void initView() {
        super.initView();
        RecyclerView deviceListView = findViewById(R.id.contentRecycleView);
        deviceListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = createAdapter();
        deviceListView.setAdapter(adapter);

        ListDividerDecoration dividerDecoration = new ListDividerDecoration(this, RecyclerView.VERTICAL);
        dividerDecoration.setDividerColorRes(R.color.color_ccc);
        dividerDecoration.setDividerSizeDp(0.5f);
        deviceListView.addItemDecoration(dividerDecoration);

        // Cancel just closes the screen; confirm runs the type-dependent flow.
        findViewById(R.id.tvCancel).setOnClickListener(view -> finish());
        findViewById(R.id.tvConfirm).setOnClickListener(view -> confirm());
    }

    /**
     * Override point; the upgrade subclass loads a filtered list instead.
     */
    public void loadDevices() {
        mViewModel.loadDeviceList();
    }

    /**
     * Override point; the subclass supplies another row layout and binding.
     */
    public SimpleListAdapter<LiBatteryDeviceItem> createAdapter() {
        return new SimpleListAdapter<LiBatteryDeviceItem>(R.layout.item_li_battery_device) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                LiBatteryDeviceItem item = getItem(position);
                ItemLiBatteryDeviceBinding binding = holder.bindingAs(ItemLiBatteryDeviceBinding.class);
                // Each row binding gets this activity and its item, so the layout can reach the
                // activity's public methods.
                binding.setActivity(LiBatteryDeviceListActivity.this);
                binding.setDeviceItem(item);
                binding.executePendingBindings();
            }
        };
    }

    public void onDeviceListLoaded(List<LiBatteryDeviceItem> device) {
        deviceItems = device;
        // A null or empty result shows a toast and closes the screen. With 3 devices the adapter
        // gets 4 rows: "all" at position 0, then the devices in order.
        if (CollectionUtil.isNotEmpty(device)) {
            ArrayList<LiBatteryDeviceItem> data = new ArrayList<>();
            // Leading "all" entry toggles every device at once
            LiBatteryDeviceItem item = new LiBatteryDeviceItem();
            item.setDeviceId("all");
            item.setDeviceName(getString(R.string.uikit_all));
            data.add(0, item);
            data.addAll(device);
            adapter.updateData(data);
            // Sets the confirm button's initial enabled state from the check flags the items
            // arrived with.
            updateConfirmButton();
        } else {
            ToastUtils.show(R.string.live_li_battery_query_device_list_error);
            finish();
        }
    }

    /**
     * Any state other than LOADING hides the progress indicator.
     */
    public final void handleLoadState(LoadState state) {
        if (state == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Returns a new list of Device copies; the "all" row is never included because it exists only
     * in the adapter data.
     */
    public ArrayList<Device> getCheckedDevices() {
        if (CollectionUtil.isEmpty(deviceItems)) {
            return new ArrayList<>();
        }
        return deviceItems.stream()
            .filter(LiBatteryDeviceItem::isCheck)
            .map(LiBatteryDeviceListActivity::toDevice)
            .collect(Collectors.toCollection(ArrayList::new));
    }

    public void confirm() {
        ArrayList<Device> devices = getCheckedDevices();
        // With nothing checked confirm does nothing; updateConfirmButton normally keeps the button
        // disabled in that case.
        if (CollectionUtil.isEmpty(devices)) {
            return;
        }
        // Type 109 goes through the certificate dialog before navigating, 111 only opens the
        // change-auth-code dialog, and every other type goes straight to navigateNext.
        if (TextUtils.equals(deviceType, "109")) {
            showChangeCertDialog(devices);
        } else if (TextUtils.equals(deviceType, "111")) {
            showChangeAuthCodeDialog(devices);
        } else {
            navigateNext(devices);
        }
    }

    public void showChangeCertDialog(ArrayList<Device> devices) {
        LiBatteryAuthCodeFragment fragment = createAuthDialog();
        Bundle bundle = createDeviceBundle(devices);
        bundle.putString("key_tips", getString(R.string.live_li_battery_change_cer_hint));
        fragment.setArguments(bundle);
        // The dialog's result value is ignored; a positive answer navigates with the same checked
        // devices, which for type 109 means the upload screen.
        fragment.setPositiveCallback(result -> navigateNext(devices));
        fragment.setScreenShotsNotAllowed();
        showDialogFragment(fragment, "AUTH_CODE");
    }

    public LiBatteryAuthCodeFragment createAuthDialog() {
        return new LiBatteryAuthCodeFragment();
    }

    public void showChangeAuthCodeDialog(ArrayList<Device> devices) {
        LiBatteryChangeAuthCodeFragment fragment = new LiBatteryChangeAuthCodeFragment();
        fragment.setArguments(createDeviceBundle(devices));
        // The flag is set on the fragment after its arguments, before it is shown.
        fragment.authChangeMode = true;
        showDialogFragment(fragment, "CHANGE_AUTH_CODE");
    }

    /**
     * 110 and 109 map to the upload screen and 108 to the export screen; any other type, including
     * 111, empty or null, returns without starting anything.
     */
    public void navigateNext(ArrayList<Device> devices) {
        String target = null;
        if (TextUtils.equals(deviceType, "110")
            || TextUtils.equals(deviceType, "109")) {
            target = "/configuration/UploadFileActivity";
        } else if (TextUtils.equals(deviceType, "108")) {
            target = "/configuration/ExportFileActivity";
        }

        if (TextUtils.isEmpty(target)) {
            return;
        }
        RouterUtils.startActivity(target, createDeviceBundle(devices));
    }

    /**
     * The device list is stored under "key_device_list" for both the dialogs and the routed
     * screens.
     */
    public Bundle createDeviceBundle(ArrayList<Device> devices) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_device_list", devices);
        return bundle;
    }

    /**
     * For the "all" row every row, including "all" itself, takes the inverse of the "all" row's
     * current flag. For a device row its flag flips and the "all" row follows: with 3 devices and
     * 2 checked, checking the third makes isAllChecked true and checks "all"; unchecking one gives
     * 2 checked out of 3, so "all" is cleared.
     */
    public void toggleItem(LiBatteryDeviceItem item) {
        if (TextUtils.equals(item.getDeviceId(), "all")) {
            // Read once before the loop, because the loop also changes the "all" item itself.
            boolean isChecked = !item.isCheck();
            adapter.getData().forEach(data -> data.setCheck(isChecked));
            adapter.notifyDataSetChanged();
        } else {
            item.setCheck(!item.isCheck());
            List<LiBatteryDeviceItem> allItems = adapter.getData();
            if (item.isCheck() && isAllChecked(allItems)) {
                allItems.forEach(LiBatteryDeviceListActivity::checkAllItem);
            }
            if (!item.isCheck() && isNotAllChecked(allItems)) {
                allItems.forEach(LiBatteryDeviceListActivity::uncheckAllItem);
            }
            adapter.notifyDataSetChanged();
        }
        updateConfirmButton();
    }

    /**
     * Skips the "all" row and stops at the first unchecked device; an empty list or one holding
     * only "all" returns true.
     */
    public final boolean isAllChecked(List<LiBatteryDeviceItem> allItems) {
        boolean isAllChecked = true;
        for (int i = 0; i < allItems.size(); i++) {
            LiBatteryDeviceItem deviceItem = allItems.get(i);
            if (!TextUtils.equals(deviceItem.getDeviceId(), "all") && !deviceItem.isCheck()) {
                isAllChecked = false;
                break;
            }
        }
        return isAllChecked;
    }

    /**
     * Counts checked rows other than "all" and compares with size minus one, which assumes exactly
     * one "all" row as onDeviceListLoaded builds it. For example, 4 rows with 2 checked devices
     * gives 2 != 3, so true.
     */
    public final boolean isNotAllChecked(List<LiBatteryDeviceItem> allItems) {
        int checkedCount = 0;
        for (int i = 0; i < allItems.size(); i++) {
            LiBatteryDeviceItem deviceItem = allItems.get(i);
            if (TextUtils.equals(deviceItem.getDeviceId(), "all")) {
                continue;
            }
            if (deviceItem.isCheck()) {
                checkedCount++;
            }
        }
        return checkedCount != allItems.size() - 1;
    }

    /**
     * Enabled when any row is checked, the "all" row included; null rows are skipped.
     */
    public void updateConfirmButton() {
        List<LiBatteryDeviceItem> allItems = adapter.getData();
        boolean hasChecked = false;
        for (LiBatteryDeviceItem item : allItems) {
            if (item != null && item.isCheck()) {
                hasChecked = true;
                break;
            }
        }
        findViewById(R.id.tvConfirm).setEnabled(hasChecked);
    }

    /**
     * Used with forEach over all rows, so only the "all" row changes; device rows pass through
     * untouched.
     */
    public static void checkAllItem(LiBatteryDeviceItem deviceItem) {
        if (TextUtils.equals(deviceItem.getDeviceId(), "all")) {
            deviceItem.setCheck(true);
        }
    }

    public static void uncheckAllItem(LiBatteryDeviceItem deviceItem) {
        if (TextUtils.equals(deviceItem.getDeviceId(), "all")) {
            deviceItem.setCheck(false);
        }
    }

    /**
     * Only the id and name are carried over into the Device.
     */
    public static Device toDevice(LiBatteryDeviceItem deviceItem) {
        Device device = new Device();
        device.setDeviceId(deviceItem.getDeviceId());
        device.setDeviceName(deviceItem.getDeviceName());
        return device;
    }
}
