/*
 * Runs an Android screen for uploading and upgrading device packages: the user picks a package
 * file, the parsed packages and version strings fill two RecyclerViews, and the upload and
 * machine-upgrade buttons are shown, labelled and enabled according to the device connection
 * status and the current upgrade state. LiveData from the inherited mViewModel, wired in
 * initObserver, drives the screen: device status sets deviceConnectStatus and showUpgrade, package
 * updates call setBtnStatus, state updates call setBtnText, and progress updates move the circular
 * progress. paramCache gathers the connection type, upload ids, file path, package and version
 * lists and progress, and recoverCacheData can rebuild the screen from a JSON copy. Button clicks
 * lead through confirmation dialogs to handleConfirmAction, and the "upgrade now" dialog leads to
 * submitUpgrade, which stamps deviceConnectType onto the total package. Back navigation is
 * blocked, allowed or confirmed depending on activeState.
 */
package com.velrotia.app.site.file;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import upgrade2.UpgradeInfo;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CalculationUtil;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.ui.UpgradeManagementActivity;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.uikit.views.CircleProgress;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.comp.houp.entity.QueryFirmwareInfo;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.tipview.DPNormalTipView;
import com.velrotia.jalrevia.titlebar.DPTitleBar;


import app.site.databinding.LanleRioUpgradeItemBinding;
import app.site.databinding.TextItemBinding;

import sitefile.UploadingDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import app.iot.signal.FeatureUtils;

import connector.ConnectionRegistry;

import ixvelia.DialogHelper;
import ixvelia.UpgradeLauncher;

import app.log.AppLogger;

import app.connector.util.UpgradeParamUtils;

import app.dialog2.TextContentDialog;

/**
 * 升级.
 */
public class LanleRioUpgradeActivity extends UpgradeManagementActivity {
    public static final String TAG = "LanleRioUpgradeActivity";

    /**
     * Request code passed to UpgradeLauncher in openFileSelector; onActivityResult uses it to
     * decide whether to restore the saved connect param.
     */
    public static final int REQUEST_FILE_SELECT = 200;
    /**
     * 15 * 60 * 1000 = 900000 ms, that is fifteen minutes; the long literal keeps the product in
     * long arithmetic.
     */
    public static final long UPLOAD_TIMEOUT_MS = 15 * 60 * 1000L;

    /**
     * One of two values held in deviceConnectType; submitUpgrade copies the current value onto the
     * total package before dealUpgrade.
     */
    public static final int PARAM_DEFAULT = 128;
    public static final int PARAM_DISCONNECTED = 130;

    public DPButton uploadButton;
    public DPButton machineUpgradeButton;
    public View parseContentView;
    public View emptyView;
    public View centerContentView;
    public View progressContentView;
    public CircleProgress circleProgress;
    public TextView progressValueText;
    public SimpleListAdapter<UpgradePackageInfo> packageAdapter2;
    public DPGeneralListCell selectFileCell;
    public ConnectParam fileHelper;
    /**
     * Final, so one instance lives as long as the activity; setters spread across the observers
     * fill it step by step rather than in one place.
     */
    public final UpgradeInfo paramCache = new UpgradeInfo();
    /**
     * STATE_INIT and STATE_IDLE both equal 0, so any comparison with one also matches the other;
     * these constants are compared against showUpgrade, deviceConnectStatus, upgradeState and
     * activeState.
     */
    public static final int STATE_UNKNOWN = -1;
    public static final int STATE_INIT = 0;
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_BUSY = 2;

    /**
     * Non-static so rows can call the activity's getString and confirmDeletePackage.
     */
    public class PackageAdapter extends SimpleListAdapter<UpgradePackageInfo> {
        public PackageAdapter(int layoutId, List<UpgradePackageInfo> dataList) {
            super(layoutId, dataList);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            LanleRioUpgradeItemBinding b = holder.bindingAs(LanleRioUpgradeItemBinding.class);
            UpgradePackageInfo info = getData().get(position);
            // The enabled flag is toggled per item by setControlsEnabled, so delete icons stay
            // inactive while an upload or upgrade is running; visibility is decided separately by
            // isCanDelete.
            b.icon.setEnabled(info.isDeleteEnabled());
            // The listener is set again on every bind so it always captures the info of the row
            // currently shown, not of a recycled earlier one.
            b.icon.setOnClickListener(new DebouncedClickListener(v -> confirmDeletePackage(info)));
            b.icon.setVisibility(info.isCanDelete() ? View.VISIBLE : View.GONE);

            b.card.setClickAnimationEnable(false);
            b.cell.setTitle(info.getPackageType()).setLeftIcon(R.drawable.uikit_icon_file_zipf)
                    .setDividerVisible(false);

            bindRow(b, info);
        }

        /**
         * Fills the three label/value rows of a package card so that the label column lines up
         * across rows.
         */
        public final void bindRow(LanleRioUpgradeItemBinding b, UpgradePackageInfo info) {
            ArrayList<String> descLabels = new ArrayList<>();
            descLabels.add(getString(R.string.soft_version));
            descLabels.add(getString(R.string.device_type));
            descLabels.add(getString(R.string.file_type));
            // The widest of the three label strings becomes the fixed width for every header view
            // below, e.g. if "File type" is widest, the version and device rows use its width too.
            int descWidth = b.secondDescItem.measureMaxTextWidth(descLabels);

            // Row 1 - Version
            b.secondDescItem.setDividerVisible(false)
                    .applyTextFunctions(view -> bindSoftVersionHeader(descWidth, view), view -> bindVersionName(info, view));

            // Row 2 - Device Type
            b.firstDescItem.setDividerVisible(false)
                    .applyTextFunctions(view -> bindDeviceTypeHeader(descWidth, view), view -> bindEquipName(info, view));

            // Row 3 - File Type
            b.thirdDescItem.setDividerVisible(false)
                    .applyTextFunctions(view -> bindFileTypeHeader(descWidth, view), view -> bindFileTypeName(info, view));
            // Clears the default padding of the title cell and each description row so the card
            // content sits flush.
            b.cell.getBinding().getRoot().setPadding(0, 0, 0, 0);
            b.thirdDescItem.findViewById(R.id.desc_item_root).setPadding(0, 0, 0, 0);
            b.firstDescItem.findViewById(R.id.desc_item_root).setPadding(0, 0, 0, 0);
            b.secondDescItem.findViewById(R.id.desc_item_root).setPadding(0, 0, 0, 0);
        }

        /**
         * Header binders set the label and the shared width from bindRow; each returns the same
         * view for applyTextFunctions.
         */
        public final TextView bindSoftVersionHeader(int width, TextView view) {
            view.setText(getString(R.string.soft_version));
            view.setWidth(width);
            return view;
        }

        public TextView bindVersionName(UpgradePackageInfo info, TextView v) {
            v.setText(info.getVersionName());
            return v;
        }

        public final TextView bindDeviceTypeHeader(int width, TextView view) {
            view.setText(getString(R.string.device_type));
            view.setWidth(width);
            return view;
        }

        public final TextView bindFileTypeHeader(int width, TextView view) {
            view.setText(getString(R.string.file_type));
            view.setWidth(width);
            return view;
        }

        public TextView bindEquipName(UpgradePackageInfo info, TextView v) {
            v.setText(info.getEquipName());
            return v;
        }

        public TextView bindFileTypeName(UpgradePackageInfo info, TextView v) {
            v.setText(info.getFileTypeName());
            return v;
        }
    }

    /**
     * Null until onFirmwareInfoReceived; the debug title action uses it to decide whether a
     * firmware query is needed before opening the selector.
     */
    public QueryFirmwareInfo firmwareInfo2;
    /**
     * Stays STATE_UNKNOWN until handleDeviceStatus runs, which only happens when the legacy
     * feature has requested a status.
     */
    public int deviceConnectStatus = STATE_UNKNOWN;
    /**
     * Button layout mode: handleDeviceStatus copies deviceConnectStatus into it, then setBtnStatus
     * may change it to STATE_READY or STATE_BUSY from the package list.
     */
    public int showUpgrade = STATE_UNKNOWN;
    public int deviceConnectType = PARAM_DEFAULT;
    public String versionInfoJson;
    /**
     * -10 marks "no progress reported yet"; onProgressUpdate overwrites it with each progress
     * state, and onBackPressed reads it.
     */
    public int activeState = -10;
    /**
     * Last state seen by onStateUpdated in legacy mode, kept so handleDeviceStatus can relabel the
     * buttons with it later.
     */
    public int upgradeState;
    public List<UpgradeVersionInfo> versionInfoList;
    public UpgradeInfo cacheFileParam;

    /**
     * Compares the equipment type with the integer parsed from the string "32769", falling back to
     * 0 through parseInt's default argument.
     */
    public static boolean isPowerSystem(UpgradePackageInfo info) {
        return info.getEquipType() == CalculationUtil.parseInt("32769", 0);
    }

    /**
     * Returns the first package flagged as the total package, or null when none is flagged or the
     * list is empty.
     */
    public static UpgradePackageInfo findTotalPackage(List<UpgradePackageInfo> list) {
        for (UpgradePackageInfo info : list) {
            if (info.isTotalPackage()) {
                return info;
            }
        }
        return null;
    }

    /**
     * initDeviceModel runs first, before any view lookup or adapter setup.
     */
    @Override
    public void initView() {
        initDeviceModel();
        selectFileCell = findViewById(R.id.selectFile);
        selectFileCell.setDividerVisible(false).setLeftIcon(R.drawable.uikit_icon_file_zipf);
        emptyView = findViewById(R.id.selectEmpty);
        uploadButton = findViewById(R.id.btnSubmit);
        machineUpgradeButton = findViewById(R.id.btnMachineSubmit);
        machineUpgradeButton.setText(Kits.getString(R.string.site_hm_device_machine_upgrade));
        parseContentView = findViewById(R.id.contentParse);
        centerContentView = findViewById(R.id.contentCenter);
        progressContentView = findViewById(R.id.contentProgress);
        circleProgress = findViewById(R.id.circle_progress);
        progressValueText = findViewById(R.id.progressValue);
        // 底部包支持文件类型
        DPNormalTipView hintText = findViewById(R.id.hintText);
        hintText.setTitle(getString(R.string.support_package_hint));

        DPTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setSubTitle(getString(R.string.upgrade_manage)).getBinding().navIcon.setOnClickListener(
                new DebouncedClickListener(view -> onBackPressed()));
        // Debug-only title action: without firmware info or with an empty product family it shows
        // loading and queries; onFirmwareInfoReceived then hides loading and opens the selector,
        // so the selector opens either way.
        if (Kits.isDebug()) {
            titleBar.setRightText(Kits.getString(R.string.houp_download), new DebouncedClickListener(view -> {
                if (firmwareInfo2 == null || StringUtils.isNullSting(firmwareInfo2.getProductFamily())) {
                    showLoading();
                    mViewModel.queryUpgradePageParam();
                } else {
                    openFileSelector();
                }
            }));
        }
        ((DPCardBaseCell) findViewById(R.id.contentSelect)).setClickAnimationEnable(false); // 文件选择列表关闭点击

        // Keeps the current connect param so onActivityResult can put it back after the file
        // selector returns.
        fileHelper = ConnectionRegistry.getConnectParam();
        RecyclerView versionListView = findViewById(R.id.listVersion);
        RecyclerView haView = findViewById(R.id.listPackage);
        // Both adapters start empty; updatePackageList, updateVersionList and the base class later
        // replace their data.
        mVersionAdapter = new VersionAdapter(R.layout.site_hm_text_item, new ArrayList<>());
        packageAdapter2 = new PackageAdapter(R.layout.site_hm_upgrade_item, new ArrayList<>());
        versionListView.setAdapter(mVersionAdapter);
        haView.setAdapter(packageAdapter2);
    }

    @Override
    public void registerListener() {
        uploadButton.setOnClickListener(new DebouncedClickListener(view -> onUpgradeButtonClick(view)));
        machineUpgradeButton.setOnClickListener(new DebouncedClickListener(view -> onMachineUpgradeClick(view)));
        findViewById(R.id.btnSelectFile).setOnClickListener(new DebouncedClickListener(view -> selectFile()));
    }

    @Override
    public void getDeviceConnectType() {
        // Only the legacy feature asks for device status; otherwise handleDeviceStatus never runs
        // and showUpgrade stays STATE_UNKNOWN.
        if (FeatureUtils.isVersion30Legacy()) {
            mViewModel.requestDeviceStatus();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Optional.map yields an empty result when the connector, its param or the type is null,
        // so type falls back to "" rather than throwing.
        String type = Optional.ofNullable(ServiceFacade.getConnector())
                .map(connector -> connector.getConnParam())
                .map(param -> param.getType())
                .orElse("");
        AppLogger.info(TAG, "initData type: " + type);
        // Stored as the version field; updateVersionList later encodes it together with the
        // version list.
        paramCache.setVersion(type);
    }

    public final void observeDeviceStatus() {
        mViewModel.getDeviceStatus().observe(this, this::handleDeviceStatus);
    }

    /**
     * Maps the status: null gives STATE_UNKNOWN with PARAM_DEFAULT, any value other than 2 gives
     * STATE_IDLE with PARAM_DISCONNECTED, and 2 gives STATE_READY while leaving deviceConnectType
     * unchanged.
     */
    public final void handleDeviceStatus(Integer status) {
        AppLogger.info(TAG, "deviceStatusObserver status: " + status);
        if (status == null) {
            deviceConnectStatus = STATE_UNKNOWN;
            deviceConnectType = PARAM_DEFAULT;
        } else if (status != 2) {
            deviceConnectStatus = STATE_IDLE;
            deviceConnectType = PARAM_DISCONNECTED;
        } else {
            deviceConnectStatus = STATE_READY;
        }
        List<UpgradePackageInfo> dataList = packageAdapter2.getData();
        int size = CollectionUtil.getSize(dataList);
        AppLogger.info(TAG,
                "deviceStatusObserver statue = " + status + " mDeviceConnectStatus = " + deviceConnectStatus
                        + " size: " + size);

        // showUpgrade is reset from the fresh status on each call, so an earlier BUSY or READY
        // promotion is recomputed from the current list below.
        showUpgrade = deviceConnectStatus;
        if (size > 0) {
            // Button visibility is only recalculated when packages exist; with an empty list the
            // buttons keep their last visibility.
            setBtnStatus(dataList);
        }
        // Relabels with the last stored upgradeState, which is 0 until onStateUpdated has run in
        // legacy mode.
        setBtnText(upgradeState);
    }

    /**
     * STATE_UNKNOWN and STATE_IDLE show only the upload button; any other mode checks the list,
     * e.g. status 2 with no power-system package becomes STATE_READY with PARAM_DEFAULT and one
     * button, while one such package gives STATE_BUSY and both buttons.
     */
    public final void setBtnStatus(List<UpgradePackageInfo> dataList) {
        if (showUpgrade == STATE_UNKNOWN) {
            uploadButton.setVisibility(View.VISIBLE);
            machineUpgradeButton.setVisibility(View.GONE);
        } else if (showUpgrade == STATE_IDLE) {
            uploadButton.setVisibility(View.VISIBLE);
            machineUpgradeButton.setVisibility(View.GONE);
        } else {
            boolean hasPowerSystem = dataList.stream().anyMatch(LanleRioUpgradeActivity::isPowerSystem);
            AppLogger.info(TAG, "setBtnStatus hasPowerSystem: " + hasPowerSystem);
            if (!hasPowerSystem) {
                uploadButton.setVisibility(View.VISIBLE);
                machineUpgradeButton.setVisibility(View.GONE);
                showUpgrade = STATE_READY;
                deviceConnectType = PARAM_DEFAULT;
            } else {
                showUpgrade = STATE_BUSY;
                uploadButton.setVisibility(View.VISIBLE);
                machineUpgradeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getVersionInfoList().observe(this, this::onVersionListReceived);
        mViewModel.getUploadParams().observe(this, this::saveUploadParams);
        mViewModel.getUpgradeProgress().observe(this, this::onUpgradeProgressInfo);
        mViewModel.getUpgradeResponse().observe(this, this::onDeletePackResult);
        observeFirmwareInfo();
        observeDeviceStatus();
    }

    /**
     * Null params are logged and ignored, leaving earlier ids in place.
     */
    public final void saveUploadParams(FileUploadParams params) {
        if (params == null) {
            AppLogger.error(TAG, "getUploadCurrentParam params is null");
            return;
        }
        int applicationId = params.getFileApplicationId();
        int sessionId = params.getFileSessionId();
        // The application id goes into the state field and the session id into the upgradeType
        // field; recoverCacheData later reads upgradeType back as the session id.
        paramCache.setState(applicationId);
        paramCache.setUpgradeType(sessionId);
    }

    /**
     * Any state other than 2 or -3 re-enables both buttons and the other controls; those two
     * states leave the controls as they are.
     */
    public final void onUpgradeProgressInfo(ProgressInfo info) {
        int state = info.getState();
        if (state != 2 && state != -3) {
            AppLogger.info(TAG, "getUpgradeProgressInfo state: " + state);
            uploadButton.setEnabled(true);
            machineUpgradeButton.setEnabled(true);
            setControlsEnabled(true);
        }
    }

    public final void onDeletePackResult(BaseResponse response) {
        // A null payload counts as failure, the same as false.
        Boolean data = (Boolean) response.getData();
        boolean isSuccess = data != null && data;
        AppLogger.info(TAG, "getDeletePackFileResult res: " + data + " msg: " + response.getMsg());
        if (isSuccess) {
            // On success the cached path and the selected upload file are cleared, so a deleted
            // package's path is not reused.
            paramCache.setPath("");
            mViewModel.selectUploadFile("");
            ToastUtils.show(getString(R.string.delete_succ));
            return;
        }
        // A message equal to "20" shows the "upgrading" text instead of the generic delete
        // failure.
        ToastUtils.show("20".equals(response.getMsg())
                ? getString(R.string.site_hm_device_upgrading_log) : getString(R.string.delete_fail));
    }

    /**
     * Whatever the result of a cancel, the controls disabled when work started are enabled again.
     */
    @Override
    public void onCancelResult(boolean isSuccess) {
        super.onCancelResult(isSuccess);
        uploadButton.setEnabled(true);
        machineUpgradeButton.setEnabled(true);
        setControlsEnabled(true);
    }

    @Override
    public void updatePackageList(List<UpgradePackageInfo> dataList) {
        int size = CollectionUtil.getSize(dataList);
        AppLogger.debug(TAG, "updatePkgAdapterData dataList size: " + JsonUtil.objectToJson(dataList));
        // Cached in paramCache before the adapter update, so the same list is part of the cache
        // that recoverCacheData reads.
        paramCache.setPackageInfos(dataList);
        packageAdapter2.updateData(dataList);
        // An empty list updates the adapter but leaves button visibility as it was.
        if (size > 0) {
            setBtnStatus(dataList);
        }
    }

    @Override
    public void confirmDeletePackage(UpgradePackageInfo info) {
        // Only the dialog's confirm button, through the debounced listener, goes on to
        // deletePackage.
        DialogHelper.showConfirmDialog(
                "",
                getString(R.string.upgrade_delete_package_hint),
                new DebouncedClickListener(view -> deletePackage(info, view)),
                2,
                getSupportFragmentManager());
    }

    public final void deletePackage(UpgradePackageInfo info, View v) {
        // 【日志】
        AppLogger.info(TAG, "PowerDomain :Action log, dealDeleteUploadPackage user click delete package.");
        // Sends the chosen package to mViewModel.upgradeDevice; onDeletePackResult, registered on
        // getUpgradeResponse, shows the outcome.
        mViewModel.upgradeDevice(info);
    }

    /**
     * Resets the counter to 0 and swaps panels: true shows the progress panel and hides the centre
     * one, false does the reverse, as onProgressUpdate does on state -1.
     */
    public final void showProgressPanel(boolean isDownUpgrade) {
        progressValueText.setText("0");
        circleProgress.setProgress(0);
        centerContentView.setVisibility(isDownUpgrade ? View.GONE : View.VISIBLE);
        progressContentView.setVisibility(isDownUpgrade ? View.VISIBLE : View.GONE);
    }

    /**
     * Besides the two view ids, each package's delete flag is set so PackageAdapter redraws the
     * icons enabled or disabled.
     */
    public final void setControlsEnabled(boolean enabled) {
        findViewById(R.id.btnSelectFile).setEnabled(enabled);
        findViewById(R.id.tvRight).setEnabled(enabled);
        // With no packages there are no flags to change, so the redraw is skipped.
        if (packageAdapter2.getData().isEmpty()) {
            return;
        }
        packageAdapter2.getData().forEach(item -> item.setDeleteEnabled(enabled));
        packageAdapter2.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The path is refreshed after every result, whatever the request code or result code.
        paramCache.setPath(getFilePath());
        // Restores the connect param saved in initView only for the file-selector request, and
        // only if one was saved.
        if (requestCode == REQUEST_FILE_SELECT && fileHelper != null) {
            ConnectionRegistry.setConnectParam(fileHelper);
        }
    }

    public final void onVersionListReceived(List<UpgradeVersionInfo> dataList) {
        // Kept so openFileSelector can pass the version list when no firmware map is available.
        this.versionInfoList = dataList;
        uploadButton.setEnabled(true);
        machineUpgradeButton.setEnabled(true);
        setControlsEnabled(true);
        AppLogger.debug(TAG, "getUpgradeVersionInfo data: " + JsonUtil.objectToJson(dataList));
    }

    @Override
    public void updateVersionList(List<UpgradeVersionInfo> dataList) {
        super.updateVersionList(dataList);
        paramCache.setVersionInfos(dataList);
        // Combines the connection type stored in initData with the new list; the encoded string is
        // also kept as paramCache's name.
        versionInfoJson = UpgradeInfo.encodeVersionInfo(paramCache.getVersion(), dataList);
        paramCache.setName(versionInfoJson);
        boolean isResumable = false;
        AppLogger.info(TAG, "handleUpgradeVersionInfo supportResumeDownload: " + isResumable);
    }

    /**
     * In the first three modes the upload button gets an "upgrade" label for state STATE_READY and
     * "upload" otherwise, and is disabled only for state 3; e.g. mode STATE_IDLE with state 1
     * reads as local device upgrade and stays enabled.
     */
    public final void setBtnText(int state) {
        AppLogger.info(TAG, "setBtnText state = " + state);
        if (showUpgrade == STATE_UNKNOWN) {
            uploadButton.setText(state == STATE_READY ? getString(R.string.smu_upgrade) : getString(R.string.smu_upload));
            uploadButton.setEnabled(state != 3);
        } else if (showUpgrade == STATE_IDLE) {
            uploadButton.setText(state == STATE_READY ? Kits.getString(R.string.site_hm_local_device_upgrade)
                    : getString(R.string.smu_upload));
            uploadButton.setEnabled(state != 3);
        } else if (showUpgrade == STATE_READY) {
            uploadButton.setText(state == STATE_READY ? Kits.getString(R.string.site_hm_device_machine_upgrade)
                    : getString(R.string.smu_upload));
            uploadButton.setEnabled(state != 3);
        } else {
            if (state == 3) {
                machineUpgradeButton.setVisibility(View.GONE);
                uploadButton.setText(Kits.getString(R.string.smu_upload));
            } else {
                uploadButton.setText(Kits.getString(R.string.site_hm_local_device_upgrade));
                machineUpgradeButton.setText(Kits.getString(R.string.site_hm_device_machine_upgrade));
                uploadButton.setEnabled(true);
                machineUpgradeButton.setEnabled(true);
                setControlsEnabled(true);
            }
        }
    }

    @Override
    public void onDeleteResult(Boolean res) {
        AppLogger.info(TAG, "handleDeletePackResult res: " + res);
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_upgrade;
    }

    @Override
    public void bindViewModel() {

    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    public final boolean isFeatureEnabled() {
        return false;
    }

    /**
     * Firmware info takes precedence: the version list is sent only when the firmware map is
     * empty, and neither is sent when both are empty.
     */
    public final void openFileSelector() {
        Bundle packageSelectorParam = new Bundle();
        HashMap<String, String> infoMap = getFirmwareInfo();
        if (Kits.isNotEmpty(infoMap)) {
            packageSelectorParam.putSerializable("map_param", infoMap);
        } else if (Kits.isNotEmpty(versionInfoList)) {
            packageSelectorParam.putParcelableArrayList("key_data_list",
                    (ArrayList<UpgradeVersionInfo>) versionInfoList);
        }
        packageSelectorParam.putBoolean("PARAM_KEY", true);
        if (AppUtils.isSiteApp()) {
            packageSelectorParam.putString("PARAM_KEY_1", "SiteApp");
        }
        // Starts the selector for a result; the chosen file comes back through onActivityResult
        // with REQUEST_FILE_SELECT.
        UpgradeLauncher.startUpgradeActivity(packageSelectorParam, this, REQUEST_FILE_SELECT);
    }

    @Override
    public void onBackPressed() {
        AppLogger.info(TAG, "onBackPressed mActiveState: " + activeState);
        // activeState holds the last progress state; while it equals 2, back presses are ignored.
        if (activeState == STATE_BUSY) {
            return;
        }
        // The screen counts as untouched when no progress was ever reported, no packages are
        // listed and no file is selected.
        boolean isInit = (activeState == -10) && CollectionUtil.isEmpty(
                packageAdapter2.getData()) && TextUtils.isEmpty(getFilePath());
        AppLogger.info(TAG, "onBackPressed isInit: " + isInit);
        // States 1 and -1, or an untouched screen, leave at once; any other state, such as 0, asks
        // for confirmation first.
        if (activeState == STATE_READY || activeState == STATE_UNKNOWN || isInit) {
            super.onBackPressed();
        } else {
            TextContentDialog dialog = TextContentDialog.ofTitleAndContent("", Kits.getString(R.string.site_hm_upgrade_exit));
            dialog.buttonSetting(button -> setupExitDialog(dialog, button));
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Cancel only closes the dialog; confirm leaves through exitWithoutCheck.
     */
    public final void setupExitDialog(TextContentDialog dialog, DPCombineButton button) {
        button.appendFlatButton(2, Kits.getString(R.string.cancel), v -> dialog.dismiss())
                .appendBottomRightButton(2, Kits.getString(R.string.confirm), v -> exitWithoutCheck(v));
    }

    /**
     * Calls the superclass directly so the activeState checks in onBackPressed are not run again.
     */
    public final void exitWithoutCheck(View view) {
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void observeFirmwareInfo() {
        mViewModel.getFirmwareInfo().observe(this, this::onFirmwareInfoReceived);
    }

    /**
     * Stores the info and dismisses the loading shown by the debug action.
     */
    public final void onFirmwareInfoReceived(QueryFirmwareInfo info) {
        AppLogger.info(TAG, "requestFirmwareInfo");
        this.firmwareInfo2 = info;
        dismissLoading();
        // The firmware details are applied only when firmware, product family and product type are
        // all non-empty, but the selector opens either way.
        if (!Kits.isEmptySting(info.getFirmware()) && !Kits.isEmptySting(info.getProductFamily()) && !Kits.isEmptySting(
                info.getProductType())) {
            onFirmwareInfoLoaded(info);
        }
        openFileSelector();
    }

    @Override
    public void updateEmptyState(boolean isEmpty) {
        // parseContentView is visible only in the empty state.
        parseContentView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLogoutDialog() {
        DialogHelper.showMessageDialogNoTitle(getString(R.string.updating_restart_login),
                getString(R.string.confirm),
                new DebouncedClickListener(view -> BaseActivity.checkAppInMixedScenesOrNavToLoginHistory(this)),
                getSupportFragmentManager());
    }

    @Override
    public String getUpgradeMessage(ProgressInfo<Boolean> progressInfo) {
        // For the "live_c_li_battery" connect type a fixed success-and-wait message replaces the
        // inherited message.
        if (ServiceFacade.isConnectType("live_c_li_battery")) {
            return getString(R.string.cfg_upgrade_succeed_and_wait);
        }
        return super.getUpgradeMessage(progressInfo);
    }

    @Override
    public void onStateUpdated(int state) {
        AppLogger.info(TAG, "refreshState state = " + state);
        AppLogger.info(TAG, "refreshState mShowUpgrade = " + showUpgrade);
        // The legacy path stores the state so later device status changes can relabel the buttons;
        // the other path updates only the upload button's text and enabled flag.
        if (FeatureUtils.isVersion30Legacy()) {
            upgradeState = state;
            setBtnText(state);
        } else {
            uploadButton.setText(state == STATE_READY ? getString(R.string.smu_upgrade) : getString(R.string.smu_upload));
            uploadButton.setEnabled(state != 3);
        }
    }

    @Override
    public void onFilePathChanged(String path) {
        // An empty path shows the placeholder and hides the file cell; otherwise the cell shows
        // the path as its title.
        if (Kits.isEmptySting(path)) {
            emptyView.setVisibility(View.VISIBLE);
            selectFileCell.setVisibility(View.GONE);
            return;
        }
        selectFileCell.setVisibility(View.VISIBLE);
        selectFileCell.setTitle(path);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onUploading(FileDownloadItem progressInfo) {
        // The superclass handles the item first; a null item then stops before the progress is
        // cached.
        super.onUploading(progressInfo);
        if (progressInfo == null) {
            return;
        }
        int progress = progressInfo.getProgress();
        // The latest upload progress is kept in paramCache's status field, which recoverCacheData
        // reads back.
        paramCache.setStatus(progress);
        int sessionId = paramCache.getUpgradeType();
    }

    /**
     * Rebuilds the screen from the JSON stored under "key_cache_info": the selected file, then the
     * package list, then an offer to resume.
     */
    public final void recoverCacheData() {
        String cacheInfo = ContProviderUtils.get("key_cache_info", "");
        if (TextUtils.isEmpty(cacheInfo)) {
            AppLogger.error(TAG, "recoverCacheData cacheInfo is null");
            return;
        }
        // Missing or unparseable JSON both end the recovery after logging, leaving the screen as
        // it was.
        cacheFileParam = JsonUtil.jsonToObject(UpgradeInfo.class, cacheInfo);
        if (cacheFileParam == null) {
            AppLogger.error(TAG, "recoverCacheData mCacheFileParamBean is null");
            return;
        }
        String cachePath = cacheFileParam.getPath();
        if (!TextUtils.isEmpty(cachePath)) {
            onFileSelected(cachePath);
        }
        List<UpgradePackageInfo> packageList = cacheFileParam.getPackageInfos();
        if (!CollectionUtil.isEmpty(packageList)) {
            // This also writes the list back into paramCache through updatePackageList.
            updatePackageList(packageList);
        }
        int progress = cacheFileParam.getStatus();
        int sessionId = cacheFileParam.getUpgradeType();
        AppLogger.info(TAG, "recoverCacheData progress: " + progress + " sessionId: " + sessionId);
        // A resume prompt needs both a session id of 0 or more and a cached path; e.g. session id
        // -1 skips the dialog.
        if (sessionId < 0 || TextUtils.isEmpty(cachePath)) {
            return;
        }
        DialogHelper.showConfirmDialog(
                "",
                getString(R.string.site_hm_continue_tips),
                view -> resumeUpload(cachePath, view),
                2,
                getSupportFragmentManager());
    }

    /**
     * Passes the cached path and getMocId() into showFileUploadingDialog.
     */
    public final void resumeUpload(String path, View view) {
        showFileUploadingDialog(path, getMocId());
    }

    @Override
    public void showFileUploadingDialog(String fileId, String fileName) {
        // Controls stay disabled until handleUploadStatus, onCancelResult, a progress update or a
        // state update enables them again.
        uploadButton.setEnabled(false);
        machineUpgradeButton.setEnabled(false);
        setControlsEnabled(false);
        BaseDialogFragment2 dialogFragment = new UploadingDialogFragment(fileName, fileId);
        // Key cancelling is turned off for the uploading dialog.
        dialogFragment.canKeyCancel = false;
        String fragmentTag = "FileUploadingDialogFragment";
        showDialogFragment(dialogFragment, fragmentTag);
    }

    @Override
    public void handleUploadStatus(FileDownloadItem item) {
        super.handleUploadStatus(item);
        uploadButton.setEnabled(true);
        machineUpgradeButton.setEnabled(true);
        setControlsEnabled(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressUpdate(ProgressInfo<Boolean> progressInfo) {
        int state = progressInfo.getState();
        // Saved for onBackPressed, which blocks or confirms leaving according to this state.
        activeState = state;
        // States 0 and 2 show the reported progress, 1 forces 100, -1 returns to the centre panel,
        // and -3 or any other state is only logged.
        if (state == 0 || state == 2) {
            int progress = progressInfo.getProgress();
            circleProgress.setProgress(progress);
            progressValueText.setText(progress + "");
        } else if (state == 1) {
            circleProgress.setProgress(100);
            progressValueText.setText("100");
        } else if (state == -1) {
            showProgressPanel(false);
        } else if (state == -3) {
            AppLogger.info(TAG, "refreshActiveState get progress fail app retry");
        } else {
            AppLogger.info(TAG, "refreshActiveState get progress fail need ui retry");
        }
    }

    public final void onMachineUpgradeClick(View view) {
        // Resets the type to PARAM_DEFAULT, which submitUpgrade later copies onto the total
        // package.
        deviceConnectType = PARAM_DEFAULT;
        showUpgradeTipDialog(Kits.getString(R.string.site_hm_device_machine_upgrade_tips), deviceConnectType);
    }

    /**
     * Without the legacy feature the click goes straight to handleConfirmAction; with it,
     * upgradeState 2 also goes straight there.
     */
    public final void onUpgradeButtonClick(View view) {
        if (!FeatureUtils.isVersion30Legacy()) {
            handleConfirmAction();
            return;
        }
        AppLogger.info(TAG, "registerListener mState = " + upgradeState);
        AppLogger.info(TAG, "registerListener mShowUpgrade = " + showUpgrade);
        if (upgradeState == 2) {
            handleConfirmAction();
            return;
        }
        // The four conditions are combined by Kits.multiOrLogical; when it returns true no tip
        // dialog is shown.
        boolean shouldDirectUpgrade =
                Kits.multiOrLogical(showUpgrade == STATE_UNKNOWN,
                        showUpgrade == STATE_READY, deviceConnectStatus == STATE_IDLE,
                        showUpgrade == STATE_IDLE);
        if (shouldDirectUpgrade) {
            handleConfirmAction();
            return;
        }
        // Reaching this point in STATE_BUSY mode switches the type to PARAM_DISCONNECTED before
        // the single-device tip; e.g. BUSY mode with upgradeState 1 and a ready device shows the
        // tip with 130.
        if (showUpgrade == STATE_BUSY) {
            deviceConnectType = PARAM_DISCONNECTED;
        }
        AppLogger.info(TAG, "registerListener mParam = " + deviceConnectType);
        showUpgradeTipDialog(Kits.getString(R.string.site_hm_device_single_upgrade_tips), deviceConnectType);
    }

    /**
     * The param is captured for the confirm button and only logged there; submitUpgrade reads
     * deviceConnectType from the field instead.
     */
    public final void showUpgradeTipDialog(String content, final int param) {
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("", content);
        dialog.buttonSetting(button -> appendButtons(dialog, param, button));
        dialog.show(getSupportFragmentManager());
    }

    public final void appendButtons(final TextContentDialog dialog, final int param, DPCombineButton button) {
        button.appendFlatButton(2,
                        Kits.getString(R.string.cancel),
                        v -> dismissDialog(dialog, v))
                .appendBottomRightButton(2,
                        Kits.getString(R.string.site_hm_device_upgrade_btn),
                        v -> onUpgradeConfirmed(dialog, param, v));
    }

    public static void dismissDialog(TextContentDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Dismisses before confirming, so the tip dialog does not stay open behind later dialogs.
     */
    public final void onUpgradeConfirmed(TextContentDialog dialog, int param, View v) {
        dialog.dismiss();
        AppLogger.info(TAG, "showUpgradeDialog type = " + param);
        handleConfirmAction();
    }

    @Override
    public DialogFragment buildCommonDialog(String content, String rightText) {
        // A bottom-style message dialog with the left button hidden; rightButtonText is replaced
        // only for a non-empty text.
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        if (!Kits.isEmptySting(rightText)) {
            builder.rightButtonText = rightText;
        }
        builder.message = content;
        builder.hideLeftButton = true;
        return builder.buildMsgDialog();
    }

    @Override
    public void showCommonDialog(String content) {
        DialogHelper.ofTitleAndContentWithListener(
                "",
                content,
                getString(R.string.upgrade_dev_upgrade_now),
                new DebouncedClickListener(view -> onUpgradeNowClick(view)),
                getSupportFragmentManager());
    }

    /**
     * Disables every control and shows the progress panel before submitting, so progress updates
     * land on a visible panel.
     */
    public final void onUpgradeNowClick(View view) {
        uploadButton.setEnabled(false);
        machineUpgradeButton.setEnabled(false);
        setControlsEnabled(false);
        showProgressPanel(true);
        submitUpgrade();
    }

    private void submitUpgrade() {
        // Optional guards against a null adapter list; without a total package the upgrade is
        // still submitted, but with a null package.
        UpgradePackageInfo totalPackage = Optional.ofNullable(packageAdapter2.getData())
                .map(LanleRioUpgradeActivity::findTotalPackage)
                .orElse(null);
        if (totalPackage != null) {
            totalPackage.setDeviceConnectType(deviceConnectType);
            AppLogger.info(TAG, "upgrade mParam = " + deviceConnectType);
        }
        mViewModel.dealUpgrade(getMocId(), totalPackage);
    }

    public final void onCloseClick(View view) {
        finish();
    }

    public final void onLoginHistoryClick(View view) {
        BaseActivity.checkAppInMixedScenesOrNavToLoginHistory(this);
    }

    @Override
    public void showUploadSuccessDialog(String message) {
        // Confirming the success message closes the activity.
        DialogHelper.showMessageDialogNoTitle(
                message,
                getString(R.string.confirm),
                new DebouncedClickListener(v -> finish()),
                getSupportFragmentManager());
    }

    @Override
    public void addParamToBundle(Bundle bundle) {
        // The file manager opens with the "upgradePackage" directory, built under the app context,
        // pinned on top.
        bundle.putString("file_manager_pinned_on_top_file_path",
                UpgradeParamUtils.buildUpgradeDirPath(BaseApp.getContext(), "upgradePackage"));
    }

    @Override
    public void openFileManager(Bundle bundle) {
        // Opens LanleRioLogManagerActivity for a result with request code 103, carrying the
        // bundle's extras.
        startActivityForResult(new Intent(this, LanleRioLogManagerActivity.class).putExtras(bundle),
                103);
    }

    /**
     * Static as it needs no activity state; each version string is centred with 2dp of vertical
     * padding and a 12sp text size.
     */
    public static class VersionAdapter extends SimpleListAdapter<UpgradeVersionInfo> {
        public VersionAdapter(int layoutId, List<UpgradeVersionInfo> dataList) {
            super(layoutId, dataList);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            TextItemBinding b = holder.bindingAs(TextItemBinding.class);
            UpgradeVersionInfo info = getData().get(position);
            b.textView.setText(info.getVersionInfo());
            b.textView.setGravity(Gravity.CENTER);
            int pad = b.textView.getResources().getDimensionPixelOffset(R.dimen.common_size_2dp);
            b.textView.setPadding(0, pad, 0, pad);
            b.textView.setTextSize(12);
        }
    }
}
