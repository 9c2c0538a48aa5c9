/*
 * Screen for upgrading a charge host, built on UpgradeActivity and driven by UpgradeViewModel
 * LiveData. initView reads the launch extras into fromHomeFlag, restores the target version stored
 * for the current serial number and shows the package-selection state. initObserver reselects the
 * last used package and shows view-model toasts as dialogs. startUpgrade unpacks and checks the
 * chosen package before the base class runs, onBeforeUpgrade stores the package name and target
 * version for the next visit, and updateStatus switches the layout between selection, transmitting
 * and upgrading. A one-minute timer started in onResume turns off no-operation detection once the
 * upgrade is done.
 */
package com.velrotia.comp.upgrade.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.app.uikit.util.FileArchiveUtils;
import com.velrotia.comp.upgrade.R;
import com.velrotia.comp.upgrade.bean.UpgradeInfoBean;

import app.dialog2.TextContentDialog;

import app.firmware.entity.AckMessage;
import app.firmware.entity.BaseMessage;

import app.firmware.UpgradeUtils;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import app.log.AppLogger;

import app.platform.monitor.MessageHolder;

import app.upgrade.mapper.UpgradeViewModel;

import java.io.File;
import android.os.Bundle;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.schedulers.Schedulers;

@Router(path = "/upgrade/ChargeHostUpgradeActivity")
public class ChargeHostUpgradeActivity extends UpgradeActivity {
    public static final String TAG = "ChargeHostUpgradeActivity";
    /**
     * Prefix of the shared-preferences key that stores the target version for each serial number;
     * see getVersionSpKey.
     */
    public static final String PREFIX_UPGRADE = "Upgrade_";
    public static final String CONFIRM_DIALOG_TAG = "ChargeHostUpgradeActivityConfirmDialog";
    /**
     * Set from the launch extras in initView. It gates restoreVersionDisplay and is passed to
     * setEnableUpgrade in initObserver.
     */
    public boolean fromHomeFlag = false;
    /**
     * Held so that onResume can replace the periodic check and onDestroy can stop it. disposeTimer
     * sets it back to null.
     */
    public Disposable timerDisposable;
    /**
     * 初始化监听器列表
     */
    @Override
    public void initObserver() {
        super.initObserver();
        // Each value of the last-package LiveData reselects the station-list entry with that name.
        mViewModel.getLastPackageNameLiveData().observe(this, name -> selectPackageByName(name));
        // Reads fromHomeFlag, which only initView fills. If this runs before initView, it passes
        // the default false.
        mViewModel.setEnableUpgrade(fromHomeFlag);
        mViewModel.startActivateListener();
        mViewModel.requestDeviceTreeMap();
        // Toast messages from the view model are shown as a confirm dialog, not as a toast.
        mViewModel.getToastLiveData().observe(this, message -> showConfirmDialog(message));
    }
    /**
     * Matches by exact name against the station adapter's current data. An empty list is logged
     * and nothing is selected; a name with no match also selects nothing.
     */
    private void selectPackageByName(String name) {
        List<UpgradeInfoBean> infoList = stationAdapter.getData();
        if (Kits.isEmpty(infoList)) {
            AppLogger.error(TAG, "getPackageList is empty");
            return;
        }
        // Only the first entry with that name is selected.
        infoList.stream()
            .filter(item -> item.getName().equals(name))
            .findFirst()
            .ifPresent(item -> ChargeHostUpgradeActivity.this.selectPackage(item));
    }

    /**
     * Marks the bean selected before calling onUpgradeInfoSelected, so that handler already sees
     * the flag set.
     */
    public final void selectPackage(UpgradeInfoBean bean) {
        bean.setSelected(true);
        onUpgradeInfoSelected(bean);
    }
    /**
     * 初始化页面
     */
    @Override
    public void initView() {
        super.initView();
        // A missing intent or missing extras give false; otherwise BundleArgsFunction derives the
        // flag from the extras.
        fromHomeFlag = Optional.ofNullable(getIntent()).map(Intent::getExtras).map(new BundleArgsFunction()).orElse(false);
        AppLogger.info(TAG, "isFromHomeFlag " + fromHomeFlag);
        // Must come after the flag is assigned, because restoreVersionDisplay returns at once when
        // fromHomeFlag is false.
        restoreVersionDisplay();
        // Risk confirmation is preset to true on this screen.
        mDataBinding.setUpgradeRiskConfirmed(true);
        mDataBinding.selectPackageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Kits.getDimen(R.dimen.dp_text_size_subtitle_1));
        mDataBinding.packageHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, Kits.getDimen(R.dimen.dp_text_size_body_3));
        mDataBinding.packageHint.setGravity(Gravity.START);
        mDataBinding.containerText.setText(R.string.upgrade_empty_package_tips);
        showChargeTips();
    }
    /**
     * Shows the stored target version only when the screen was opened with fromHomeFlag and a
     * non-empty value is stored under the serial-number key. Otherwise the target group is left as
     * it is.
     */
    public final void restoreVersionDisplay() {
        if (!fromHomeFlag) {
            return;
        }
        String key = getVersionSpKey();
        String version = SharedPreferencesUtils.getInstances()
            .getString(key, "");
        if (!Kits.isEmptySting(version)) {
            mDataBinding.targetVersionGroup.setVisibility(View.VISIBLE);
            mDataBinding.targetVersionValue.setText(version);
            AppLogger.info(TAG, "restore version:" + version);
        }
    }

    // Shared preferences key of the target version, bound to the charge host serial number
    public final String getVersionSpKey() {
        // Example: a messages map holding key_sn "A1" gives "Upgrade_A1". With no messages value,
        // the key falls back to "Upgrade_", and a map without key_sn gives the same result. Every
        // host without a serial number therefore shares one key.
        return PREFIX_UPGRADE
            + Optional.ofNullable(MessageHolder.getInstance().getMessages().getValue())
                .map(ChargeHostUpgradeActivity::getSnValue)
                .orElse("");
    }

    public static Object getSnValue(java.util.Map<String, Object> map) {
        // Returns the key_sn entry, or an empty string when that key is absent.
        return map.getOrDefault("key_sn", "");
    }

    public static Boolean getOpenSiteFlag(Bundle bundle) {
        // Bundle.getBoolean gives false when key_open_site is missing.
        return bundle.getBoolean("key_open_site");
    }

    public static Boolean isDeviceActivated(Bundle bundle) {
        // Bundle.getBoolean gives false when this key is missing.
        return bundle.getBoolean("found device activate");
    }

    @Override
    public boolean shouldSkipTextUpdate(TextView textView, String text) {
        // Only the mention text view skips text updates, compared by identity.
        return mDataBinding.upgradeMentionText == textView;
    }

    @Override
    public boolean shouldKeepLoading() {
        // Loading stays up until the view model reports that the scan has finished.
        return !(mViewModel.isScanFinished());
    }

    @Override
    public boolean isProgressActive() {
        // Returns the view model's upload-finished flag.
        return mViewModel.isUploadFinished();
    }

    /**
     * 中断连接
     */
    @Override
    public void handleDisconnectedAndReconnecting() {
        // onConnectBreak runs before the base disconnect-and-reconnect handling.
        super.onConnectBreak();
        super.handleDisconnectedAndReconnecting();
    }

    /**
     * 升级开始前的准备工作
     */
    @Override
    public void startUpgrade() {
        // If the selected entry has no package file, the attempt ends and the loading dialog is
        // hidden.
        File file = mViewModel.getPackageFile(selectedUpgradeInfo);
        if (file == null) {
            dismissLoadingSafely();
            return;
        }
        String unzipDir = FileArchiveUtils.getUpgradeTempDir();
        // The temp folder is cleared before unpacking. If the delete fails, the upgrade stops
        // instead of parsing into leftover files.
        boolean result = FileUtils.delete(unzipDir);
        if (!result) {
            AppLogger.info(TAG, "getPackageInfo delete upgrade folder failed.");
            dismissLoadingSafely();
            return;
        }
        // Parses the package configs into messages inside unzipDir; only the first message is
        // checked here.
        List<BaseMessage> msgList = UpgradeUtils.parseUpgradeConfigs(file, unzipDir);
        BaseMessage msg = msgList.get(0);
        if (msg instanceof AckMessage) {
            AckMessage ackMessage = (AckMessage) msg;
            // When checkFeatureSupport returns true for the ack, the upgrade is refused. A dialog
            // then quotes the package's primary text and the current version from the view model.
            if(mViewModel.checkFeatureSupport(null, msgList, ackMessage)) {
                showConfirmDialog(Kits.getString(R.string.upgtade_version_mismatch, ackMessage.getPrimaryText(), mViewModel.getVersionLiveData().getValue()));
                dismissLoadingSafely();
                return;
            }
        }
        // Reached when the first message is not an AckMessage or when the check returns false.
        super.startUpgrade();
    }
    /**
     * 注册点击事件
     */
    @Override
    public void registerListener() {
        super.registerListener();
        // Wiring: iconStart picks a file, iconEnd toggles select-all, arrowIcon forces select-all
        // and confirmButton asks to disconnect.
        mDataBinding.iconStart.setOnClickListener(this::onSelectFileClick);
        mDataBinding.iconEnd.setOnClickListener(this::onSelectAllClick);
        mDataBinding.arrowIcon.setOnClickListener(this::onConfirmClick);
        mDataBinding.confirmButton.setOnClickListener(this::onCloseClick);
    }


    /**
     * 添加部件-充电柜
     */
    private void onSelectFileClick(View v) {
        // File selection is refused with a toast while a package is still being copied and
        // checked.
        if (mViewModel.isCopying()) {
            AppLogger.info(TAG, "copy and checking file now, can't add.");
            AppToastUtils.show(getString(R.string.upgtade_verify_upgrade_package));
            return;
        }
        AppLogger.info(TAG, "ChargeDomain:Action log, registerListener use click select file.");
        selectFile();
    }
    /**
     * 全选-充电柜管理
     */
    private void onSelectAllClick(View v) {
        // Toggles the selection: when everything is checked, nothing stays checked; in any other
        // state, everything becomes checked. The select-all icon is then refreshed.
        mViewModel.selectAll(!mViewModel.isAllChecked());
        onSelectModeUpdated();
    }
    /**
     * 全选
     */
    private void onConfirmClick(View v) {
        // Only ever selects; when everything is already selected, the click does nothing.
        if (!mViewModel.isSelectAll()) {
            mViewModel.applySelectAll(true);
        }
    }
    private void onCloseClick(View view) {
        showDisconnectDialog();
    }

    /**
     * Cancel only dismisses the dialog; confirm leaves the screen through checkAppInMixedScenesOrNavToLoginHistory.
     */
    public final void showDisconnectDialog() {
        // The title is empty and the disconnect warning is the content.
        TextContentDialog textContentDialog = TextContentDialog.ofTitleAndContent("", getString(R.string.upgrade_page_disconnect_tips));
        textContentDialog.buttonSetting(bottomButton -> {
            bottomButton.appendFlatButton(2, getString(R.string.cancel), v -> {
                textContentDialog.dismiss();
            });
            bottomButton.appendBottomRightButton(2, getString(R.string.uikit_dialog_confirm), v -> checkAppInMixedScenesOrNavToLoginHistory(this));
        });
        textContentDialog.show(getSupportFragmentManager());
    }
    /**
     * 启动检测空操作
     */
    @Override
    public void clearOperationFlagAndSet() {
        Optional<Intent> intentOptional = Optional.ofNullable(getIntent());
        // A missing intent or missing extras count as false, which enables detection; otherwise
        // BundleInitFunction derives the value.
        boolean isFromVR = intentOptional.map(Intent::getExtras)
            .map(new BundleInitFunction())
            .orElse(false);
        setNoOperationDetectEnable(!isFromVR);
    }

    @Override
    public int getNavigationIcon() {
        return R.drawable.theme_icon_black_arrow_left;
    }

    @Override
    public void onBeforeUpgrade() {
        //保存上次升级的包名!
        SharedPreferencesUtils.getInstances().putString("last_upgrade_package_name", selectedUpgradeInfo.getName());
        // Stored under the serial-number key so restoreVersionDisplay can show it on the next
        // visit from home. targetVersion itself is set in showVersionInfo.
        SharedPreferencesUtils.getInstances().putString(getVersionSpKey(), targetVersion);
    }

    @Override
    public void onSelectModeUpdated() {
        // The icon follows isAllChecked after each selection change.
        int drawable = mViewModel.isAllChecked() ? R.drawable.uikit_icon_charge_selected_all_light : R.drawable.uikit_icon_selected_all_black;
        mDataBinding.iconEnd.setImageResource(drawable);
    }

    @Override
    public void onVersionChanged(String version) {
        super.onVersionChanged(version);
        mDataBinding.currentVersionValue.setText(version);
    }

    @Override
    public void onStatusChangedEmpty() {
        // Hides both warning views and makes the target group INVISIBLE, so it keeps its space in
        // the layout.
        mDataBinding.warmTipView.setVisibility(View.GONE);
        mDataBinding.topWarmLayout.setVisibility(View.GONE);
        mDataBinding.targetVersionGroup.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showVersionInfo(int status, int progress, int messageResId, String versionText) {
        // Kept in targetVersion so that onBeforeUpgrade can store it.
        targetVersion = versionText;
        mDataBinding.targetVersionValue.setText(versionText);
        mDataBinding.targetVersionGroup.setVisibility(View.VISIBLE);
        // The warning with the given message and the urgent color appears only for status 0 while
        // the upload is unfinished. Any other case hides the warning and uses the secondary color.
        if (status == 0 && !mViewModel.isUploadFinished()) {
            mDataBinding.warmTipView.setTitle(getString(messageResId));
            mDataBinding.warmTipView.setVisibility(View.VISIBLE);
            mDataBinding.topWarmLayout.setVisibility(View.VISIBLE);
            mDataBinding.targetVersionValue.setTextColor(getColor(R.color.dp_color_semantic_urgent));
        } else {
            mDataBinding.warmTipView.setVisibility(View.GONE);
            mDataBinding.topWarmLayout.setVisibility(View.GONE);
            mDataBinding.targetVersionValue.setTextColor(getColor(R.color.dp_color_secondary));
        }
    }


    /**
     * Each tick checks the done flag and turns no-operation detection off once it is true. Nothing
     * here turns detection back on.
     */
    public final void onTimerTick(Long timestamp) throws Throwable {
        if (shouldStopDetection()) {
            ChargeHostUpgradeActivity.this.setNoOperationDetectEnable(false);
        }
    }

    public final boolean shouldStopDetection() {
        // A null view model, a null LiveData or a null value all count as not done.
        return Optional.ofNullable(mViewModel)
            .map(UpgradeViewModel::getUpgradeDoneLiveData)
            .map(LiveData::getValue)
            .orElse(false);
    }

    @Override
    public void onResume() {
        disposeTimer();
        // Emits at once and then every minute. Any earlier timer is disposed just above, so
        // resuming again does not stack timers.
        timerDisposable = Observable.interval(0L, 1L, TimeUnit.MINUTES).subscribeOn(Schedulers.io())
            .subscribe(timestamp -> ChargeHostUpgradeActivity.this.onTimerTick(timestamp));
        super.onResume();
    }

    public final void disposeTimer() {
        // Does nothing when no timer exists or when it is already disposed. The field is cleared
        // only after a dispose here.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the periodic check before the activity is torn down.
        disposeTimer();
        super.onDestroy();
    }

    public final void showChargeTips() {
        // Selection state: secondary-colored charge tips, package list visible, packages not
        // selectable, no upgrade running and toolbar buttons shown.
        mDataBinding.packageHint.setText(getString(R.string.upgrade_charge_tips));
        mDataBinding.packageHint.setTextColor(getColor(R.color.dp_color_secondary));
        mDataBinding.contentSelectLayout.setVisibility(View.VISIBLE);
        mDataBinding.packageList.setVisibility(View.VISIBLE);
        mDataBinding.setPackageSelectable(false);
        mDataBinding.setUpgradeRunning(false);
        // refreshSelection is skipped while mViewModel is null.
        if (mViewModel != null) {
            mViewModel.refreshSelection();
        }
        updateButtonVisibility(true);
    }

    public final void updateButtonVisibility(boolean visible) {
        // Showing goes through setVisible, while hiding writes INVISIBLE straight into the
        // visibility field. notifyChange then pushes either change to the bound toolbar.
        if (visible) {
            toolBarInfo.setVisible(true);
        } else {
            toolBarInfo.getVisibility().set(View.INVISIBLE);
        }
        toolBarInfo.notifyChange();
    }


    @Override
    public void updateStatus(int status, int progress) {
        super.updateStatus(status, progress);
        // After the base class handles the status, -20, 20, -4 and -3 return to the selection
        // state, 10 shows upgrading and 2 shows transmitting. Any other status is only logged.
        switch (status) {
            case -20:
            case 20:
            case -4:
            case -3:
                showChargeTips();
                break;
            case 10:
                showUpgradingState();
                break;
            case 2:
                showTransmittingState();
                break;
            default:
                AppLogger.info(TAG, "updateStatus:status is" + status + ", progress is " + progress);
                break;
        }
    }

    /**
     * Differs from the upgrading state in its urgent hint color and in leaving packages not
     * selectable.
     */
    public final void showTransmittingState() {
        mDataBinding.titleText.setVisibility(View.VISIBLE);
        mDataBinding.titleText.setText(R.string.upgrade_package_transmitting);

        mDataBinding.packageHint.setText(R.string.upgrade_file_upload_tips);
        mDataBinding.packageHint.setTextColor(getColor(R.color.dp_color_semantic_urgent));
        mDataBinding.setPackageSelectable(false);
        mDataBinding.setUpgradeRunning(true);

        hideUpgradeViews();
    }

    public final void showUpgradingState() {
        mDataBinding.titleText.setVisibility(View.VISIBLE);
        mDataBinding.titleText.setText(R.string.upgrade_device_upgrading);

        mDataBinding.packageHint.setText(R.string.upgrade_device_upgrade_tips);
        mDataBinding.packageHint.setTextColor(getColor(R.color.dp_color_secondary));
        mDataBinding.setPackageSelectable(true);
        mDataBinding.setUpgradeRunning(true);

        hideUpgradeViews();
    }

    /**
     * Shared by both running states: it hides the selection layout, package list, empty text and
     * warnings, and it hides the toolbar buttons.
     */
    public final void hideUpgradeViews() {
        mDataBinding.contentSelectLayout.setVisibility(View.GONE);
        mDataBinding.packageList.setVisibility(View.GONE);
        mDataBinding.containerText.setVisibility(View.GONE);
        mDataBinding.warmTipView.setVisibility(View.GONE);
        mDataBinding.topWarmLayout.setVisibility(View.GONE);
        updateButtonVisibility(false);
    }


    @Override
    public void onBackPressed() {
        // Back is ignored once the upgrade-done flag is true.
        if (mViewModel.getUpgradeDoneLiveData().getValue()) {
            return;
        }
        super.onBackPressed();
    }

    private void showConfirmDialog(String text) {
        // Both title strings are empty, and the single OK button only dismisses the dialog. It is
        // shown through showDialogFragment under CONFIRM_DIALOG_TAG.
        TextContentDialog dialog = TextContentDialog.ofTitleTitleAssistAndContent("", "", text);
        dialog.buttonSetting(button -> button.appendFlatButton(2, Kits.getString(R.string.uikit_ok), v -> dialog.dismiss()));
        showDialogFragment(dialog, CONFIRM_DIALOG_TAG);
    }

}
