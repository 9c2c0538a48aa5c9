/*
 * Drives an account deregistration screen. Ticking the agreement checkbox enables the submit
 * button and unticking disables it. Submit opens a confirm dialog, then a verification-code screen
 * started for a result, whose returned key is passed to the view model's deregisterAccount. The
 * view model's result LiveData feeds handleCheckResponse. On failure it lists the failed check
 * items parsed from the response data; on success it clears login state and restarts at the login
 * screen in a cleared task. The agreement text carries a clickable span that routes to onClick,
 * which looks up the logout-terms agreement loaded by the agreement view model. paramKey links
 * these steps: it is set from the verification result and reset to empty whenever a response is
 * missing or unsuccessful.
 */
package com.velrotia.app.login.ui.deregister;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.viewmodel.CommonAgreementViewModel;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.jalrevia.button.DPCombineButton;

import app.connect.ServiceFacade;

import app.deregister.DeregisterViewModel;
import app.login.databinding.DeregisterActivityBinding;

import app.dialog2.TextContentDialog;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import app.log.AppLogger;

import app.iot.signal.ServerUrlUtils;
import app.iot.signal.UserSessionUtils;

import app.monitor.model.ToolbarViewModel;

@Router(path = "/login/DeregisterActivity")
public class DeregisterActivity extends MVVMLoadingActivity<DeregisterViewModel, DeregisterActivityBinding>
        implements View.OnClickListener {
    public static final String TAG = "DeregisterActivity";
    /**
     * Matched in onActivityResult to recognise the result coming back from the verification screen
     * started by startVerifyCodeActivity.
     */
    public static final int REQUEST_CODE_VERIFY = 1000;
    public CommonAgreementViewModel accountViewModel;
    public ToolbarViewModel toolBarInfo;
    /**
     * Key returned by the verification screen; startDeregister reuses it while it is non-empty,
     * and handleCheckResponse clears it after any failed or missing response so the next attempt
     * verifies again.
     */
    public String paramKey;
    public static final String ZERO_STRING = "0";

    public static boolean isMapValue(Object obj) {
        return obj instanceof Map;
    }

    public static Map<?, ?> asMapValue(Object obj) {
        return (Map<?, ?>) obj;
    }

    /**
     * True only for a Boolean false; a missing entry, null or the string "false" does not count,
     * so such items are not reported as failed checks.
     */
    public static boolean isSuccessFalse(Map<?, ?> map) {
        Object success = map.get("success");
        return success instanceof Boolean && Boolean.FALSE.equals(success);
    }

    public static Object getMessageField(Map<?, ?> map) {
        return map.get("message");
    }

    /**
     * Non-String messages, such as numbers or nested maps, are dropped along with empty strings.
     */
    public static boolean isNonEmptyString(Object obj) {
        return obj instanceof String && !Kits.isEmptySting((String) obj);
    }

    public static String asStringValue(Object obj) {
        return (String) obj;
    }

    /**
     * Calling equals on the literal means an agreement with a null type yields false instead of
     * throwing.
     */
    public static boolean isLogoutType(AgreementInfo agreement) {
        return "logout-terms".equals(agreement.getType());
    }

    @Override
    public Class<DeregisterViewModel> getDefaultVMClass() {
        return DeregisterViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_deregister;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        toolBarInfo = ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.login_stop_energy_service))
                .setRoundBottom(false);
        // Only this connect type gets a transparent toolbar background; all others keep the
        // default.
        if (ServiceFacade.isConnectType("charge_one")) {
            toolBarInfo.setBackgroundColor(android.R.color.transparent);
        }
        return toolBarInfo;
    }

    @Override
    public void initLifecycleObserver() {
        LoginLifeCycleObserver loginLifeCycleObserver = new LoginLifeCycleObserver();
        addObserver(loginLifeCycleObserver);
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The observer is registered before the agreement query starts, and the query runs here so
        // the logout terms are usually loaded before the user taps the link.
        mViewModel.getResult().observe(this, this::handleCheckResponse);
        queryAccountConfig();
    }

    @Override
    public void initView() {
        super.initView();
        initTeamOfUseText();
        // Submit does not deregister directly: it shows a bottom confirm dialog, and only its
        // confirm action runs startDeregister.
        mDataBinding.submitButton.setOnClickListener(view -> {
            CommonDialog2.Builder dialogBuilder = new CommonDialog2.BottomBuilder();
            dialogBuilder.title = "";
            dialogBuilder.message = getString(R.string.login_deregister_tips_again_continue);
            dialogBuilder.confirmListener = this::startDeregister;
            CommonDialog2 dialog = dialogBuilder
                    .setErrorText(this, getString(R.string.login_close_service)).buildMsgDialog();
            showDialogFragment(dialog, "deregisterCheckBtn");
        });
        initSnowyGreyBgStyle();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        accountViewModel = createViewModel(CommonAgreementViewModel.class);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        if (isThemeUx2()) getTheme().applyStyle(com.velrotia.app.uikit.R.style.SkinAppTheme_Ux2_FlatPage, true);
    }

    @Override
    public void loadData() {
        // Nothing is fetched for the page itself, so the loading state is marked succeeded at
        // once.
        onLoadStateChanged(LoadState.SUCCEED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_CODE_VERIFY:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful result with no intent cannot carry the key, so it is treated
                    // like a network error and deregistration is not attempted.
                    if (intent == null) {
                        ToastUtils.show(Kits.getString(R.string.network_exception_already));
                        AppLogger.info(TAG, "onActivityResult data is empty");
                        return;
                    }
                    // Stored so a later retry through startDeregister can skip verification until
                    // a failure clears it.
                    paramKey = intent.getStringExtra("PARAM_KEY");
                    mViewModel.deregisterAccount(paramKey);
                } else if (resultCode != Activity.RESULT_CANCELED) {
                    AppLogger.info(TAG, "onActivityResult resultCode = " + resultCode);
                    ToastUtils.show(Kits.getString(R.string.network_exception_already));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getColor(android.R.color.transparent));
        }
        AgreementInfo agreementInfo = findLogoutTermsAgreement();
        // If the agreements have not loaded or lack a logout-terms entry, they are requested again
        // so a later tap can succeed.
        if (agreementInfo == null) {
            AppLogger.error(TAG, "deregisterPolicy not found");
            queryAccountConfig();
            return;
        }
        Bundle bundle = new Bundle();
        // The {baseUrl} placeholder is replaced with the current server base URL; for content
        // "{baseUrl}/p" and base URL B, the page opens "B/p".
        String termContent = agreementInfo.getContent().replace("{baseUrl}", ServerUrlUtils.getCurrentBaseUrl());
        bundle.putString("toolBarTitle", getString(R.string.login_deregister_revoke_terms_title));
        bundle.putString("url", termContent);
        RouterUtils.startActivity(agreementInfo.getClickPage(), bundle);
    }

    public final void startVerifyCodeActivity() {
        // This activity's own extras are forwarded to the verification screen.
        RouterUtils.startActivityForResult(this, "/galroren/DpCheckVerifyCodeActivity", REQUEST_CODE_VERIFY,
                getIntent().getExtras());
    }

    public final void startDeregister() {
        // No stored key means verification has not happened or was reset after a failure, so the
        // verification screen is opened first.
        if (Kits.isEmptySting(paramKey)) {
            startVerifyCodeActivity();
        } else {
            mViewModel.deregisterAccount(paramKey);
        }
    }

    // 注销成功后，需要清除前台缓存再跳转
    public final void onDeregisterSuccess() {
        // The secure-window flag is cleared before leaving the screen.
        setWindowFlag(WindowManager.LayoutParams.FLAG_SECURE, false);
        ToastUtils.show(getString(R.string.uikit_operation_succeeded));
        // Local broadcast notifies receivers in this app process that the account was deleted.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action.com.energy.cloud.logout.delete"));
        clearLoginCache();
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so back navigation cannot return to
        // screens of the deleted session.
        RouterUtils.startActivity("/galroren/DpLoginActivity",
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * 清楚登录数据
     */
    public final void clearLoginCache() {
        // Session and gray tag are written as empty strings, user id and name are blanked, and the
        // cached lists are written as null.
        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstances();
        // 清除本地登录缓存
        preferencesUtils.putString("dp-session", "");
        preferencesUtils.putString("x-gray-tag", "");
        UserSessionUtils.setUserId("");
        UserSessionUtils.setUserName("");
        // 清除本地缓存
        preferencesUtils.putString("cacheServiceList", null);
        preferencesUtils.putString("cacheDeviceList", null);
        preferencesUtils.putString("cacheBannerList", null);
        preferencesUtils.putString("cacheZoneList", null);
        preferencesUtils.putString("cacheCurrentZoneName", null);
    }

    private void handleCheckResponse(BaseResponse<Object> response) {
        if (response == null) {
            AppLogger.info(TAG, "initObserver response is empty");
            paramKey = "";
            return;
        }
        // A failed response shows the check dialog and clears paramKey, forcing fresh verification
        // on the next submit.
        if (!response.isSuccess()) {
            AppLogger.info(TAG, "initObserver response is fail");
            showCheckDialog(response);
            paramKey = "";
            return;
        }
        onDeregisterSuccess();
    }

    public final void showCheckDialog(BaseResponse<Object> response) {
        String message = buildCheckMessage(response);
        // When no check message can be built, a generic failure toast is shown instead of the
        // dialog.
        if (!Kits.isEmptySting(message)) {
            TextContentDialog dialog = TextContentDialog.ofTitleAndContent(Kits
                    .getString(R.string.deregister_check_list), message);
            // The dialog's single button dismisses it and also finishes this screen.
            dialog.buttonSetting(button -> setupDialogButton(dialog, button));
            dialog.show(getSupportFragmentManager());
        } else {
            Kits.showToast(R.string.uikit_operation_failed);
        }
    }

    public final void initTeamOfUseText() {
        PackageManager packageManager = getPackageManager();
        try {
            // On lookup failure the title keeps whatever the layout sets; the rest of the text
            // setup still runs.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            mDataBinding.titleText.setText(getString(R.string.login_deregister_title,
                    getString(applicationInfo.labelRes)));
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error(TAG, "initTeamOfUse getApplicationInfo exception= " + e.getMessage());
        }
        // A space separates the two parts only in non-Chinese languages.
        String textPartOne = getString(R.string.login_deregister_readed) + (LanguageUtil.isChinese() ? "" : " ");
        String textPartTwo = getString(R.string.uikit_book_flag_left) +
                getString(R.string.login_deregister_revoke_terms) +
                getString(R.string.uikit_book_flag_right);
        // 协议
        String fullText = textPartOne + textPartTwo;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(fullText);
        // The span covers textPartTwo only: if textPartOne has 12 characters and textPartTwo 7,
        // both spans run from 12 to 19.
        int startIndex = textPartOne.length();
        int endIndex = (startIndex + textPartTwo.length());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Kits.getColor(R.color.dp_color_accent));
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span unstyled.
        builder.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ListenerClickableSpan listenerClickableSpan = new ListenerClickableSpan(this);
        builder.setSpan(listenerClickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan; without it
        // the link would not react.
        mDataBinding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        mDataBinding.messageText.setText(builder);
        mDataBinding.checkBox.setOnCheckedChangeListener(this::onAgreeChecked);
    }

    public final void dismissAndFinish(TextContentDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    public final void setupDialogButton(TextContentDialog dialog, DPCombineButton button) {
        button.appendFlatButton(2, Kits.getString(R.string.wlan_know),
                theView -> dismissAndFinish(dialog, theView));
    }


    public final void onAgreeChecked(CompoundButton buttonView, boolean isChecked) {
        mDataBinding.submitButton.setEnabled(isChecked);
    }

    public final void queryAccountConfig() {
        accountViewModel.loadAgreements("energy_account");
    }

    public final AgreementInfo findLogoutTermsAgreement() {
        // A null LiveData, a null value or a null data list all collapse to null here.
        List<AgreementInfo> agreementList = Optional.ofNullable(accountViewModel.getAgreementData())
                .map(LiveData::getValue)
                .map(BaseResponse::getData)
                .orElse(null);
        if (agreementList == null) {
            return null;
        }
        // Only the first agreement with the logout-terms type is used; later duplicates are
        // ignored.
        return agreementList.stream()
                .filter(DeregisterActivity::isLogoutType)
                .findFirst()
                .orElse(null);
    }

    public final String buildCheckMessage(BaseResponse<Object> response) {
        // Only code -1 is read as carrying per-item check results; any other failure code gives
        // null and thus the generic toast.
        if (response.getCode() != -1) {
            return null;
        }
        // The data must be a map; anything else, including null, yields no message.
        Map<?, ?> messageMap = Optional.ofNullable(response.getData())
                .filter(DeregisterActivity::isMapValue)
                .map(DeregisterActivity::asMapValue)
                .orElse(null);
        if (messageMap == null) {
            AppLogger.error(TAG, "getCheckResult: check msg map is null");
            return null;
        }
        // 收集检查未通过项的提示信息
        List<String> messageList = messageMap.values().stream()
                .filter(DeregisterActivity::isMapValue)
                .map(DeregisterActivity::asMapValue)
                .filter(DeregisterActivity::isSuccessFalse)
                .map(DeregisterActivity::getMessageField)
                .filter(DeregisterActivity::isNonEmptyString)
                .map(DeregisterActivity::asStringValue)
                .collect(Collectors.toList());
        if (messageList.isEmpty()) {
            AppLogger.error(TAG, "getCheckResult: messageList is empty");
            return null;
        }
        AppLogger.info(TAG, "getCheckResult: message size = " + messageList.size());
        // A single message is returned unnumbered; several are numbered with newlines between
        // them, e.g. two become "1.a\n2.b".
        if (messageList.size() == 1) {
            return messageList.get(0);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < messageList.size(); i++) {
            builder.append(i + 1).append('.').append(messageList.get(i));
            if (i != messageList.size() - 1) {
                builder.append('\n');
            }
        }
        return builder.toString();
    }

    /**
     * 设置或清除窗口标志
     *
     * @param flag  window flag
     * @param value value
     */
    public void setWindowFlag(int flag, boolean value) {
        // With no window attached the flag change is skipped and only logged.
        Window window = getWindow();
        if (window == null) {
            AppLogger.error(TAG, "switchWindowFlag window is null");
            return;
        }
        if (value) {
            window.addFlags(flag);
        } else {
            window.clearFlags(flag);
        }
    }

    /**
     * Forwards span taps to a plain click listener, here the activity's onClick.
     */
    public static class ListenerClickableSpan extends ClickableSpan {
        public final View.OnClickListener listener;

        public ListenerClickableSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Clears the tap highlight before forwarding the click.
            if (widget instanceof TextView) {
                // 消除点击后的背景色
                ((TextView) widget).setHighlightColor(widget.getContext().getColor(android.R.color.transparent));

            }
            // A null listener makes the tap do nothing.
            if (listener == null) {
                return;
            }
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the span in the paint's link colour without an underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
