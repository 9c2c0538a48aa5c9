/*
 * Runs the battery search screen and holds back the move to the main screen until device names
 * check out. navigateToMain no longer navigates; it shows loading and requests the device list,
 * and the observers feed the results into refreshErrorDevices. Devices with names under five
 * characters are re-requested by serial number up to three times. After that, or once no short
 * names remain, the base navigateToMain runs. The back key asks for confirmation, and confirming
 * resets login status and closes the screen.
 */
package com.velrotia.app.site.monitor;

import android.view.View;

import app.log.AppLogger;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.monitor.libattery.LiBatteryFindActivity;
import com.velrotia.app.platform.common.ProgressInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.helper.AntiJitterHelper;
import com.velrotia.jalrevia.button.DPCombineButton;

import app.site.databinding.BatteryFindActivityBinding;

import app.dialog2.TextContentDialog;

import java.util.List;
import java.util.stream.Collectors;

import app.monitor.model.ToolbarViewModel;

/**
 * 锂电池查找界面
 *
 */
@Router(path = "/monitor/LanleRioLiBatteryFindActivity")
public class LanleRioLiBatteryFindActivity extends LiBatteryFindActivity {
    public static final String TAG = "LanleRioLiBatteryFindActivity";
    /**
     * Counts refresh requests across calls of refreshErrorDevices. Nothing in this class resets
     * it, so the limit of three holds for the whole lifetime of the activity.
     */
    public int refreshCount = 0;

    /**
     * Set only when the base binding is a BatteryFindActivityBinding. While it is null, the
     * progress, loading and jitter setters below do nothing.
     */
    public BatteryFindActivityBinding dataBinding;

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_li_activity_battery_find;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return super.getToolBarInfo().setNavigationIconRes(R.drawable.hwappbarpattern_selector_public_back);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getDevList().observe(this, this::handleFoundDevices);
        mViewModel.getRefreshedDevList().observe(this, this::handleRefreshedDevices);
    }

    @Override
    public void initView() {
        super.initView();
        if (mDataBinding instanceof BatteryFindActivityBinding) {
            dataBinding = (BatteryFindActivityBinding) mDataBinding;
        }
    }

    @Override
    public String getMainActivityPath() {
        return "/LanleRioMainActivity";
    }

    @Override
    public void navigateToMain() {
        // Replaces the base navigation with a device list check; the real navigation happens later
        // through super.navigateToMain.
        showLoading();
        mViewModel.requestDevList();
    }

    @Override
    public void updateProgress(ProgressInfo progress) {
        if (dataBinding == null) {
            return;
        }
        if (progress == null) {
            return;
        }
        dataBinding.setProgressInfo(progress);
    }

    @Override
    public String appendOneDot(String curText) {
        // The dot hooks ignore curText and return the same fixed search string that
        // getSearchingText returns.
        return Kits.getString(com.velrotia.app.site.R.string.site_hm_search);
    }

    @Override
    public String appendFourDots(String curText) {
        return Kits.getString(com.velrotia.app.site.R.string.site_hm_search);
    }

    @Override
    public String getSearchingText() {
        return Kits.getString(com.velrotia.app.site.R.string.site_hm_search);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen directly; the dialog's confirm button leads to
        // onConfirmExit.
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("", Kits.getString(R.string.uikit_exit_tip));
        dialog.buttonSetting(btnView -> setupExitDialogButtons(dialog, btnView));
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void setSearchVisible(boolean visible) {
        if (dataBinding != null) {
            dataBinding.setLoading(visible);
        }
    }

    @Override
    public void bindAntiJitterHelper(AntiJitterHelper<View> helper) {
        if (dataBinding != null) {
            dataBinding.setJitterHelper(helper);
        }
    }

    @Override
    public void resetProgress() {
        if (dataBinding != null) {
            // Zero values put the progress back to its starting state.
            dataBinding.setProgressInfo(new ProgressInfo(0, 0, 0));
        }
    }

    /**
     * 处理查找到的设备列表
     *
     * @param devices 设备列表
     */
    private void handleFoundDevices(List<Device> devices) {
        AppLogger.info(TAG, "getDevFindDeviceList size: " + CollectionUtil.getSize(devices));
        int size = CollectionUtil.getSize(devices);
        // An empty list leaves nothing to check, so loading ends and the base navigation runs.
        if (size == 0) {
            dismissLoading();
            super.navigateToMain();
        } else {
            refreshErrorDevices(devices);
        }
    }

    /**
     * 处理刷新后的设备列表
     *
     * @param devices 设备列表
     */
    private void handleRefreshedDevices(List<Device> devices) {
        AppLogger.info(TAG, "getRefreshDeviceList size: " + CollectionUtil.getSize(devices));
        // Each refreshed list goes through the same check, which forms the retry loop with
        // refreshDevListBySn.
        refreshErrorDevices(devices);
    }

    /**
     * 设置退出对话框按钮
     *
     * @param dialog 对话框
     * @param button 按钮
     */
    public final void setupExitDialogButtons(TextContentDialog dialog, DPCombineButton button) {
        button.appendFlatButton(2,
            Kits.getString(R.string.cancel),
            btnView -> dialog.dismiss());
        button.appendBottomRightButton(2,
            Kits.getString(R.string.confirm),
            btnView -> onConfirmExit(dialog, btnView));
    }

    /**
     * 确认退出处理
     *
     * @param dialog 对话框
     * @param view 视图
     */
    public final void onConfirmExit(TextContentDialog dialog, View view) {
        // Exiting here also resets login status, not only the screen.
        resetLoginStatus();
        dialog.dismiss();
        finish();
    }

    public final void refreshErrorDevices(List<Device> remainDevices) {
        AppLogger.info(TAG, "refreshErrorSN mCount: " + refreshCount);
        // After three refresh requests, any names still short are ignored. For example, calls at
        // counts 0, 1 and 2 each send a request, and the fourth call, at count 3, navigates.
        if (refreshCount >= 3) {
            dismissLoading();
            super.navigateToMain();
            return;
        }

        List<Device> snErrorList =
            remainDevices.stream().filter(LanleRioLiBatteryFindActivity::isDeviceNameShort).collect(Collectors.toList());
        int snErrorSize = CollectionUtil.getSize(snErrorList);
        AppLogger.info(TAG, "getDevFindDeviceList snErrorSize: " + snErrorSize);
        if (snErrorSize == 0) {
            dismissLoading();
            super.navigateToMain();
        } else {
            refreshCount++;
            mViewModel.refreshDevListBySn(snErrorList);
        }
    }

    public static boolean isDeviceNameShort(Device device) {
        // A null device counts as fine. A name of 4 characters counts as short, and 5 or more
        // passes.
        return device != null && device.getDeviceName().length() < 5;
    }
}
