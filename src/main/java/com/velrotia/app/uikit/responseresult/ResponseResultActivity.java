/*
 * Shows a single result page that runs in one of two modes, chosen by the MODIFY_PWD_TYPE extra.
 * With that extra empty, the page builds its result bean from PARAM_KEY and may count down to an
 * automatic return. Its buttons then end the page with RESULT_OK or open a follow-up page. With
 * the extra set, the countdown is skipped, and the primary and toolbar buttons go through the
 * password-change exit. onCreate fills the mode fields before super.onCreate, and each lifecycle
 * hook checks mModifyPwdType to pick its branch.
 */
package com.velrotia.app.uikit.responseresult;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.startup.IntentExtrasMapper;
import app.startup.ConnParamMapper;

import app.connect.ServiceFacade;

import app.uikit.databinding.ResponseResultActivityBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.bean.ResponseResultBean;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import app.ui.callbacks.AccountRFunction;

import app.alarm.active.BundleSupplier;

import java.util.Optional;

import app.misc.ResponseResultBeanFactory;
import app.misc.BundleToResultFunction;
import app.misc.CountdownViewModel;

import app.monitor.model.ToolbarViewModel;

import app.log.AppLogger;

/**
 * 操作成功/失败统一结果页
 */
@Router(path = "/uikit/ResponseResultActivity")
public class ResponseResultActivity extends MVVMBaseActivity<CountdownViewModel, ResponseResultActivityBinding> {
    public static final String TAG = "ResponseResultActivity";
    /**
     * Turned into the string "0" when PARAM_KEY is missing, which selects the add-charge-site
     * result.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Bean bound to the layout. onCreate sets it from the key_operation_success extra or a factory
     * default, and in result mode initView replaces it.
     */
    public ResponseResultBean mResponseResultBean;
    /**
     * Empty string, never null, when the extra is absent, so TextUtils.isEmpty works as the mode
     * test in every hook.
     */
    public String mModifyPwdType;
    /**
     * Consulted only in exitAfterPasswordModify, for the Wi-Fi password case; defaults to false
     * when the extra is absent.
     */
    public boolean mPasswordChecked;

    @Override
    public Class<CountdownViewModel> getDefaultVMClass() {
        return CountdownViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_activity_response_result;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        AppLogger.info(TAG, "getToolBarInfo mModifyPwdType= " + mModifyPwdType);
        // Password mode shows a close icon that runs the same success/failure exit as the primary
        // button; the title stays null if the extra is missing.
        if (!TextUtils.isEmpty(mModifyPwdType)) {
            return ToolbarViewModel.fromActivity(this)
                    .setTitleSequence(getIntent().getStringExtra("toolBarTitle"))
                    .setLeftIconClickListener(this::onToolbarBackClick)
                    .setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.uikit_icon_fork))
                    .setRoundBottom(false);
        }
        // Result mode falls back to an empty title, and its left title only finishes, without
        // setting a result.
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(
                        Optional.ofNullable(getIntent().getStringExtra("toolBarTitle")).orElse(""))
                .setLeftTitleShown(true)
                .setEnabled(false)
                .setRoundBottom(false)
                .setLeftTitleClickListener(view -> finish());
    }

    @Override
    public void initObserver() {
        AppLogger.info(TAG, "initObserver mModifyPwdType= " + mModifyPwdType);
        // Password mode has no countdown, so no observer is attached.
        if (!TextUtils.isEmpty(mModifyPwdType)) {
            return;
        }
        mViewModel.getSeconds().observe(this, this::onCountdownUpdate);
    }

    @Override
    public void initView() {
        super.initView();
        AppLogger.info(TAG, "initView mModifyPwdType= " + mModifyPwdType);
        // Password mode keeps the bean read in onCreate.
        if (!TextUtils.isEmpty(mModifyPwdType)) {
            return;
        }
        String previousPage = getIntent().getStringExtra("PARAM_KEY");
        // A missing PARAM_KEY becomes "0", which createResultBean maps to the add-charge-site
        // result.
        if (TextUtils.isEmpty(previousPage)) {
            previousPage = String.valueOf(DEFAULT_CODE);
        }
        // Discards whatever bean arrived through the intent extra.
        mResponseResultBean = createResultBean(previousPage);
        mDataBinding.setResponseResult(mResponseResultBean);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        AppLogger.info(TAG, "initViewModel mModifyPwdType= " + mModifyPwdType);
        // Password mode only rebinds the bean and never starts the timer.
        if (!TextUtils.isEmpty(mModifyPwdType)) {
            mDataBinding.setResponseResult(mResponseResultBean);
            return;
        }
        if (mResponseResultBean.isAutoReturn()) {
            // A non-positive return time falls back to 10, so an auto-return page with return time
            // 0 counts down from 10 seconds.
            if (mResponseResultBean.getReturnTime() <= 0) {
                mResponseResultBean.setReturnTime(10);
            }
            mViewModel.setSeconds(mResponseResultBean.getReturnTime());
            mViewModel.startTimer();
        }
        mDataBinding.setResponseResult(mResponseResultBean);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields are already set for anything
        // called during it.
        mModifyPwdType = Optional.ofNullable(getIntent().getStringExtra("MODIFY_PWD_TYPE")).orElse("");
        mPasswordChecked = Optional.of(getIntent().getBooleanExtra("PARAM_KEY_3", false))
                .orElse(false);
        // Falls back to a bean produced by ResponseResultBeanFactory when the extra is absent.
        mResponseResultBean = (ResponseResultBean) Optional.ofNullable(
                        getIntent().getSerializableExtra("key_operation_success"))
                .orElseGet(new ResponseResultBeanFactory());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // firstButton opens the configured follow-up page, thirdButton finishes with a result, and
        // secondButton runs the mode-dependent primary action.
        mDataBinding.firstButton.setOnClickListener(this::openBottomActivity);
        mDataBinding.thirdButton.setOnClickListener(this::onSecondaryClick);
        mDataBinding.secondButton.setOnClickListener(this::onPrimaryClick);
    }

    private void exitAfterPasswordModify() {
        // A checked Wi-Fi change on a charge-one connection logs out and returns without setResult
        // or finish. A checked Wi-Fi change otherwise navigates once, then finishes. An unchecked
        // Wi-Fi change and the forced user-password change skip navigation and just finish. Any
        // other type navigates, then finishes.
        if (mPasswordChecked && TextUtils.equals(mModifyPwdType, "modify_wifi_password")) {
            if (ServiceFacade.isChargeOneType()) {
                logoutAndRestart();
                return;
            }
            BaseActivity.checkAppInMixedScenesOrNavToLoginHistory(this);
        }
        if (!TextUtils.equals("modify_force_user_password", mModifyPwdType)
                && !TextUtils.equals(mModifyPwdType, "modify_wifi_password")) {
            BaseActivity.checkAppInMixedScenesOrNavToLoginHistory(this);
        }
        setResult(RESULT_OK);
        finish();
    }

    public final void logoutAndRestart() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("localEndClearTopToMainThenExit", true);
        // Logs the account derived from the current connector; if the connector or either mapping
        // yields null, the log shows an empty string.
        AppLogger.info(TAG, "logout, source:", Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new AccountRFunction())
                .orElse(""));
        // Starts the intermediate page as a new task with CLEAR_TOP, passing
        // localEndClearTopToMainThenExit set to true.
        RouterUtils.startActivity("/ChargeOneOm/IntermediateActivity", bundle,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public final boolean isForcePasswordModify(String modifyPwdType) {
        // True only for the exact forced user-password type; null or any other value gives false.
        return TextUtils.equals("modify_force_user_password", modifyPwdType);
    }

    private void openBottomActivity(View view) {
        // Without a target route nothing is launched and the page stays open.
        if (TextUtils.isEmpty(mResponseResultBean.getBottomBtnActivityUrl())) {
            AppLogger.error(TAG, "activity url is empty");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_KEY", mResponseResultBean.getBottomBtnSendJson());
        // The nested bundle is derived from this page's own intent extras, or taken from
        // BundleSupplier when the intent or a mapped value is null.
        Bundle nextPageBundle = (Bundle) Optional.ofNullable(getIntent()).map(new IntentExtrasMapper())
                .map(new BundleToResultFunction())
                .orElseGet(new BundleSupplier());
        bundle.putBundle("PARAM_KEY_1", nextPageBundle);
        RouterUtils.startActivity(mResponseResultBean.getBottomBtnActivityUrl(), bundle);
        // Closes this page after starting the next one, without setting a result.
        finish();
    }

    /**
     * Reads the nested PARAM_KEY_1 bundle that openBottomActivity attaches; getResultParamBundle
     * reads the same key.
     */
    public static Bundle getNextParamBundle(Bundle bundle) {
        return bundle.getBundle("PARAM_KEY_1");
    }

    private void onSecondaryClick(View view) {
        setResultAndFinish();
    }

    public static Bundle getResultParamBundle(Bundle bundle) {
        return bundle.getBundle("PARAM_KEY_1");
    }

    private void onPrimaryClick(View view) {
        // In password mode a failed result just closes the page. Otherwise the page sends the
        // need_page_finish broadcast, which goes out for charge_one only, and then finishes with a
        // result.
        boolean isSuccess = mResponseResultBean.isSuccess();
        if (!TextUtils.isEmpty(mModifyPwdType)) {
            if (isSuccess) {
                exitAfterPasswordModify();
            } else {
                finish();
            }
        } else {
            sendPageFinishBroadcast();
            setResultAndFinish();
        }
    }

    public final void goToDomainActivity(Bundle domainBundle, AppUtils appUtils, AppActivityInfo appActivityInfo) {
        // The domain bundle travels on the activity info, and the launch happens under this page's
        // mAppId.
        appActivityInfo.setOwnBundle(domainBundle);
        appUtils.goToActivity(this, mAppId, appActivityInfo);
    }

    public final void onToolbarBackClick(View view) {
        // Does nothing outside password mode, where the toolbar wires its left title to finish
        // instead.
        boolean isSuccess = mResponseResultBean.isSuccess();
        if (!TextUtils.isEmpty(mModifyPwdType)) {
            if (isSuccess) {
                exitAfterPasswordModify();
            } else {
                finish();
            }
        }
    }

    public final void onCloseClick(View v) {
        finish();
    }

    /**
     * 倒计时文案中的秒数以错误色显示
     */
    public final void showCountdown(int seconds) {
        // The span starts at the first run of digits in the formatted text and covers as many
        // characters as seconds has digits. For a text such as "Back in 10 s", the group is "10"
        // at index 8, so the span covers indices 8 to 10.
        String oldStr = String.format(Kits.getString(R.string.uikit_return_after_seconds), seconds);
        String oldSeconds = Optional.ofNullable(RegexUtils.getContentFromGroup(oldStr, "[0-9]+", 0)).orElse("0"); // 当前的秒数
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(oldStr);
        ForegroundColorSpan foregroundColorSpan = createErrorColorSpan();
        spannableStringBuilder.setSpan(foregroundColorSpan, oldStr.indexOf(oldSeconds),
                oldStr.indexOf(oldSeconds) + String.valueOf(seconds).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDataBinding.contentView.setText(spannableStringBuilder);
        // Reaching zero ends the page the same way as the secondary button.
        if (seconds == 0) {
            setResultAndFinish();
        }
    }

    public final ForegroundColorSpan createErrorColorSpan() {
        // The colour is resolved from the themeColorError attribute, so it follows the active
        // theme.
        return new ForegroundColorSpan(
                Kits.getAttarColor(this, R.attr.themeColorError));
    }

    private void onCountdownUpdate(Integer seconds) {
        // Null updates from the observed seconds are ignored.
        if (seconds == null) {
            return;
        }
        showCountdown(seconds);
    }

    public final void sendPageFinishBroadcast() {
        // Only the charge_one app gets the local need_page_finish broadcast.
        if (!"charge_one".equals(mAppId)) {
            return;
        }
        Intent intent = new Intent("need_page_finish");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * 设置返回结果并关闭Activity
     */
    public final void setResultAndFinish() {
        // Returns RESULT_OK with this page's own incoming intent as the result data.
        setResult(RESULT_OK, getIntent());

        // 携带域节点信息时跳转到域主页面
        if ("1".equals(getIntent().getStringExtra("PARAM_KEY"))
                && getIntent().getSerializableExtra("PARAM_KEY_2") != null
                && !getIntent().getBooleanExtra("PARAM_KEY_4", false)) {
            // The domain jump needs PARAM_KEY equal to "1", a non-null PARAM_KEY_2 domain node and
            // PARAM_KEY_4 not true. If no DomainMainActivity is found for mAppId, only finish
            // runs.
            AppUtils instance = AppUtils.getInstance();
            Bundle bundle = new Bundle();
            bundle.putString("domainHelperClass", "com.velrotia.app.chargeoneom.ui.utils.ChargeOneOmDomainHelper");
            bundle.putSerializable("domain_node",
                    getIntent().getSerializableExtra("PARAM_KEY_2"));
            instance.getActivityInfo(mAppId, "DomainMainActivity")
                    .ifPresent(appActivityInfo -> goToDomainActivity(bundle, instance, appActivityInfo));
        }
        finish();
    }

    public final ResponseResultBean createResultBean(String previousPage) {
        // Only "0" maps to the add-charge-site bean; every other string, including "1", gives the
        // add-device bean.
        if ("0".equals(previousPage)) {
            return ResponseResultBean.createAddNewChargeSite();
        }
        return ResponseResultBean.createAddNewDevice();
    }

}
