/*
 * Shows whether an electricity meter is online and lets the user add one by IP address or delete
 * it. The view follows LiveData from the view model: online status styles the status label, the
 * loading flag blocks the add action, the address fills the unit text and a delete result sets
 * edit mode. A status read starts when the observers are registered, and reading and polling are
 * cancelled in onStop. Adding and deleting each go through a dialog kept in a field and reused,
 * and each ends in a view-model call.
 */
package com.velrotia.app.configuration.elemeterconfig;

import app.configuration.databinding.ElectricityMeterManageBinding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.electricity.meter.ElectricityMeterManageViewModel;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMBaseFragment;

import app.timepicker.ConfirmInfoDialog;

import app.bi.BiEventReporter;

import app.configdialog.ConfigInformationDialog;

import app.log.AppLogger;

/**
 * 电表在线状态显示界面
 */
public class ElectricityMeterManageFragment
    extends MVVMBaseFragment<ElectricityMeterManageViewModel, ElectricityMeterManageBinding> {
    public static final String TAG = "ElectricityMeterManageFragment";

    // 状态标签背景色透明度
    public static final int BACKGROUND_ALPHA = 30;

    /**
     * Mirrors the view model's loading flag; while it is true, tapping the status icon only logs
     * instead of opening the add dialog.
     */
    public boolean isAddingMeter = false;

    /**
     * Created on first use, then set up again on every show.
     */
    public ConfigInformationDialog addMeterDialog;

    public ConfirmInfoDialog deleteMeterDialog;

    @Override
    public Class<ElectricityMeterManageViewModel> getDefaultVMClass() {
        return ElectricityMeterManageViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_electricity_meter_manage;
    }

    @Override
    public void initObserver() {
        mViewModel.getOnlineStatus().observe(this, this::updateConnectStatus);
        mViewModel.getIpAddress().observe(this, this::setMeterNameText);
        mViewModel.getLoading().observe(this, this::setAddingState);
        mViewModel.getDeleteFinished().observe(this, this::updateBindingFlag);
        // 观察页面是否读取完电表连接状态
        mViewModel.getReadFinished().observe(this, this::showConnectTip);
        // 刚进入页面： 主动查询一次
        mViewModel.readElectricityConnectStatus();
        // 获取读取电表的加载状态
        mViewModel.getLoadStateLiveData().observe(this, this::handleLoadState);
        // 获取电表连接信号
        mViewModel.getSignalOnline().observe(this, this::setMeterViewVisible);
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.statusIcon.setOnClickListener(this::onAddMeterClick);
        mDataBinding.actionLayout.setOnClickListener(view -> showDeleteMeterDialog());
        // The connect-status text stays hidden until the view model reports through
        // getReadFinished that a read is done.
        mDataBinding.valueText.setVisibility(View.GONE);
        mDataBinding.hintText.setText(Kits.getString("R.string.qs_hint_meter_signal_weak_may_decreases_power"));
        mDataBinding.moreIcon.setOnClickListener(v -> showAboutDialog());
    }

    @Override
    public void onStop() {
        AppLogger.info(TAG, "onStop stopCheckMeterStatus.");
        // 退出界面停止查询状态和连接状态
        stopCheckMeterStatus();
        super.onStop();
    }

    public void startCheckMeterStatus() {
        // Both start and stop log and return early when the view model is absent.
        if (mViewModel == null) {
            AppLogger.error(TAG, "startCheckMeterStatus mViewModel = null.");
            return;
        }
        AppLogger.info(TAG, "startCheckMeterStatus readElectricityConnectStatus.");
        // 进入界面：查询电表连接状态
        mViewModel.readElectricityConnectStatus();
    }

    /**
     * 停止查询
     */
    public void stopCheckMeterStatus() {
        if (mViewModel == null) {
            AppLogger.error(TAG, "stopCheckMeterStatus mViewModel = null.");
            return;
        }
        AppLogger.info(TAG, "stopCheckMeterStatus stopQueryAddMeterConnectStatus and stopQueryMeterConnectStatus.");
        // 退出界面：停止查询状态
        mViewModel.cancelReadStatus();
        mViewModel.cancelIterationPolling();
    }

    public final void showConnectTip(Boolean readFinished) {
        mDataBinding.valueText.setVisibility(View.VISIBLE);
    }

    public final void updateBindingFlag(Boolean isEdit) {
        mDataBinding.setEditMode(isEdit);
    }

    public final void setMeterNameText(String str) {
        mDataBinding.unitText.setText(str);
    }

    /**
     * 设置加载中状态
     *
     * @param isLoading 是否加载中
     */
    public final void setAddingState(Boolean isLoading) {
        isAddingMeter = isLoading;
        if (isLoading) {
            mDataBinding.setSelectable(true);
        } else {
            mDataBinding.setSelectable(false);
        }

    }

    /**
     * 更新连接状态信息
     *
     * @param isOnlineStatus 是否连接状态
     */
    public final void updateConnectStatus(boolean isOnlineStatus) {
        // Each status update leaves edit mode; batch mode is on only while the meter is offline,
        // and the label turns green for online or red for offline.
        mDataBinding.setEditMode(false);
        if (isOnlineStatus) {
            mDataBinding.setBatchMode(false);
            setStatusStyle(mDataBinding.statusText, R.color.theme_default_color_connected, R.string.cfg_electricity_meter_status_online,
                R.drawable.shape_4_radius_green_solid);
        } else {
            mDataBinding.setBatchMode(true);
            setStatusStyle(mDataBinding.statusText, R.color.theme_default_color_error, R.string.cfg_electricity_meter_status_offline,
                R.drawable.shape_4_radius_red_solid);
        }
    }

    public final void setStatusStyle(TextView tv, int colorRes, int textRes, @DrawableRes int resId) {
        tv.setTextColor(getColorById(colorRes));
        tv.setText(Kits.getString(textRes));
        tv.setBackground(getDrawableById(resId));
        // The alpha goes on the drawable just set as the background, so it dims the background and
        // not the text.
        tv.getBackground().setAlpha(BACKGROUND_ALPHA);
    }

    private int getColorById(int id) {
        return getResources().getColor(id, getActivity().getTheme());
    }

    private Drawable getDrawableById(int id) {
        return getResources().getDrawable(id, getActivity().getTheme());
    }


    private void handleLoadState(LoadState state) {
        // Every state other than LOADING hides the progress indicator.
        if (state == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    private void setMeterViewVisible(Boolean visible) {
        mDataBinding.hintText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void onAddMeterClick(View v) {
        if (isAddingMeter) {
            AppLogger.info(TAG, "initView the meter is adding.");
        } else {
            AppLogger.info(TAG, "initView showAddMeterDialog.");
            BiEventReporter.getInstance().reportSimpleEvent("0", "FS8060230600000", "60080");
            showAddMeterDialog();
        }
    }

    public final void addMeter(String ip) {
        // An address rejected by checkIpAddress shows a toast and returns, leaving the dialog open
        // for correction; otherwise the meter is added, the keyboard hidden and the dialog closed.
        if (!RegexUtils.checkIpAddress(ip)) {
            ToastUtils.show(R.string.cfg_electricity_meter_ip_address_error);
            return;
        }
        AppLogger.info(TAG, "showAddMeterDialog user click confirm button add meter.");
        mViewModel.addElectricityMeter(ip);
        Kits.hideSoftInputFromWindow(getView(), 0);
        addMeterDialog.dismiss();
    }

    public final void deleteMeter() {
        AppLogger.info(TAG, "showConfirmDialog user click confirm button delete meter action.");
        // The dialog closes before the event is reported and the deletion is requested; the result
        // comes back through getDeleteFinished.
        deleteMeterDialog.dismiss();
        BiEventReporter.getInstance().reportSimpleEvent("1", "FS8060230600000", "60080");
        mViewModel.deleteElectricityMeter();
    }

    /**
     * 是否为无效Ip校验.
     *
     * @param ipEditable 输入内容
     * @return true:是, false:不是
     */
    public static boolean isInvalidIp(Editable ipEditable) {
        String ip = ipEditable.toString();
        // True when the text is not an IPv4 address, the inverse of isIpV4, and passed to the add
        // dialog as its validator.
        return !RegexUtils.isIpV4(ip);
    }

    public final void showAboutDialog() {
        ConfirmInfoDialog confirmInfoDialog = new ConfirmInfoDialog();
        confirmInfoDialog.titleVisible = false;
        confirmInfoDialog.singleButton = true;
        confirmInfoDialog.gravity = Gravity.LEFT;
        confirmInfoDialog.message = Kits.getString(R.string.i18n_fi_charge_add_meter_about_tips);
        confirmInfoDialog.confirmText = Kits.getString(R.string.confirm);
        // A single button that just closes the dialog, with no title and left-aligned text.
        confirmInfoDialog.confirmListener = confirmInfoDialog::dismiss;
        confirmInfoDialog.show(getChildFragmentManager(), "showBottomDialogMeterAboutInfo");
    }

    private void showDeleteMeterDialog() {
        if (deleteMeterDialog == null) {
            deleteMeterDialog = new ConfirmInfoDialog();
        }
        deleteMeterDialog.setTitleVisible(false);
        deleteMeterDialog.setGravity(Gravity.CENTER);
        // The delete confirmation uses the theme's error colour for its button.
        deleteMeterDialog.setConfirmTextColor(
            Kits.getAttarColor(getActivity(), R.attr.themeColorError));
        deleteMeterDialog.setMessage(Kits.getString(R.string.cfg_electricity_del_meter_green_power_notice));
        deleteMeterDialog.setConfirmText(Kits.getString(R.string.cfg_delete));
        deleteMeterDialog.setConfirmListener(this::deleteMeter);
        deleteMeterDialog.show(getChildFragmentManager(), TAG);
    }

    public final void showAddMeterDialog() {
        if (addMeterDialog == null) {
            addMeterDialog = new ConfigInformationDialog();
        }
        addMeterDialog.setTitle(Kits.getString(R.string.cfg_electricity_meter_add_dialog_title));
        addMeterDialog.setDescriptionText(Kits.getString(R.string.cfg_electricity_meter_ip_address));
        addMeterDialog.setShowInput(true);
        addMeterDialog.setShowExtra(true);
        // Confirm starts disabled, and the validator and error text are handed to the dialog along
        // with the input settings.
        addMeterDialog.setConfirmEnabled(false);
        addMeterDialog.setInputGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        addMeterDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        addMeterDialog.setHint(Kits.getString(R.string.setting_input_ip));
        addMeterDialog.setErrorText(Kits.getString(R.string.cfg_dpu_info_ip_error));
        addMeterDialog.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        addMeterDialog.setInputFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        addMeterDialog.setValidator(e -> isInvalidIp(e));
        addMeterDialog.setListener(this::addMeter);
        addMeterDialog.show(getChildFragmentManager(), TAG);
    }

}
