/*
 * Base page that lists per-gun configuration values and lets the user edit one value at a time.
 * Subclasses decide what to fetch, how each config becomes a list row, which dialog to open, the
 * input length limit and how to save. fetchGunData leads to onGunConfigsLoaded, which stores the
 * configs, builds the rows and installs an adapter whose clicks return through itemClick to
 * onGunItemEdit. While an edit dialog is open the gun's device controls are blocked, and cancel or
 * confirm unblocks them. Confirm hands the value to saveGunParam, and every set result triggers a
 * refetch. inputText and scanTarget are shared state: they are written by the text watcher and by
 * launchScan, and read on confirm and on the scan result.
 */
package com.velrotia.app.configuration.ui.monitor;

import app.alarm.ui.GunConfigAdapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import app.configuration.databinding.CustomGunParamActivityBinding;

import callback.OperationPlatformCallback;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SignalGroupBean;
import com.velrotia.app.platform.renbedor.bean.GunConfigBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.OnItemClickListener;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.edittext.DPEditText;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import app.dialog2.EditTextDialog;
import app.dialog2.ViewDialogFragment;

import app.edittext.style.EditTextStyle;

import app.viewmodel.CustomGunViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

/**
 * 枪配置通用页.
 */
public class CommonGunParamActivity extends MVVMLoadingActivity<CustomGunViewModel, CustomGunParamActivityBinding>
        implements OnItemClickListener<SignalGroupBean>, DPRefreshView.OnRefreshListener, OperationPlatformCallback {
    public static final String TAG = "CustomGunParamActivity";

    /**
     * 扫描请求码
     */
    public static final int SCAN_REQUEST_CODE = 100;

    /**
     * 充电枪配置集合数据.
     */
    public List<GunConfigBean> gunConfigs = new ArrayList<>();

    /**
     * 不同枪对应的不同配置的数据集合
     */
    public List<SignalGroupBean> signalGroups = new ArrayList<>();

    /**
     * inputText 父类TextWatcher中暴露出的总输入文本适配
     */
    public String inputText = "";

    /**
     * scanTarget 扫码结果DPEditText界面
     */
    public DPEditText scanTarget;

    /**
     * 更新输入框文本
     *
     * @param activity 通用配置页面
     * @param inputText 输入文本
     */
    public static void updateInputText(CommonGunParamActivity activity, String inputText) {
        // onInputDialogConfirm reads inputText, so the last value written here is the one that
        // gets saved.
        activity.inputText = inputText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_custom_gun_param;
    }

    @Override
    public Class<CustomGunViewModel> getDefaultVMClass() {
        return CustomGunViewModel.class;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setLeftTitleClickListener(this::onBackClick).setRoundBottom(false);
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.refreshView.setOnRefreshListener(this);
    }

    @Override
    public void loadData() {
        fetchGunData();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getGunConfigList().observe(this, this::onGunConfigsLoaded);
        mViewModel.getSetResult().observe(this, this::onControlResponse);
    }

    @Override
    public void itemClick(SignalGroupBean data) {

    }

    @Override
    public void itemClick(int position, View view) {
        // The position indexes gunConfigs and signalGroups in parallel. The subclasses build one
        // group per config in list order, so equal indices describe the same gun.
        if (position >= 0 && position < gunConfigs.size()) {
            onGunItemEdit(gunConfigs.get(position), signalGroups.get(position));
        }
    }

    @Override
    public void onRefresh() {
        fetchGunData();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onGunConfigsLoaded(List gunConfigs) {
        // The pull-to-refresh indicator is stopped first, on both the empty and the non-empty
        // branch.
        mDataBinding.refreshView.finishRefresh();
        if (Kits.isEmpty(gunConfigs)) {
            // 空布局
            loadingLayout.reopen();
            onLoadStateChanged(LoadState.EMPTY);
        } else {
            onLoadStateChanged(LoadState.SUCCEED);
            // gunConfigs must be assigned before createSignalGroups runs, because the subclass
            // implementations stream this.gunConfigs to build the rows. The adapter is created
            // last, from the new groups.
            this.gunConfigs = gunConfigs;
            this.signalGroups = createSignalGroups();
            initAdapter();
        }
    }

    /**
     * 点击枪配置项, 由子类决定弹出的编辑框
     *
     * @param gunConfig 枪配置信息
     * @param signalGroupBean 枪配置信息对应的内容
     */
    public void onGunItemEdit(GunConfigBean gunConfig, SignalGroupBean signalGroupBean) {
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        GunConfigAdapter gunConfigAdapter = new GunConfigAdapter(this.signalGroups, this);
        mDataBinding.recyclerView.setAdapter(gunConfigAdapter);
    }

    private void onControlResponse(BaseResponse<Boolean> baseResponse) {
        // The response content is not inspected; any set result refetches the list so that it
        // shows the device's current values.
        fetchGunData();
    }

    /**
     * 获取信号列表
     *
     * @return list
     */
    public List<SignalGroupBean> createSignalGroups() {
        // The base returns no rows; subclasses map each config to one row.
        return new ArrayList<>();
    }

    /**
     * 拉取充电枪数据
     */
    public void fetchGunData() {
        // When a pull-to-refresh is already pending, its own indicator shows progress. The
        // full-page loading view is therefore shown only for other fetches, such as the first load
        // or a refetch after saving. This base method sends no request; subclasses call it and
        // then request their list.
        if (!mDataBinding.refreshView.isRefreshPending()) {
            loadingLayout.reopen();
            this.loadingLayout.showLoading();
        }
    }

    /**
     * 设置给桩对应配置字段可编辑字段屏蔽
     *
     * @param device 设备类型
     * @param isBlock boolean
     */
    public void setGunDeviceControl(Device device, boolean isBlock) {
        mViewModel.setGunQrCodeEnabled(device, isBlock);
    }

    /**
     * showNumberInputDialog 非二维码的输入
     *
     * @param gunConfigBean 枪配置信息
     * @param signalGroupBean 枪配置信息对应的内容
     */
    public void showNumberInputDialog(GunConfigBean gunConfigBean, SignalGroupBean signalGroupBean) {
        EditTextDialog inputDialog = EditTextDialog.ofTitle(signalGroupBean.getItemTitle());
        // The configurator attaches the watcher that feeds inputText, fills in the current value
        // (so inputText starts as it) and applies the length limit.
        inputDialog.setConfigurator(editText -> bindInputEditText(signalGroupBean, gunConfigBean, editText));
        inputDialog.buttonSetting(button -> setupInputDialogButtons(inputDialog, gunConfigBean, button));
        // With cancelling turned off, the dialog closes only through its own buttons, and those
        // are the paths that undo the device block set below.
        inputDialog.setCancelable(false);
        inputDialog.show(getSupportFragmentManager());
        // 屏蔽桩对应的列表配置
        setGunDeviceControl(gunConfigBean.getGunDevice(), true);
    }

    public final DPEditText bindInputEditText(SignalGroupBean signalGroupBean, GunConfigBean gunConfigBean,
        DPEditText editText) {
        // The watcher is attached before setText, so filling in the current value already writes
        // it into inputText. Confirming without any edit therefore saves the unchanged value.
        editText.getEditText().addTextChangedListener(new GunParamTextWatcher(this));
        editText.getEditText().setText(signalGroupBean.getItemValue());
        Kits.showSoftInput(editText.getEditText(), 0);
        // The limit comes from getMaxInputLength, which the subclasses override with a per-config
        // value.
        editText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxInputLength(gunConfigBean))});
        return editText;
    }

    /**
     * showQrCodeDialog 二维码的输入
     *
     * @param gunConfigBean 枪配置信息
     * @param signalGroupBean 枪配置信息对应的内容
     */
    public void showQrCodeDialog(GunConfigBean gunConfigBean, SignalGroupBean signalGroupBean) {
        View inputView = LayoutInflater.from(this).inflate(R.layout.dp_input_dialog_content, null);
        DPEditText inputEditText = inputView.findViewById(R.id.etContent);
        inputEditText.setBgStyle(EditTextStyle.LINEAR);
        // Tapping the scan icon records this field as the scan target, so the scan result is
        // written back into it.
        inputEditText.setEndIcon(R.drawable.uikit_ic_scan, (v) -> launchScan(inputEditText));
        // The QR field starts with the config's stored QR code rather than the row's item value.
        // No watcher is attached, so confirm reads this field directly instead of using inputText.
        inputEditText.getEditText().setText(gunConfigBean.getQrCode());
        inputEditText.getEditText()
            .setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxInputLength(gunConfigBean))});

        ViewDialogFragment fragment = ViewDialogFragment.newInstance(inputView, getString(R.string.cfg_qrcode));
        fragment.buttonSetting(button -> setupQrDialogButtons(fragment, gunConfigBean, inputEditText, button));
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager());
        // 屏蔽桩对应的列表配置
        setGunDeviceControl(gunConfigBean.getGunDevice(), true);
    }

    /**
     * saveGunParam
     *
     * @param item 枪配置信息
     * @param value 输入的内容
     */
    public void saveGunParam(GunConfigBean item, String value) {
        // 子类继承
    }

    /**
     * getMaxInputLength
     *
     * @param item 枪配置信息
     * @return 总输入框能输入的最大长度
     */
    public int getMaxInputLength(GunConfigBean item) {
        return 0;
    }

    /**
     * Inner watcher that copies the full text into the given activity's inputText after every
     * edit, through updateInputText.
     */
    public class GunParamTextWatcher extends DefaultTextWatcher {

        final private CommonGunParamActivity activity;

        public GunParamTextWatcher(CommonGunParamActivity activity) {
            this.activity = activity;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // 父类中能根据不同输入框改变总内容
            CommonGunParamActivity.updateInputText(activity, editable.toString());
        }
    }

    public final void onInputDialogCancel(EditTextDialog dialog, GunConfigBean gunConfigBean, View view) {
        dialog.dismiss();
        setGunDeviceControl(gunConfigBean.getGunDevice(), false);
        AppLogger.info(TAG, "Input dialog cancel");
    }

    /**
     * Cancel and confirm both dismiss the dialog and unblock the gun's device, so the block set
     * when the dialog opened does not outlive it. Only confirm saves, passing the text the watcher
     * last stored.
     */
    public final void onInputDialogConfirm(EditTextDialog dialog, GunConfigBean gunConfigBean, View view) {
        dialog.dismiss();
        setGunDeviceControl(gunConfigBean.getGunDevice(), false);
        saveGunParam(gunConfigBean, inputText);
        AppLogger.info(TAG, "Input dialog confirm");
    }

    public final void setupInputDialogButtons(EditTextDialog dialog, GunConfigBean gunConfigBean, DPCombineButton dcbContainer) {
        // Each button lambda captures this dialog and config, so the handler acts on the gun that
        // opened the dialog.
        dcbContainer.appendFlatButton(2, Kits.getString(R.string.uikit_cancel),
                v -> {
                    onInputDialogCancel(dialog, gunConfigBean, v);
                });
        dcbContainer.appendBottomRightButton(2, Kits.getString(R.string.uikit_dialog_confirm),
                v -> {
                    onInputDialogConfirm(dialog, gunConfigBean, v);
                });
    }

    public final void onQrDialogCancel(ViewDialogFragment fragment, GunConfigBean gunConfigBean, View v) {
        fragment.dismiss();
        setGunDeviceControl(gunConfigBean.getGunDevice(), false);
        AppLogger.info(TAG, "QrCode dialog cancel");
    }

    public final void onQrDialogConfirm(ViewDialogFragment fragment, GunConfigBean gunConfigBean, DPEditText inputEditText, View v) {
        fragment.dismiss();
        setGunDeviceControl(gunConfigBean.getGunDevice(), false);
        // strip removes leading and trailing whitespace, so a typed or scanned code with
        // surrounding spaces is saved without them.
        saveGunParam(gunConfigBean, inputEditText.getEditText().getText().toString().strip());
        AppLogger.info(TAG, "QrCode dialog confirm");
    }

    public final void setupQrDialogButtons(ViewDialogFragment fragment, GunConfigBean gunConfigBean,
        DPEditText inputEditText, DPCombineButton dcbContainer) {
        dcbContainer.appendFlatButton(2, Kits.getString(R.string.uikit_cancel),
                v -> {
                    onQrDialogCancel(fragment, gunConfigBean, v);
                });
        dcbContainer.appendBottomRightButton(2, Kits.getString(R.string.uikit_dialog_confirm),
                v -> {
                    onQrDialogConfirm(fragment, gunConfigBean, inputEditText, v);
                });
    }

    public final void onScanClick(DPEditText inputEditText, View v) {
        launchScan(inputEditText);
    }

    /**
     * 拉起扫描界面
     *
     * @param scanTarget Edit文本框
     */
    public void launchScan(DPEditText scanTarget) {
        // scanTarget is kept on the activity because the result arrives later in onActivityResult.
        // fillScanResult writes into whichever field launchScan stored last.
        this.scanTarget = scanTarget;
        RouterUtils.startActivityForResult(this, "/antohill/AntoHillScanActivity", SCAN_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored, so the field stays as it was.
        Optional.ofNullable(data).ifPresent(intent -> handleScanResult(resultCode, requestCode, intent));
    }

    public final void handleScanResult(int resultCode, int requestCode, Intent data) {
        // Only an OK result for SCAN_REQUEST_CODE is used. A missing "scan_result" extra leaves
        // the field unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == SCAN_REQUEST_CODE) {
            Optional.ofNullable(data.getStringExtra("scan_result"))
                .ifPresent(barcode -> fillScanResult(barcode));
        }
    }

    public final void fillScanResult(String scanText) {
        this.scanTarget.getEditText().setText(scanText);
    }
}
