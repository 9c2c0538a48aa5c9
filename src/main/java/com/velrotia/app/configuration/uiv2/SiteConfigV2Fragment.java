/*
 * Site configuration fragment that extends the shared setting screen with a charge-host mode,
 * switched on when the connector reports device type "24". In that mode it rebuilds the toolbar
 * with submit, main-page and device-tree actions, installs a back-press callback, empties the
 * submit menus and shows a SecureDialog for second authentication, whose result drives submit().
 * The toolbar navigation, left title, tree icon and back press each ask for confirmation through
 * showLeaveConfirmDialog while editing is on. Item clicks that need the charging status are parked
 * in itemPosition/groupPosition while the status is fetched, and handleChargingState later replays
 * the click or retries. A shared-preferences flag keyed by FRAGMENT_TAG records whether the next
 * onResume must reload the data.
 */
package com.velrotia.app.configuration.uiv2;

import app.configuration.databinding.FragmentContainerBinding;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.configuration.dialog.SecureDialog;

import app.connect.ServiceFacade;

import configuration.fragments.WindowInitConsumer;
import configuration.fragments.WindowSetupConsumer;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IConfigurableItem;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.OperationType;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.edittext.DPEditText;

import app.dialog2.TextContentDialog;

import configuration.fragments.UnitedSettingFragment;

import app.configuration.support.SignalSettingHelper;

import app.viewmodel.SiteConfigAuthAgainViewModel;
import app.viewmodel.OperationViewModel;

import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;

import app.device.signal.SignalType;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import app.monitor.model.ToolbarViewModel;

import app.bin.BinCapabilityCache;

import app.log.AppLogger;

import app.edittext.style.EditTextStyle;

@Router(path = "/configuration/uiv2/SiteConfigV2Fragment")
public class SiteConfigV2Fragment extends UnitedSettingFragment<FragmentContainerBinding> {
    public static final String TAG = "SiteConfigV2Fragment";
    /**
     * Shared-preferences key of the needs-reload flag: initData clears it, handleOperationStatus
     * and onOperationFinished write it, and onResume reads it.
     */
    public static final String FRAGMENT_TAG = "uiv2_SiteConfigV2Fragment";
    public OperationViewModel operationStatusViewModel;
    public SiteConfigAuthAgainViewModel authViewModel2;
    public SecureDialog authDialog;
    /**
     * Indices of the last clicked item, kept so that handleChargingState and onOperationFinished
     * can act on it after an asynchronous result.
     */
    public int itemPosition;
    public int groupPosition;
    /**
     * Input field of the current secure dialog, captured by setupAuthInput and read on confirm and
     * when showing auth errors.
     */
    public DPEditText authInput;
    public final FragmentActivity activity = getActivity();
    /**
     * Counts charging-status re-requests after a -1 reply over the fragment's lifetime.
     */
    public int retryCount = 0;

    /**
     * A null result is logged and leaves the read-only state untouched. Otherwise the page is
     * read-only exactly when the user lacks the parameter-setting operation.
     */
    private void handlePermission(Boolean hasParamSetOperation) {
        if (hasParamSetOperation == null) {
            AppLogger.error(TAG, "setUserOperationPermission havePermission is null");
            return;
        }
        setReadOnly(!hasParamSetOperation);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // initObserver subscribes to both models, so they have to exist before it runs.
        operationStatusViewModel = createViewModel(OperationViewModel.class);
        authViewModel2 = createViewModel(SiteConfigAuthAgainViewModel.class);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each creation starts with the reload flag cleared, so onResume skips reloading until an
        // operation reports success.
        SharedPreferencesUtils.getInstances().putBoolean(FRAGMENT_TAG, false);

        // When editing is already enabled, the extra is added and no permission check is made;
        // otherwise loadData asks for the parameter-setting permission.
        if(isEditEnabled()){
            getExtraParams().put("item_enable_edit", "item_enable_edit");
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        if (!isEditEnabled()) {
            // The answer arrives through getOperationResult and is applied by handlePermission.
            operationStatusViewModel.checkOperation(OperationType.PARAMETER_SETTING);
        }
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        ToolbarViewModel toolbarViewModel = super.getToolBarInfo();
        // Devices other than the charge host keep the base toolbar unchanged.
        if (!isChargeHostDevice()) {
            return toolbarViewModel;
        }

        // If the base returns no model, a new one is built and stored in toolbarInfo, so
        // onPermissionFlagChanged can update it later.
        if(toolbarViewModel == null) {
            AppLogger.info(TAG, "super class function return null toolBarInfo");
            toolbarViewModel = ToolbarViewModel.fromActivity(requireActivity())
                    .setRoundBottom(false);
            toolbarInfo = toolbarViewModel;
        }
        // The title falls back to the edit title both when there are no arguments and when
        // device_name is missing, because map turns a null result into an empty Optional. Left
        // icon exits, left title opens the main page, right title validates and submits, and the
        // navigation icon opens the device tree.
        toolbarViewModel
                .setTitleSequence(Optional.ofNullable(getArguments())
                        .map(SiteConfigV2Fragment::parseInitBundle)
                        .orElse(getString(R.string.cfg_config_edit_title)))

                .setEnabled(true)
                .setLeftIconClickListener(this::onNavigateClick)
                .setLeftTitleShown(true)
                .setLeftTitleClickListener(this::onSaveClick)
                .setMenuRes(R.menu.uikit_menu_empty)
                .setTitleCentered(false)
                .setTitleText(Kits.getString(R.string.submit))
                .setRightTitleClickListener(v -> checkAndSubmitData())
                .setMenuVisible(true)
                .setSubtitleColor(R.drawable.mon_vd_ic_tree)
                .setNavigationClickListener(this::onTreeClick);
        refreshToolBar();
        return toolbarViewModel;
    }

    public final void onNavigateClick(View v) {
        // While editing, leaving is confirmed first. onSaveClick and onTreeClick use the same
        // guard with other targets.
        if (isEditing()) {
            showLeaveConfirmDialog(this::exitPage);
        } else {
            exitPage(v);
        }
    }

    /**
     * Opens the main activity, guarded by the leave dialog while editing.
     */
    public final void onSaveClick(View unused) {
        if (isEditing()) {
            showLeaveConfirmDialog(this::openMainPage);
        } else {
            openMainPage(unused);
        }
    }

    public final void onTreeClick(View v) {
        if (isEditing()) {
            showLeaveConfirmDialog(this::openDeviceTree);
        } else {
            openDeviceTree(v);
        }
    }

    /**
     * 当前中否在编辑状态
     *
     * @return boolean
     */
    public final boolean isEditing(){
        // A null edit flag counts as not editing.
        return Boolean.TRUE.equals(mViewModel.getEditEnabled().getValue());
    }

    public final boolean isChargeHostDevice(){
        // A missing connector or feature gives an empty id, which never matches, so the page keeps
        // the default behaviour.
        String deviceTypeId = Optional.ofNullable(ServiceFacade.getConnector())
                .map(connector -> connector.getSupportFeature())
                .map(supportFeature -> supportFeature.getConnDeviceType())
                .orElse("");
        return "24".equalsIgnoreCase(deviceTypeId);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        operationStatusViewModel.getOperationResult()
                .observe(getViewLifecycleOwner(), this::handlePermission);
        authViewModel2.getAuthResult()
                .observe(getViewLifecycleOwner(), this::handleAuthResult);

        // Each charging-state value goes to handleChargingState, which resumes the click parked by
        // onItemEvent.
        mViewModel.getChargingState().observe(getViewLifecycleOwner(),
                chargingState -> handleChargingState((int) chargingState));

        mViewModel.getLoadStateLiveData().observe(getViewLifecycleOwner(), this::handleLoadState);

        // Edit-flag changes re-align the toolbar title.
        mViewModel.getEditEnabled().observe(getViewLifecycleOwner(),
                editEnable -> onPermissionFlagChanged((boolean) editEnable));
    }

    private void handleLoadState(LoadState loadState) {
        // Only LOADING shows the spinner. Other states don't dismiss it here; the result handlers
        // do that.
        if(loadState == LoadState.LOADING){
            showLoading();
        }
    }

    public final void handleChargingState(int chargingState){
        AppLogger.info(TAG, "handleChargingState state = " + chargingState);
        // Dismisses the spinner shown by onItemEvent first, whatever the outcome.
        dismissLoading();
        // Any state other than -1 replays the stored click through the base handler, which skips
        // this class's charge check and so does not loop back here.
        if(chargingState != -1){
            super.onItemEvent(itemPosition,groupPosition);
            return;
        }

        // Re-requests happen with retryCount at 0, 1 and 2, so there are three retries. The next
        // -1 reply, with retryCount at 3, shows the failure toast instead.
        if(retryCount > 2){
            ToastUtils.show(getString(R.string.pli_operation_failed));
            return;
        }
        // 获取充电状态接口返回-1，重新请求接口
        retryCount ++;
        mViewModel.loadChargingStatus();
    }

    public final void onPermissionFlagChanged(boolean editEnable) {
        // The title is centred while editing and left-aligned otherwise. This does nothing when no
        // toolbar model was kept.
        Optional.ofNullable(toolbarInfo).ifPresent(viewModel -> viewModel.setTitleCentered(editEnable));
        refreshToolBar();
    }

    public final void registerBackCallback(FragmentActivity activity) {
        // Back presses are only intercepted for the charge host. The callback is bound to this
        // fragment's lifecycle, so it is removed when the fragment is destroyed.
        if (isChargeHostDevice()) {
            activity.getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Optional.ofNullable(getActivity()).ifPresent(this::registerBackCallback);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment must not swallow the activity's back presses.
        backPressCallback.setEnabled(!hidden);
    }

    @Override
    public void showSecondAuthDialog() {
        boolean chargeHostDevice = isChargeHostDevice();
        AppLogger.info(TAG, "showSecondAuthDialog isChargeHostDevice: " + chargeHostDevice);
        // Charge-host devices get a SecureDialog with a password field and cancel/confirm buttons.
        // Confirm sends the password through authViewModel2, and handleAuthResult submits on
        // success. Other devices use the base dialog.
        if(chargeHostDevice){
            authDialog = SecureDialog.newInstance(getString(R.string.cgs_auth_again_dialog_title));
            authDialog.setConfigurator(editText ->
                    setupAuthInput(editText)
            );

            authDialog.buttonSetting(combineButton ->
                    setupAuthButtons(combineButton)
            );
            // WindowInitConsumer is applied to the host window before the dialog shows, and
            // onAuthCancel applies WindowSetupConsumer.
            Optional.ofNullable(getActivity())
                    .ifPresent(innerActivity -> {
                        Optional.ofNullable(innerActivity.getWindow())
                                .ifPresent(new WindowInitConsumer());
                    });
            authDialog.show(requireActivity().getSupportFragmentManager());
            return;
        }
        super.showSecondAuthDialog();
    }

    public final DPEditText setupAuthInput(DPEditText editText) {
        editText.setBgStyle(EditTextStyle.LINEAR)
                .enablePasswordToggle();
        // Kept so that onAuthConfirm and handleAuthResult can read the field and show errors on
        // it.
        authInput = editText;
        focusAuthInputDelayed(editText);
        return editText;
    }

    public final void focusAuthInputDelayed(DPEditText editText) {
        DPEditText innerEditText = editText;
        EditText editTextView = innerEditText.getEditText();
        // Runs 200 ms later on the view's queue, then makes the field focusable, focuses it, moves
        // the cursor to the end of the text and opens the soft keyboard.
        editTextView.postDelayed(() -> {
            editTextView.setFocusable(true);
            editTextView.requestFocus();
            editTextView.setFocusableInTouchMode(true);
            editTextView.setSelection(editTextView.getText().length());
            Kits.showSoftInput(editTextView, 0);
        }, 200L);
    }

    public final void setupAuthButtons(DPCombineButton combineButton) {
        combineButton.appendFlatButton(2,
                        getString(R.string.cancel),
                        this::onAuthCancel)
                .appendBottomRightButton(2,
                        getString(R.string.confirm),
                        this::onAuthConfirm);
    }

    public final void onAuthCancel(View v) {
        authDialog.dismiss();
        // Cancelling closes the dialog without submitting and leaves the page in edit mode.
        mViewModel.setEditEnabled(Boolean.TRUE);
        Activity currentActivity = getActivity();
        if (currentActivity != null) {
            Optional.ofNullable(currentActivity.getWindow())
                    .ifPresent(new WindowSetupConsumer());
        }
    }

    public final void onAuthConfirm(View v) {
        // Does nothing if no input was ever configured.
        Optional.ofNullable(authInput)
                .ifPresent(this::submitAuth);
    }

    public final void submitAuth(DPEditText editText){
        showLoading();
        authViewModel2.authAgain(editText.getTextValue());
        // Clears the previous error right after sending. handleAuthResult sets a new one if this
        // attempt fails.
        editText.setError("");
    }


    public final void handleAuthResult(BaseResponse<LoginResult> response) {
        dismissLoading();
        // Code 0 closes the dialog and submits. Any other code keeps the dialog open with an
        // error: the server message for code -13, otherwise the generic tip.
        if (response.getCode() == 0) {
            authDialog.dismiss();
            submit();
        } else {
            String errorMsg = BaseApp.getContext().getString(R.string.secondary_auth_failed_tips);
            if (-13 == response.getCode()) {
                errorMsg = response.getMsg();
            }
            authInput.setError(errorMsg);
            // Refocuses the field and reopens the keyboard so the password can be typed again.
            focusAuthInputDelayed(authInput);
        }
    }

    @Override
    public void handleNoSupportSecondAuth() {
        // Without second-auth support, the changes are submitted directly.
        submit();
    }

    @Override
    public boolean shouldShowSubmitConfirm() {
        return BinCapabilityCache.isCapability40Supported();
    }

    @Override
    public boolean needsKeyboardHelper() {
        // The keyboard helper is enabled only for the charge-host device.
        return isChargeHostDevice();
    }

    public static String parseInitBundle(Bundle arguments) {
        return arguments.getString("device_name");
    }

    public static void initResumeWindow(Window window) {
        // FLAG_SECURE blocks screenshots and display on non-secure screens while it is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void resetPauseWindow(Window window) {
        // Clears FLAG_SECURE again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static boolean hasUnsavedChanges(SiteConfigV2Fragment siteConfigV2Fragment) {
        // Changes count as unsaved whenever edit mode is on, whether or not any value actually
        // changed.
        return siteConfigV2Fragment.isEditing();
    }

    public static void onBackConfirmed(SiteConfigV2Fragment siteConfigV2Fragment, View unused) {
        siteConfigV2Fragment.exitPage(unused);
    }

    public static void requestLeaveConfirm(SiteConfigV2Fragment siteConfigV2Fragment,
                                           View.OnClickListener confirmCallback) {
        siteConfigV2Fragment.showLeaveConfirmDialog(confirmCallback);
    }


    public final void showLeaveConfirmDialog(View.OnClickListener confrimCallback) {
        TextContentDialog dialog = TextContentDialog
                .ofTitleAndContent("", Kits.getString(R.string.cfg_have_no_submit_data_dialog_msg));
        dialog.buttonSetting(combineButton -> combineButton.appendFlatButton(
                        2,
                        Kits.getString(R.string.uikit_cancel),
                        v -> dialog.dismiss())
                .appendBottomRightButton(0,
                        Kits.getString(R.string.uikit_dialog_confirm),
                        confrimCallback));
        dialog.show(getParentFragmentManager());
    }

    /**
     * Starts enabled. While editing, back asks for confirmation before exiting; otherwise it exits
     * at once.
     */
    public final OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (hasUnsavedChanges(SiteConfigV2Fragment.this)) {
                showLeaveConfirmDialog(v -> onBackConfirmed(SiteConfigV2Fragment.this, v));
            } else {
                exitPage(null);
            }
        }
    };

    /**
     * 判断是否需要配置页面工具栏菜单
     */
    @Override
    public int getSubmitMenu() {
        // Charge-host devices get an empty menu because submit sits on the toolbar's right title
        // instead.
        if (isChargeHostDevice()) {
            return R.menu.uikit_menu_empty;
        }
        return R.menu.cfg_menu_config_icon_submit;
    }

    /**
     * 判断是否需要配置页面工具栏菜单（不可用状态）
     */
    @Override
    public int getSubmitDisabledMenu() {
        // Same rule as getSubmitMenu, for the disabled state.
        if (isChargeHostDevice()) {
            return R.menu.uikit_menu_empty;
        }
        return R.menu.cfg_menu_config_icon_submit_disable;
    }

    public final void onBackClick(View unused) {
        // Validates and submits rather than navigating back.
        checkAndSubmitData();
    }

    public final void exitPage(View unused) {
        // Does nothing when the fragment is detached.
        Optional.ofNullable(getActivity())
                .ifPresent(this::exitWithoutCheck);
    }

    public final void exitWithoutCheck(FragmentActivity activity) {
        // The callback is disabled before back is dispatched again. Otherwise onBackPressed would
        // reach this callback and show the dialog or loop instead of leaving.
        backPressCallback.setEnabled(false);
        activity.onBackPressed();
    }

    public final void openMainPage(View unused) {
        RouterUtils.startActivity("/app/mainActivity");
    }

    /**
     * 跳转到设备树页面
     */
    public void openDeviceTree(View unused) {
        RouterUtils.startActivity("/monitor/DeviceTreeV2Activity");
    }

    @Override
    public void checkAndSubmitData() {
        // If validateVoltageRange returns true, the submit is aborted. The base checks run only
        // when it returns false.
        if(SignalSettingHelper.validateVoltageRange(getSubmitItems())){
            return;
        }
        super.checkAndSubmitData();
    }

    @Override
    public void handleSettingData(List<ICommonSettingData> settingData) {
        super.handleSettingData(settingData);
        // Closes the spinner shown during loading once the data has been handled.
        dismissLoading();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when a successful operation left the flag set. A missing flag defaults to
        // false.
        boolean needRefreshData = SharedPreferencesUtils.getInstances().getBoolean(FRAGMENT_TAG, false);
        if (!needRefreshData) {
            return;
        }

        loadData();
    }

    public final boolean isDeleteDeviceSignal(int itemSignalId) {
        // True only when the parsed item id equals the parsed delete-device signal id.
        return Collections.singletonList(Kits.parseInt(SignalType.DELETE_DEVICE_SIGNAL_ID.signalId))
                .stream()
                .anyMatch(signalId -> Objects.equals(signalId, itemSignalId));
    }

    @Override
    public boolean isEmptyValue(ICommonSettingData iCommonSettingData) {
        // Signal items count as empty when the value is null or empty, or when a temp value exists
        // but is empty. For example, value "5" with temp "" is empty, and value "5" with temp null
        // is not. Other items are never empty.
        if (iCommonSettingData instanceof SignalSettingData) {
            SignalSettingData repeatSettingData = (SignalSettingData) iCommonSettingData;
            if(TextUtils.isEmpty(repeatSettingData.getValue())){
                return true;
            }
            String tempValue = repeatSettingData.getTempValue();
            return tempValue != null && tempValue.length() == 0;
        }
        return false;
    }

    @Override
    public void onOperationFinished(Boolean isOperationSuccess) {
        // The outcome is stored as the reload flag, so a failed operation clears any pending
        // reload.
        SharedPreferencesUtils.getInstances().putBoolean(FRAGMENT_TAG, isOperationSuccess);
        if(!isOperationSuccess){
            return;
        }

        // Uses the indices stored by the last onItemEvent.
        IConfigurableItem item = getSettingAdapter().getItemData(itemPosition, groupPosition);
        if(item == null){
            AppLogger.error(TAG, "handleSingleOperationStatus item is null");
            return;
        }

        // 删除设备后需要刷新首页
        int itemSignalId = Kits.parseInt(item.getItemSignalId());
        if(isDeleteDeviceSignal(itemSignalId)){
            MessageHolder.getInstance().putMessage("key_signal", MessageType.SIGNAL_REFRESH);
        }
    }

    @Override
    public void handleOperationStatus(Boolean isOperationSuccess) {
        // On success the page reloads now, and the flag is also set, so the next onResume reloads
        // again.
        if (isOperationSuccess) {
            showLoading();
            AppLogger.info(TAG, "handleOperationStatus refreshData");
            loadData();
            // 设置成功后，需要刷新页面
            SharedPreferencesUtils.getInstances().putBoolean(FRAGMENT_TAG, true);
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onItemEvent(int position, int groupPos) {
        // Stored first, so a later charging-state or operation result can find this item even when
        // this call returns early.
        itemPosition = position;
        groupPosition = groupPos;
        IConfigurableItem item = getSettingAdapter().getItemData(position, groupPos);
        if(item == null){
            AppLogger.error(TAG, "onItemClick item is null pos: " + position + " groupPos: " + groupPos);
            return;
        }

        // Items that need the charge status stop here. handleChargingState resumes them once the
        // status arrives.
        if(item.isItemNeedCheckChargeStatus()){
            showLoading();
            mViewModel.loadChargingStatus();
            return;
        }

        super.onItemEvent(position, groupPos);
    }
}
