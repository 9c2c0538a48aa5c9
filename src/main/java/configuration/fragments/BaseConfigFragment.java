/*
 * Base fragment for setting screens that edits one setting item at a time through dialogs and
 * routes each chosen value into overridable commit hooks. Enum items open a single-choice
 * CheckListDialog; taps go through onEnumItemChecked, the confirm button through onPositiveClick,
 * then an optional special-value warning, and the value ends in dismissEnumDialog. Text items open
 * an input dialog whose confirmed text reaches dismissEditDialog; SM4 keys on charge host
 * controllers get a dedicated, validated input instead. Date and time items open a
 * TimePickerDialog2 that hands the chosen calendar to a DateSelectCallback. Second authentication
 * runs through a RecertificationViewModel and ends in the onAuthSuccess hook.
 */
package configuration.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.velrotia.app.base.util.CalculationUtil;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.uikit.adapter.BaseCheckV2Adapter;
import com.velrotia.app.uikit.adapter.SelectableAdapter;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bean.dialogbean.CheckData;
import com.velrotia.app.uikit.bean.dialogbean.CommonCheckBean;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import com.velrotia.app.uikit.mvvm.MVVMLoadingFragment;
import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.edittext.DPEditText;

import app.configuration.dialog.Sm4KeyInputDialog;
import app.device.signal.DeviceType;
import app.device.signal.SignalType;
import app.dialog2.BaseDialogFragment2;
import app.dialog2.TextContentDialog;
import app.log.AppLogger;
import app.monitor.model.ConfirmCallback;
import app.monitor.model.ListDividerDecoration;
import app.startup.StringAppender;
import app.timepicker.AuthenticationDialog;
import app.timepicker.CheckListDialog;
import app.timepicker.TimePickerDialog2;
import app.viewmodel.RecertificationViewModel;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public abstract class BaseConfigFragment<VM extends LoadingViewModel, DB extends ViewDataBinding> extends MVVMLoadingFragment<VM, DB> implements SelectableAdapter.OnPositionChangeListener, SelectableAdapter.OnItemEventListener {
    /**
     * Log tag used by every AppLogger call in this class.
     */
    public static final String TAG = "BaseConfigFragment";
    /**
     * Up to this many options, showEnumDialog and onEnumItemChecked commit a tapped option; more
     * options get a confirm button.
     */
    public static final int MAX_SIMPLE_OPTIONS = 5;
    /**
     * Last dialog built by showConfirmDialog; dismissDialog closes it and does nothing while it is
     * null.
     */
    public CommonDialog2 dialog;
    /**
     * Holds a ListDividerDecoration with a 1 px divider, created in initData and returned by
     * getAdapter; it is null before initData runs.
     */
    public ListDividerDecoration adapter;
    /**
     * Created in initViewModel and read by the observers, recertification and logout.
     */
    public RecertificationViewModel authViewModel;
    /**
     * Most recent dialog from showEnumDialog; onEnumItemChecked reads the tapped row from its
     * adapter and dismissEnumDialog closes it.
     */
    public CheckListDialog enumDialog;
    /**
     * Text edit dialog from showPdEditDialog; the base dismissEditDialog closes it.
     */
    public CommonDialog2 mEditDialog;
    /**
     * Set by initSm4Input when the SM4 dialog builds its field; validateSm4Key and
     * onSm4KeyConfirmed read it, so that dialog must have been configured first.
     */
    public DPEditText secretInput;

    /**
     * Builds one option row: the name is the HTML-formatted map value and the id is the key. The
     * row is checked when the current value equals the key or its display value, ignoring case.
     * For example, with map {"1":"On"} both "on" and "1" check the row, and a null value checks
     * nothing.
     */
    public static CommonCheckBean createCheckBean(LinkedHashMap<String, String> dataMap, String itemValue, String key) {
        CommonCheckBean commonCheckBean = new CommonCheckBean();
        commonCheckBean.setName(StringUtils.formatHtmlStr(dataMap.get(key)));
        commonCheckBean.setId(key);
        commonCheckBean.setChecked(itemValue != null && (itemValue.equalsIgnoreCase(key) || itemValue.equalsIgnoreCase(dataMap.get(key))));
        return commonCheckBean;
    }

    /**
     * Hides the loading started by onSecondAuthConfirmed, then either toasts a failure or passes
     * the response to onAuthSuccess.
     */
    private void handleAuthResponse(BaseResponse response) {
        dismissLoading();
        if (!response.isSuccess()) {
            // On failure, the toast shows the response message when the response data is
            // non-empty; otherwise it shows the fixed auth_failed string.
            String tips = !TextUtils.isEmpty((CharSequence) response.getData()) ? response.getMsg() : getString(R.string.auth_failed);
            ToastUtils.show(tips);
            return;
        }
        onAuthSuccess(response);
    }

    private void handleLoadState(LoadState loadState) {
        // Only LOADING is acted on; handleAuthResponse hides the loading again.
        if (loadState == LoadState.LOADING) {
            showLoading();
        }
    }

    public static void dismissDialogOnClick(Sm4KeyInputDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Makes the field focusable, moves the caret to the end and opens the soft keyboard, then
     * empties the field, so it appears blank and focused.
     */
    public static void focusAndShowKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.requestFocus();
        editText.setFocusableInTouchMode(true);
        int length = editText.getText().length();
        editText.setSelection(length);
        Kits.showSoftInput(editText, 0);
        editText.setText("");
    }

    public static void dismissCheckDialogOnClick(BaseDialogFragment2 dialog, View v) {
        dialog.dismiss();
    }

    public void dismissDialog() {
        DialogFragment commonDialog2 = this.dialog;
        if (commonDialog2 == null) {
            return;
        }
        commonDialog2.dismiss();
    }

    /**
     * Maps each enum entry to a row in the LinkedHashMap's insertion order, which is the order the
     * dialog shows. Each row is checked against the item's current value.
     */
    public final List<CheckData> buildCheckDataList(ICommonSettingData commonSettingData, LinkedHashMap<String, String> dataMap) {
        String settingValue = commonSettingData.getItemValue();
        return dataMap.keySet().stream().map(it -> createCheckBean(dataMap, settingValue, it)).collect(Collectors.toList());
    }

    public ListDividerDecoration getAdapter() {
        return this.adapter;
    }

    /**
     * Hook called only after a successful recertification response; the base version does nothing.
     */
    public void onAuthSuccess(BaseResponse<String> response) {
    }

    public void handleNoSupportSecondAuth() {
        AppLogger.info(TAG, "go into supper handleNoSupportSecondAuth");
    }

    /**
     * Decides whether an item forces a confirm button. A null item is logged and returns false;
     * otherwise the item's isItemControl flag is returned.
     */
    public boolean isSignalSupportSubmit(ICommonSettingData item) {
        if (item == null) {
            AppLogger.error(TAG, "isSignalSupportSubmit item is null");
            return false;
        }
        AppLogger.info(TAG, "isSignalSupportSubmit item " + item.getItemTitle() + " " + item.isItemControl());
        return item.isItemControl();
    }

    /**
     * Accepts 16 or 32 characters, and only the 32-character form must also be hex. A 16-character
     * value of any characters passes and clears the error. A 32-character value containing 'g'
     * shows cfg_sm4_tips_2, and a 20-character value shows cfg_sm4_key_tips.
     */
    public final boolean validateSm4Key(String value) {
        if (value.length() == 32 || value.length() == 16) {
            if (value.length() == 32 && !RegexUtils.isHexString(value)) {
                secretInput.setError(getString(R.string.cfg_sm4_tips_2));
                return false;
            }
            secretInput.setError("");
            return true;
        }
        secretInput.setError(getString(R.string.cfg_sm4_key_tips));
        return false;
    }

    /**
     * Handles a tap in the enum dialog. When the dialog has a confirm button, taps only move the
     * selection and onPositiveClick commits. Otherwise a check, but not an uncheck, commits at
     * once. When called from showEnumDialog, this path only sees 2 to 5 options, because a single
     * option or more than MAX_SIMPLE_OPTIONS forces the button.
     */
    public final void onEnumItemChecked(boolean showSureBtnFinal, List dataList, ICommonSettingData commonSettingData, int index, int cid, int position, boolean checked) {
        if (showSureBtnFinal) {
            return;
        }
        if (checked && dataList.size() <= MAX_SIMPLE_OPTIONS) {
            CheckData checkData = this.enumDialog.getAdapter().getItem(position);
            // With a special-value map, the enum dialog closes first and the warning decides
            // whether to commit; without one, the value commits directly.
            if (commonSettingData.getItemSpecialValueMessageMap() != null) {
                Optional.ofNullable(this.enumDialog).ifPresent(new DialogDismissConsumer());
                showSpecialValueDialog(commonSettingData, checkData, index, cid);
                return;
            }
            dismissEnumDialog(commonSettingData, checkData, index, cid);
        }
    }

    /**
     * Confirm button of the enum dialog. The list holds the selected rows, and in single-check
     * mode only its first entry is used. An empty selection is logged and leaves the dialog open.
     */
    public final void onPositiveClick(ICommonSettingData commonSettingData, int index, int cid, List dataCheckList) {
        if (CollectionUtil.isEmpty(dataCheckList)) {
            AppLogger.error(TAG, "positiveCallback : dataList is empty");
            return;
        }
        CheckData data = (CheckData) dataCheckList.get(0);
        if (commonSettingData.getItemSpecialValueMessageMap() != null) {
            showSpecialValueDialog(commonSettingData, data, index, cid);
        } else {
            dismissEnumDialog(commonSettingData, data, index, cid);
        }
    }

    /**
     * Ends the second-auth session first, then lets BaseActivity choose the navigation from
     * mActivity.
     */
    public final void logout() {
        logoutSecondAuth();
        BaseActivity.checkAppInMixedScenesOrNavToLoginHistory(this.mActivity);
    }

    /**
     * Uses the dialog's password field as the typed value and passes it to dismissEditDialog.
     */
    public final void onEditConfirmed(AuthenticationDialog authDialog, ICommonSettingData commonSettingData, int index, int cid) {
        dismissEditDialog(commonSettingData, index, cid, authDialog.getPasswordText());
    }

    /**
     * Stops with the dialog still open and the error visible when validateSm4Key rejects the key.
     * A valid key goes to dismissEditDialog; then the SM4 dialog closes and the keyboard is
     * hidden.
     */
    public final void onSm4KeyConfirmed(ICommonSettingData commonSettingData, int index, int cid, Sm4KeyInputDialog mDialog, View v) {
        String value = secretInput.getEditText().getText().toString();
        if (!validateSm4Key(value)) {
            return;
        }
        dismissEditDialog(commonSettingData, index, cid, value);
        mDialog.dismiss();
        Kits.hideSoftInputFromWindow(secretInput.getEditText(), 2);
    }

    public final void bindSm4Buttons(Sm4KeyInputDialog mDialog, ICommonSettingData commonSettingData, int index, int cid, DPCombineButton combineButton) {
        // Cancel only closes the dialog. Confirm goes through onSm4KeyConfirmed, so an invalid key
        // keeps the dialog open.
        combineButton.appendFlatButton(2, getString(R.string.uikit_cancel), view -> mDialog.dismiss())
                .appendBottomRightButton(2, getString(R.string.uikit_dialog_confirm), view -> onSm4KeyConfirmed(commonSettingData, index, cid, mDialog, view));
    }

    /**
     * Stores the field in secretInput for later validation and turns on the password toggle.
     * Focusing and the keyboard are posted to run 200 ms later on the field's queue.
     */
    public final DPEditText initSm4Input(DPEditText sm4KeyInput) {
        this.secretInput = sm4KeyInput;
        sm4KeyInput.enablePasswordToggle();
        EditText editText = this.secretInput.getEditText();
        editText.postDelayed(() -> focusAndShowKeyboard(editText), 200L);
        editText.setHint(getString(R.string.password));
        return this.secretInput;
    }

    /**
     * Shows loading and starts recertification with the typed password; the result returns through
     * the observer registered in initObserver.
     */
    public final void onSecondAuthConfirmed(AuthenticationDialog authDialog) {
        String password = authDialog.getPasswordText();
        showLoading();
        authViewModel.recertify(password);
    }

    /**
     * Closes the warning first, then commits the chosen value through dismissEnumDialog.
     */
    public final void onSpecialValueConfirmed(BaseDialogFragment2 dialogFragment, ICommonSettingData commonSettingData, CheckData checkData, int index, int cid, View view) {
        dialogFragment.dismiss();
        dismissEnumDialog(commonSettingData, checkData, index, cid);
    }

    public final void bindSpecialValueButtons(BaseDialogFragment2 dialogFragment, ICommonSettingData commonSettingData, CheckData checkData, int index, int cid, DPCombineButton combineButton) {
        // Cancel only closes the warning and commits nothing. When the warning came from
        // onEnumItemChecked, the enum dialog is already closed; when it came from onPositiveClick,
        // the enum dialog stays open behind it.
        combineButton.appendFlatButton(2, getString(R.string.cancel),
            view -> dialogFragment.dismiss());
        combineButton.appendBottomRightButton(2, getString(R.string.confirm),
            view -> onSpecialValueConfirmed(dialogFragment, commonSettingData, checkData, index, cid, view));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.adapter = new ListDividerDecoration(this.mActivity, 1);
        this.adapter.setDividerSizePx(1);
        this.adapter.resolveThemeColor();
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        this.authViewModel.getResponse().observe(getViewLifecycleOwner(), response -> handleAuthResponse(response));
        this.authViewModel.getLoadStateLiveData().observe(getViewLifecycleOwner(), loadState -> handleLoadState(loadState));
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Must run before initObserver, which dereferences authViewModel without a null check.
        this.authViewModel = createViewModel(RecertificationViewModel.class);
    }

    /**
     * Can be called before initViewModel: a null view model is logged instead of throwing.
     */
    public void logoutSecondAuth() {
        RecertificationViewModel recertificationViewModel = this.authViewModel;
        if (recertificationViewModel == null) {
            AppLogger.error(TAG, "logout mAuth2ndViewModel is null");
        } else {
            recertificationViewModel.logout();
        }
    }

    public void showConfirmDialog(String content, String message, ConfirmCallback confirmCallback, com.velrotia.app.uikit.base.BaseDialogFragment2.CancelCallBack cancelCallBack) {
        // Stored so that dismissDialog can close it later; each call replaces the previous
        // reference.
        this.dialog = DialogHelper.createDialogWithCallback(content, message, confirmCallback, cancelCallBack);
        showDialogFragment(this.dialog, "showConfirmDialog");
    }

    /**
     * Date picker whose start and end are both the given calendar's instant, in that calendar's
     * time zone. The range validator serves only as the selection callback: isValidCalendarRange
     * forwards the start calendar and returns true.
     */
    public void showDateDialog(@NonNull final DateSelectCallback callback, @NonNull Calendar calendar) {
        // Without an activity, no dialog is shown and the callback never fires.
        if (getActivity() == null) {
            AppLogger.error(TAG, "showDateDialog activity is null");
            return;
        }
        TimePickerDialog2 dialog = new TimePickerDialog2("1");
        dialog.setStartMillis(calendar.getTimeInMillis());
        dialog.endMillis = calendar.getTimeInMillis();
        dialog.showWeekDay = true;
        dialog.timeZone = calendar.getTimeZone();
        dialog.rangeValidator = new TimePickerDialog2.TimeRangeValidator() {
            @Override
            public boolean isValidRange(int[] startValue, int[] endValue) {
                return false;
            }

            @Override
            public boolean isValidCalendarRange(@NonNull Calendar startCalendar, @NonNull Calendar endCalendar) {
                callback.onDateSelected(startCalendar);
                return true;
            }
        };
        showDialogFragment(dialog, "showDateDialog");
    }

    public void showDateTimeDialog(@NonNull final DateSelectCallback callback, @NonNull Calendar calendar, @NonNull Type type) {
        if (getActivity() == null) {
            AppLogger.error(TAG, "showDateTimeDialog activity is null");
            return;
        }
        // DATE_TIME and SHORT_DATE_TIME are given different picker mode strings.
        String timeType = type == Type.DATE_TIME ? "5" : "2";
        TimePickerDialog2 dialog = new TimePickerDialog2(timeType);
        dialog.setStartMillis(calendar.getTimeInMillis());
        dialog.endMillis = calendar.getTimeInMillis();
        dialog.timeZone = calendar.getTimeZone();
        dialog.rangeValidator = new TimePickerDialog2.TimeRangeValidator() {
            @Override
            public boolean isValidRange(int[] startValue, int[] endValue) {
                return false;
            }

            @Override
            public boolean isValidCalendarRange(@NonNull Calendar startCalendar, @NonNull Calendar endCalendar) {
                // 将第二个日历的时、分、秒合并到所选日期
                startCalendar.set(Calendar.HOUR_OF_DAY, endCalendar.get(Calendar.HOUR_OF_DAY));
                startCalendar.set(Calendar.MINUTE, endCalendar.get(Calendar.MINUTE));
                startCalendar.set(Calendar.SECOND, endCalendar.get(Calendar.SECOND));
                // Example: if the start holds the chosen day and the end holds 14:30:10, the
                // callback receives that day at 14:30:10. Milliseconds stay as they are in the
                // start calendar.
                callback.onDateSelected(startCalendar);
                return true;
            }
        };
        showDialogFragment(dialog, "showTimeDialog");
    }

    /**
     * Dispatches through separate if checks. DATE_TIME and SHORT_DATE_TIME open the date-time
     * picker, DATE opens the date picker, and TIME and TIME_HM open the time picker. Any other
     * type opens nothing, so the callback never fires.
     */
    public void showDateTimeItemDialog(@NonNull Type type, @NonNull DateSelectCallback callback, long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        AppLogger.info(TAG, "showDateTimeItemDialog type: " + type);
        if (type == Type.DATE_TIME || type == Type.SHORT_DATE_TIME) {
            showDateTimeDialog(callback, calendar, type);
        }
        if (type == Type.DATE) {
            showDateDialog(callback, calendar);
        }
        if (type == Type.TIME || type == Type.TIME_HM) {
            showTimeDialog(callback, calendar, type);
        }
    }

    public void showEnumDialog(final int index, final ICommonSettingData commonSettingData, final int cid) {
        // The dialog-specific enum map takes precedence over the item's own map. If the chosen map
        // is null or empty, a toast is shown and no dialog opens.
        LinkedHashMap<String, String> dataMap = (LinkedHashMap) Optional.ofNullable(commonSettingData.getDialogEnumMap()).orElse(commonSettingData.getItemEnumMap());
        if (CollectionUtil.isEmpty(dataMap)) {
            ToastUtils.show(getString(R.string.cfg_no_data_to_choose));
            return;
        }
        final List<CheckData> dataList = buildCheckDataList(commonSettingData, dataMap);
        // A confirm button is used for controllable items, for a single option, and for more than
        // MAX_SIMPLE_OPTIONS options. Example: 3 options on a non-controllable item commit on tap,
        // while 6 options need confirm.
        final boolean showSureBtn = isSignalSupportSubmit(commonSettingData) || dataMap.size() == 1 || dataMap.size() > MAX_SIMPLE_OPTIONS;
        AppLogger.info(TAG, StringAppender.appendBoolean("showEnumDialog showSureBtn: ", showSureBtn));
        // The tap handler captures showSureBtn and dataList, so onEnumItemChecked knows which mode
        // this dialog is in.
        this.enumDialog = new CheckListDialog(dataList, (position, checked) -> onEnumItemChecked(showSureBtn, dataList, commonSettingData, index, cid, position, checked), BaseCheckV2Adapter.CheckMode.SINGLE_CHECK);
        if (showSureBtn) {
            this.enumDialog.setPositiveCallback((List list) -> onPositiveClick(commonSettingData, index, cid, list));
        }
        this.enumDialog.setTitle(commonSettingData.getDialogTitle());
        this.enumDialog.setShowButtons(showSureBtn);
        // Added through the child fragment manager with commitAllowingStateLoss, so adding it
        // after state is saved does not throw.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(this.enumDialog, "showEnumDialog");
        transaction.commitAllowingStateLoss();
    }

    public void showLogoutDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        DialogFragment dialog;
        // The dialog has only a confirm button and cannot be cancelled, so confirming, which runs
        // logout, is the only way out.
        builder.hideLeftButton = true;
        builder.message = getString(R.string.logout);
        builder.confirmListener = () -> logout();
        dialog = builder.buildMsgDialog();
        dialog.setCancelable(false);
        showDialogFragment(dialog, CommonDialog2.class.getSimpleName());
    }

    public void showPdEditDialog(final ICommonSettingData itemSetting, final int position, final int cid) {
        if (itemSetting == null) {
            AppLogger.error(TAG, "showPdEditDialog item is null");
            return;
        }
        // 充电主机控制器的SM4密钥使用专用输入框
        String sm4Key = String.valueOf(CalculationUtil.parseInt(SignalType.CHARGE_HOST_KEY_SM4.signalId, 16));
        // Both conditions must hold for the SM4 dialog. The item's signal id must equal the SM4
        // signal id parsed in radix 16 and written in decimal, for example "1A" becomes "26". The
        // item must also be a SignalSettingData whose device type equals the charge host
        // controller type, parsed the same way.
        if (itemSetting.getItemSignalId().equalsIgnoreCase(sm4Key) && (itemSetting instanceof SignalSettingData) && ((SignalSettingData) itemSetting).getDeviceTypeId() == CalculationUtil.parseInt(DeviceType.CHARGE_HOST_CONTROLLER.typeId, 16)) {
            showSm4KeyDialog(itemSetting, position, cid);
            return;
        }
        // Other items reuse AuthenticationDialog as the input field. Its pattern is the item's
        // input regex, and the mismatch tips serve as both its error text and the dialog message.
        String tips = itemSetting.getInputRegexMismatchTips();
        final AuthenticationDialog mAuthDialog = new AuthenticationDialog("");
        mAuthDialog.setPatternText(itemSetting.getInputRegex());
        mAuthDialog.patternErrorMessage = tips;
        CommonDialog2.Builder mBuilder = new CommonDialog2.BottomBuilder();
        // Confirm passes the typed text through onEditConfirmed to dismissEditDialog.
        mBuilder.confirmListener = () -> onEditConfirmed(mAuthDialog, itemSetting, position, cid);
        mBuilder.title = itemSetting.getItemTitle();
        mBuilder.message = tips;
        mBuilder.msgCentered = false;
        this.mEditDialog = mBuilder.buildUx2(mAuthDialog);
        showDialogFragment(this.mEditDialog, "showPdEditDialog");
    }

    public final void showSm4KeyDialog(ICommonSettingData commonSettingData, int index, int cid) {
        String title = commonSettingData.getItemTitle();
        Sm4KeyInputDialog mDialog = Sm4KeyInputDialog.create(title, getString(R.string.cfg_sm4_key_tips));
        // The dialog calls bindSm4Buttons to add its buttons and initSm4Input to set up its key
        // field; it is shown through the parent fragment manager.
        mDialog.buttonSetting(combineButton -> bindSm4Buttons(mDialog, commonSettingData, index, cid, combineButton));
        mDialog.setConfigurator(sm4KeyInput -> initSm4Input(sm4KeyInput)).show(getParentFragmentManager());
    }

    public void showSecondAuthDialog() {
        AppLogger.info(TAG, "showSecondAuthDialog");
        final AuthenticationDialog authDialog = new AuthenticationDialog("");
        // The confirm listener reads the password from the same AuthenticationDialog instance that
        // is embedded in the dialog.
        showDialogFragment(DialogHelper.createPdAuthDialog(() -> onSecondAuthConfirmed(authDialog), authDialog), "showSecondAuthDialog");
    }

    public final void showSpecialValueDialog(ICommonSettingData commonSettingData, CheckData checkData, int index, int cid) {
        // Expects a non-null special-value map, which both callers check. An option with no
        // message commits directly; an option with a message first shows a warning with cancel and
        // confirm.
        String message = commonSettingData.getItemSpecialValueMessageMap().get(checkData.getItemId());
        if (message == null) {
            dismissEnumDialog(commonSettingData, checkData, index, cid);
            return;
        }
        BaseDialogFragment2 tipDialog = TextContentDialog.ofTitleAndContent("", message);
        tipDialog.buttonSetting(combineButton -> bindSpecialValueButtons(tipDialog, commonSettingData, checkData, index, cid, combineButton));
        // Shown through the activity's fragment manager, not this fragment's.
        tipDialog.show(requireActivity().getSupportFragmentManager());
    }

    public void showTimeDialog(@NonNull final DateSelectCallback callback, @NonNull Calendar calendar, @NonNull Type type) {
        if (getActivity() == null) {
            AppLogger.error(TAG, "showTimeDialog activity is null");
            return;
        }
        // TIME and TIME_HM are given different picker mode strings; the chosen calendar is
        // forwarded unchanged.
        String timeType = type == Type.TIME ? "4" : "3";
        TimePickerDialog2 dialog = new TimePickerDialog2(timeType);
        dialog.setStartMillis(calendar.getTimeInMillis());
        dialog.endMillis = calendar.getTimeInMillis();
        dialog.timeZone = calendar.getTimeZone();
        dialog.rangeValidator = new TimePickerDialog2.TimeRangeValidator() {
            @Override
            public boolean isValidRange(int[] startValue, int[] endValue) {
                return false;
            }

            @Override
            public boolean isValidCalendarRange(@NonNull Calendar startCalendar, @NonNull Calendar endCalendar) {
                callback.onDateSelected(startCalendar);
                return true;
            }
        };
        showDialogFragment(dialog, "showTimeDialog");
    }

    /**
     * Commit hook for an enum choice. The base version only closes enumDialog and ignores the
     * item, choice and ids; overriding methods receive them.
     */
    public void dismissEnumDialog(ICommonSettingData itemSetting, CheckData checkData, int index, int cid) {
        DialogFragment checkListDialog = this.enumDialog;
        if (checkListDialog != null) {
            checkListDialog.dismiss();
        }
    }

    /**
     * Commit hook for text input; the base version only closes mEditDialog and does not use the
     * value. It is also reached from the SM4 dialog, which closes itself separately.
     */
    public void dismissEditDialog(ICommonSettingData itemSetting, int index, int cid, String correctInputHint) {
        DialogFragment commonDialog2 = this.mEditDialog;
        if (commonDialog2 != null) {
            commonDialog2.dismiss();
        }
    }

    /**
     * Receives the calendar picked in any of the three pickers. From the date-time picker, it
     * already carries the merged time of day.
     */
    public interface DateSelectCallback {
        void onDateSelected(Calendar calendar);
    }
}
