/*
 * Shows a pull-to-refresh list of display configuration items for devices and lets the user change
 * signal values through a multi-choice dialog, a single-choice enum picker or a text edit dialog.
 * Loading runs through view-model LiveData observers: a heavy-truck flag emission asks for the
 * spct list, a device list emission asks for page data, and a signal list emission fills the
 * adapter and ends the refresh and loading states. Each edit path builds LiveSignalInfo values and
 * passes them to setSignalValue with the device type id and device id. A successful set reloads
 * page data without re-running the heavy-truck step.
 */
package com.velrotia.app.configuration.ui;

import app.alarm.ui.SignalAdapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import callback.SignalEditCallback;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DisplayConfigItemBean;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import app.configuration.databinding.ActivityDisplayConfigBinding;

import app.dialog2.MultiChoiceDialog;
import app.dialog2.SingleChoiceDialog;

import app.configuration.functions.DisplayConfigFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

import app.viewmodel.DisplayConfigViewModel;

/**
 * 显示配置
 */
@Router(path = "/configuration/DisplayConfigActivity")
public class DisplayConfigActivity
        extends MVVMLoadingActivity<DisplayConfigViewModel, ActivityDisplayConfigBinding>
        implements DPRefreshView.OnRefreshListener, SignalEditCallback<LiveSignalInfo> {

    public static final String TAG = "DisplayConfigActivity";

    /**
     * Routes row actions back to this activity: route rows open through the router, multi-select
     * rows open a multi-choice dialog titled with the cfg_pay_way_support string, edit rows open
     * the edit dialog, and enum rows open the single-choice picker.
     */
    public final SignalAdapter adapter = new SignalAdapter(new SignalAdapter.Callback() {
        @Override
        public void onRouteClick(String route) {
            RouterUtils.startActivity(route);
        }

        @Override
        public void onMultiSelectClick(Device device, List<LiveSignalInfo> list) {
            DisplayConfigActivity.showSignalDialog(
                DisplayConfigActivity.this, Kits.getString(R.string.cfg_pay_way_support), device, list);
        }

        @Override
        public void onEditClick(LiveSignalInfo signal) {
            DisplayConfigActivity.this.showEditDialog(signal);
        }

        @Override
        public void onEnumClick(Device device, LiveSignalInfo signal) {
            DisplayConfigActivity.openEnumDialog(DisplayConfigActivity.this, device, signal);
        }
    });

    /**
     * Set by onEditTextCreated; while it is still null, setInputText and onEditConfirmed return
     * without doing anything.
     */
    public DPEditText editText;

    public static void showSignalDialog(DisplayConfigActivity activity, String title, Device device,
        List<LiveSignalInfo> signals) {
        activity.showSignalSelectDialog(title, device, signals);
    }

    public static void openEnumDialog(DisplayConfigActivity activity, Device device, LiveSignalInfo signal) {
        activity.showEnumSelectDialog(device, signal);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_display_config;
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.recyclerView.setAdapter(adapter);
        mDataBinding.refreshView.setOnRefreshListener(this);
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(Kits.getString(R.string.cfg_ui_feature_config));
    }

    @Override
    public void loadData() {
        // The first load shows the loading state and starts from the heavy-truck scenario rather
        // than from page data.
        requestData(true, true);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // These observers form the load chain: the heavy-truck flag and device list handlers only
        // ask the view model for more data, and the adapter is filled only when the signal list
        // emits.
        mViewModel.getSignalList().observe(this, this::onSignalsLoaded);
        mViewModel.getSetResult2().observe(this, this::onSetResult);
        mViewModel.getHeavyTruckFlag().observe(this, this::onHeavyTruckSceneChanged);
        mViewModel.getDeviceList().observe(this, this::onSignalListChanged);
    }

    private void onSignalsLoaded(List<DisplayConfigItemBean> list) {
        adapter.submitList(list);
        mDataBinding.refreshView.finishRefresh();
        // Marks loading as succeeded whenever a list arrives, including an empty one, and also
        // stops the pull-to-refresh indicator.
        onLoadStateChanged(LoadState.SUCCEED);
    }

    /**
     * The message defaults to the failure text and becomes the success text only on success. In
     * that case page data is reloaded with the loading state shown, but the heavy-truck step is
     * skipped.
     */
    public final void onSetResult(Boolean success) {
        String msg = Kits.getString(R.string.set_fail);
        if (success) {
            requestData(true, false);
            msg = Kits.getString(R.string.set_success);
        }
        AppToastUtils.show(msg);
    }

    private void onHeavyTruckSceneChanged(Boolean isHeavyTruck) {
        AppLogger.info(TAG, "isHeavyTruckScene:" + isHeavyTruck);
        mViewModel.loadSpctList();
    }

    private void onSignalListChanged(List<Device> devices) {
        mViewModel.loadPageData();
    }

    public static Boolean alwaysFalse(List<String> unused) {
        return false;
    }

    /**
     * isLoading resets the layout and shows LOADING. isLoadData true starts from the heavy-truck
     * scenario, while false only reloads page data. For example, loadData passes (true, true),
     * onRefresh passes (false, true) and leaves the refresh view's own indicator visible, and
     * onSetResult passes (true, false).
     */
    public final void requestData(boolean isLoading, boolean isLoadData) {
        AppLogger.info(TAG, "start load data");
        if (isLoading) {
            resetLoadingLayout();
            onLoadStateChanged(LoadState.LOADING);
        }
        if (isLoadData) {
            mViewModel.loadHeavyTruckScenario();
        } else {
            mViewModel.loadPageData();
        }
    }

    @Override
    public String getDisplayValue(LiveSignalInfo signalInfo) {
        return signalInfo.getSigValue();
    }

    public static void dismissDialog(MultiChoiceDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dismissPicker(SingleChoiceDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void onEditTextCreated(DPEditText editText) {
        this.editText = editText;
    }

    public static Boolean alwaysFalseList(List<String> list) {
        return false;
    }

    @Override
    public int getMaxInputLength(LiveSignalInfo signalInfo) {
        // The limit comes from the signal's data length text, with 200 as the default given to
        // Kits.parseInt.
        return Kits.parseInt(signalInfo.getDataLenth(), 200);
    }

    @Override
    public void setInputText(String id) {
        if (editText == null) {
            return;
        }
        editText.getEditText().setText(id);
    }

    /**
     * Sends every signal in the dialog, not only the selected ones. Each is cloned so that the
     * listed objects keep their values, and its value becomes "1" if its position is selected and
     * "0" otherwise. For example, with three signals and selection [0, 2], the values sent are
     * "1", "0", "1" in a single setSignalValue call. The HashSet gives constant-time position
     * lookups.
     */
    public final void onMultiSelectConfirmed(MultiChoiceDialog dialog, List list, Device device, View view) {
        List<Integer> selected = dialog.getSelectedList();
        Set<Integer> selectedSet = new HashSet<>(selected);
        List<LiveSignalInfo> values = new ArrayList<>();
        for (int idx = 0; idx < list.size(); idx++) {
            // The raw list is the same signals list passed to showSignalSelectDialog, so index idx
            // matches dialog position idx.
            LiveSignalInfo sig = ((LiveSignalInfo) list.get(idx)).clone();
            sig.setSigValue(selectedSet.contains(idx) ? "1" : "0");
            values.add(sig);
        }
        mViewModel.setSignalValue(device.getDeviceTypeId(), device.getDeviceId(), values);
        dialog.dismiss();
    }

    public final void setupDialogButtons(MultiChoiceDialog dialog, List list, Device device,
        DPCombineButton dpCombineButton) {
        // Cancel only closes the dialog, and confirm commits the checked positions through
        // onMultiSelectConfirmed.
        dpCombineButton.appendFlatButton(2, Kits.getString(R.string.cancel),
            view -> DisplayConfigActivity.dismissDialog(dialog, view));
        dpCombineButton.appendBottomRightButton(0, Kits.getString(R.string.confirm),
            view -> onMultiSelectConfirmed(dialog, list, device, view));
    }

    /**
     * Maps the picked display name back to its enum key by scanning the map's values. The first
     * matching entry wins, and if none matches, nothing is sent. For example, with
     * {"0":"Off","1":"On"}, picking "On" sends a clone with value "1". It returns true in every
     * case.
     */
    public final Boolean onEnumPicked(List list, LiveSignalInfo signal, Device device, Integer index) {
        String selectedName = (String) list.get(index);
        Map<String, String> enums = signal.getEnumNameRes();
        for (Map.Entry<String, String> entry : enums.entrySet()) {
            if (entry.getValue().equals(selectedName)) {
                LiveSignalInfo copy = signal.clone();
                copy.setSigValue(entry.getKey());
                mViewModel.setSignalValue(device.getDeviceTypeId(), device.getDeviceId(), Collections.singletonList(copy));
                break;
            }
        }
        return true;
    }

    public void showEditDialog(LiveSignalInfo signal) {
        createEditDialog(this, signal)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onEditConfirmed(LiveSignalInfo signalInfo) {
        if (editText == null) {
            return;
        }
        // Unlike the dialog paths, this writes the trimmed text into the passed signal itself
        // rather than into a clone.
        signalInfo.setSigValue(editText.getTextValue().trim());
        mViewModel.setSignalValue(signalInfo.getDeviceTypeId(), signalInfo.getDeviceId(),
                Collections.singletonList(signalInfo));
    }

    /**
     * Option labels follow the app language, and positions whose current value is "1" start
     * checked. Options keep the order of signals, which onMultiSelectConfirmed depends on when it
     * maps positions back to signals.
     */
    public final void showSignalSelectDialog(String title, Device device, List<LiveSignalInfo> signals) {
        List<String> options = new ArrayList<>();
        Set<Integer> selected = new HashSet<>();
        for (int i = 0; i < signals.size(); i++) {
            LiveSignalInfo signal = signals.get(i);
            String name = LanguageUtil.isChinese() ? signal.getSigIdNameZhRes() : signal.getSigIdNameEnRes();
            options.add(name);
            if ("1".equals(signal.getSigValue())) {
                selected.add(i);
            }
        }
        MultiChoiceDialog dialog = MultiChoiceDialog.ofTitleAndItems(title, options);
        dialog.setSelectedPositions(selected);
        dialog.setSelectionListener(new DisplayConfigFunction());
        dialog.buttonSetting(view -> setupDialogButtons(dialog, signals, device, view));
        dialog.show(getSupportFragmentManager());
    }

    public final void showEnumSelectDialog(Device device, LiveSignalInfo signal) {
        boolean zh = LanguageUtil.isChinese();
        String title = zh ? signal.getSigIdNameZhRes() : signal.getSigIdNameEnRes();
        // Names follow the enum map's iteration order. The current name is looked up by the
        // current value, so an unknown value gives a null name and an index of -1. With duplicate
        // display names, indexOf and onEnumPicked both take the first match.
        List<String> names = new ArrayList<>(signal.getEnumNameRes().values());
        String currentName = signal.getEnumNameRes().get(signal.getSigValue());
        SingleChoiceDialog dialog = SingleChoiceDialog.ofItems(title, names);
        int currentIdx = names.indexOf(currentName);
        dialog.setSelectedIndex(currentIdx);
        dialog.setSelectionListener(selectedIdx -> onEnumPicked(names, signal, device, selectedIdx));
        dialog.setButton(Kits.getString(R.string.cancel),
            view -> DisplayConfigActivity.dismissPicker(dialog, view));
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public Class<DisplayConfigViewModel> getDefaultVMClass() {
        return DisplayConfigViewModel.class;
    }

    @Override
    public void onRefresh() {
        // A pull refresh skips the loading layout but still restarts from the heavy-truck
        // scenario.
        requestData(false, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded together with its request code, so a scan started with request
        // code 100 in startScan comes back through here.
        handleScanResult(requestCode, resultCode, data);
    }

    @Override
    public void startScan() {
        RouterUtils.startActivityForResult(this, "/antohill/AntoHillScanActivity", 100);
    }
}
