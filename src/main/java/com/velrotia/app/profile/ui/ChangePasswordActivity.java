/*
 * Runs a password-change screen that validates old, new and confirm inputs against a verification
 * rule fetched through ProfileViewModel, then submits a ChangePwdBean and reacts to the server's
 * result code. onCreate resolves the profile item before the base class starts; initData reads
 * intent extras and connection state into the bean and the needOldPwd, needCheckDiff and
 * needVerifyUserPwd flags; loadData chooses a rule id. When the rule arrives, onRuleInfoChanged
 * rebinds the layout and loads user info. A submit runs validateAndSubmit, checkNewPwdMatch,
 * checkRegex and dispatchModify in that order, and the first failing check stops the chain.
 * Behaviour branches on which of three generated binding classes backs the layout.
 */
package com.velrotia.app.profile.ui;

import java.io.Serializable;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.connect.ConnectParam;
import app.connect.ServiceConnector;
import app.connect.ServiceFacade;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.ResponseResultBean;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.util.FloatingDetectUtil;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.InputLayout;

import app.profile.databinding.ActivityChangePasswordBinding;
import app.profile.databinding.ActivityChangePasswordBinding2;
import app.profile.databinding.ChangePasswordBinding;

import app.configuration.functions.SelectionMenuHelper;

import app.log.AppLogger;

import app.monitor.model.SelectionActionCallback;
import app.monitor.model.ToolbarViewModel;

import app.ui.settings.CommonSettingDialog;
import app.ui.settings.SettingCallback;

import app.userprofile.ProfileViewModel;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * 修改密码页
 */
@Router(path = "/profile/ChangePasswordActivity")
public class ChangePasswordActivity extends MVVMLoadingActivity<ProfileViewModel, ViewDataBinding> {
    /**
     * Error index constants passed as the last argument of showError; the showError in this class
     * forwards only the text, layout and field, so the index reaches overriding subclasses.
     */
    public static final int ERROR_INDEX_OLD_PWD = 0;
    public static final int ERROR_INDEX_NEW_PWD = 1;
    public static final int ERROR_INDEX_CONFIRM_PWD = 2;
    /**
     * Log tag used with every AppLogger call in this class.
     */
    public static final String TAG = "ChangePasswordActivity";
    /**
     * Request code for the success result page; on the bin4 live path, onActivityResult sets
     * RESULT_OK and finishes when this page returns.
     */
    public static final int REQUEST_CODE_MODIFY = 10002;
    /**
     * 请求码 - 跳转结果
     */
    public static final int REQUEST_CODE_RESULT_PAGE = 400;

    /**
     * 新密码输入框
     */
    public EditText newPwdEdit;

    /**
     * 旧密码输入框
     */
    public EditText oldPwdEdit;

    /**
     * 确认密码输入框
     */
    public EditText confirmPwdEdit;

    /**
     * 修改密码的类型
     */
    public String pwdType;

    /**
     * Assigned in bindDataBinding only for ActivityChangePasswordBinding2 and
     * ActivityChangePasswordBinding; with ChangePasswordBinding they stay null, and showErrorHint
     * shows a toast instead of touching them.
     */
    public InputLayout oldPwdLayout, newPwdLayout, confirmPwdLayout;

    /**
     * 规则未获取到时使用的默认最大密码长度
     */
    public static final int MAX_PWD_LENGTH_DEFAULT = 40;

    /**
     * Key looked up in profileItem's params to pick the change type for the bean.
     */
    public static final String KEY_PARAM_TYPE = "type";

    /**
     * Maps server result codes to message texts for the bin4 result page; filled once by the
     * constructor and read by getErrorHint.
     */
    public final SparseArray<String> hintTips = new SparseArray<>();
    /**
     * These key values match the literal keys used in the constructor; key 7 is MODIFY_FAIL_KEY,
     * the generic failure text.
     */
    public static final int HINT_TIP_KEY_1 = 1;
    public static final int HINT_TIP_KEY_2 = 2;
    public static final int HINT_TIP_KEY_3 = 3;
    public static final int HINT_TIP_KEY_4 = 4;
    public static final int HINT_TIP_KEY_5 = 5;
    public static final int HINT_TIP_KEY_6 = 6;
    public static final int HINT_TIP_KEY_8 = 8;
    public static final int MODIFY_FAIL_KEY = 7;
    /**
     * Read from an intent extra (default true) and forced false in the WiFi case; when false, the
     * old-password row is hidden and the old-password checks in validation are skipped.
     */
    public boolean needOldPwd;

    /**
     * 是否需要检查新旧密码的字符差异
     */
    public boolean needCheckDiff;
    /**
     * When true, dispatchModify asks for the login password in a dialog before sending the change
     * request.
     */
    public boolean needVerifyUserPwd; // 是否需要输入登录密码再验证
    /**
     * 连接设备类型是否为 24
     */
    public boolean isType24Device;

    /**
     * Created in initData. validateAndSubmit reads the passwords from this bean, not from the
     * EditTexts, and the same bean is sent to the view model.
     */
    public ChangePwdBean changePwdBean;

    /**
     * 密码校验规则
     */
    public VerificationRuleInfo ruleInfo;
    /**
     * Set in loadData from the connector's parameters, or "" when they are absent;
     * isBin4LiveProtocol compares it with "bin4" without regard to case.
     */
    public String protocol;
    /**
     * Cached by an observer on the view model's user info; the bin4 path of dispatchModify stops
     * when it is still null.
     */
    public UserInfo userInfo;
    /**
     * Assigned in onCreate before super.onCreate and falls back to a new ProfileItemBean, so later
     * code can read it once creation has started.
     */
    public ProfileItemBean profileItem;

    /**
     * Resolves the hint texts once per instance; each literal key matches a HINT_TIP constant or
     * MODIFY_FAIL_KEY.
     */
    public ChangePasswordActivity() {
        hintTips.append(1, Kits.getString(R.string.prof_pwd_hint_tip1));
        hintTips.append(2, Kits.getString(R.string.prof_pwd_hint_tip2));
        hintTips.append(3, Kits.getString(R.string.prof_pwd_hint_tip3));
        hintTips.append(4, Kits.getString(R.string.prof_pwd_hint_tip4));
        hintTips.append(5, Kits.getString(R.string.prof_pwd_hint_tip5));
        hintTips.append(6, Kits.getString(R.string.prof_pwd_hint_tip6));
        hintTips.append(7, Kits.getString(R.string.pwd_modify_fail));
        hintTips.append(8, Kits.getString(R.string.prof_pwd_hint_tip8));
    }

    @Override
    public Class<ProfileViewModel> getDefaultVMClass() {
        return ProfileViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // notifyChange pushes the title to views already bound to this toolbar model.
        ToolbarViewModel toolbarInfo = ToolbarViewModel.fromActivity(this);
        toolbarInfo.setTitle(getToolbarTitle()).notifyChange();
        return toolbarInfo.setBackgroundRes(R.drawable.shape_toolbar_bottom_radius_f4f7ff);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        changePwdBean = new ChangePwdBean();
        // A missing extra falls back to "modify_password".
        pwdType = Optional.ofNullable(getIntent().getStringExtra("MODIFY_PWD_TYPE")).orElse("modify_password");
        // The bean's type comes from profileItem's params under KEY_PARAM_TYPE, with pwdType
        // passed as the fallback argument; pwdType itself is not changed here, so the two can
        // differ, and checkInputNotEmpty tests pwdType while loadData tests the bean's type.
        changePwdBean
                .setChangePwdType(CollectionUtil.getValue(profileItem.getParams(), KEY_PARAM_TYPE, pwdType));
        // Both flags default to true, so a caller that passes no extras gets the full old-password
        // and difference checks.
        needCheckDiff = getIntent().getBooleanExtra("MODIFY_PWD_NEED_CHECK_DIFF", true);
        needOldPwd = getIntent().getBooleanExtra("MODIFY_PWD_NEED_OLD_PWD", true);
        needVerifyUserPwd = getIntent().getBooleanExtra("MODIFY_PWD_NEED_VERIFY_USER_PWD", false);
        // An empty or missing name leaves the bean's user name unset; updateUserName may fill it
        // later from the view model.
        String userName = getIntent().getStringExtra("login_user_name");
        if (!TextUtils.isEmpty(userName)) {
            changePwdBean.setUserName(userName);
        }
        // WiFi 连接下修改 WiFi 密码时不校验旧密码，改为校验登录密码
        if ("modify_wifi_password".equalsIgnoreCase(changePwdBean.getChangePwdType())) {
            ServiceConnector connector = ServiceFacade.getConnector();
            // WiFi mode means the connector's link type equals LINK_WIFI.
            boolean isWifiMode = connector.getConnParam().getLinkType().equals(ConnectParam.LinkType.LINK_WIFI);
            String connDeviceType = connector.getSupportFeature().getConnDeviceType();
            // isType24Device is set only on this WiFi-password branch, so for every other type it
            // stays false and loadData skips the "#5" rule.
            isType24Device = !StringUtils.isEmptySting(connDeviceType) && "24".equals(connDeviceType);
            // Over WiFi with the i-power feature or a type 24 device, old-password entry and the
            // difference check are dropped, and the login password is verified instead.
            if (isWifiMode && (SupportFeature.dealCheckFeature("feature_i_power_m") || isType24Device)) {
                needCheckDiff = false;
                needOldPwd = false;
                needVerifyUserPwd = true;
            }
        }

        // Rebinds now that changePwdBean exists; initView and onRuleInfoChanged call the same
        // method, and each call rebinds the current state.
        bindDataBinding();
        // Requires a view with id pwd_old_layout in every layout variant, because the result of
        // findViewById is used directly.
        setOldPwdVisible(needOldPwd);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Connects the view model's outputs: change results go to handleModifyResult and rules go
        // to onRuleInfoChanged.
        mViewModel.getChangePwdResult().observe(this, this::handleModifyResult);
        // Two observers watch the same user info: this one copies the name into the bean, and the
        // one below caches the whole object for checkUserNameThenSubmit.
        mViewModel.getUserInfo().observe(this, this::updateUserName);
        mViewModel.getVerificationRule().observe(this, this::onRuleInfoChanged);
        mViewModel.getUserInfo().observe(this, info -> this.userInfo = info);
    }

    /**
     * The loading indicator shown here is dismissed by handleModifyResult when the view model
     * posts the result.
     */
    public final void submitPwdChange() {
        showLoading();
        mViewModel.changePassword(changePwdBean);
    }

    /**
     * 处理修改结果
     *
     * @param response 修改请求的完整响应结果
     */
    public final void handleModifyResult(BaseResponse<Integer> response) {
        // Dismisses first so that every branch below clears the spinner.
        dismissLoading();
        int resultCode = response.getCode();
        switch (resultCode) {
            case 0:
                AppLogger.info(TAG, "The pwd has been modified.");
                // Outside the bin4 live protocol, success shows the server message (or a default
                // text), returns RESULT_OK and closes the page.
                if (!isBin4LiveProtocol()) {
                    ToastUtils.show(StringUtils.isEmptySting(response.getMsg())
                            ? getString(R.string.pwd_modify_sucess)
                            : response.getMsg());
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                // On bin4, the inputs are cleared and a success result page opens under
                // REQUEST_CODE_MODIFY.
                clearInputs();
                RouterUtils.startActivityForResult(this, "/uikit/ResponseResultActivity",
                        REQUEST_CODE_MODIFY, buildResultBundle(true, ""));
                // The forced-user-password type keeps this page open so that onActivityResult can
                // set RESULT_OK and finish when the result page returns; other types finish at
                // once.
                if (!TextUtils.equals("modify_force_user_password", pwdType)) {
                    finish();
                }
                break;
            // Code -30 shows a one-button dialog carrying the server message; confirming calls
            // checkAppInMixedScenesOrNavToLoginHistory.
            case -30:
                AppLogger.warn(TAG, "Modify pwd failed, force to log out.");
                boolean isThemeUx2 = isThemeUx2();
                // The UX2 theme uses a bottom builder and buildMsgDialog; other themes use the
                // plain builder and build.
                CommonDialog2.Builder builder = isThemeUx2 ? new CommonDialog2.BottomBuilder() : new CommonDialog2.Builder();
                builder.setMessage(response.getMsg())
                        .setLeftButtonHidden(true)
                        .setConfirmListener(() -> checkAppInMixedScenesOrNavToLoginHistory(this));
                CommonDialog2 commDialog = isThemeUx2 ? builder.buildMsgDialog() : builder.build();
                showDialogFragment(commDialog, "show_forced_out");
                break;
            default:
                AppLogger.warn(TAG, "Modify pwd failed, result code:", resultCode);
                // Any other code, including -100, goes to handleModifyFailure.
                handleModifyFailure(resultCode, response);
                break;
        }
    }

    /**
     * 处理修改失败
     *
     * @param resultCode 错误码
     * @param response   请求修改密码的响应结果
     */
    public void handleModifyFailure(int resultCode, BaseResponse<Integer> response) {
        // Code -100 shows nothing and only sets RESULT_CANCELED. Other codes either open the bin4
        // result page or show a toast.
        if (resultCode != -100) {
            if (isBin4LiveProtocol()) {
                clearInputs();
                // On bin4 the failure page text comes from getErrorHint; for example, code 3 shows
                // prof_pwd_hint_tip3. This branch returns before setResult(RESULT_CANCELED) runs.
                RouterUtils.startActivityForResult(this, "/uikit/ResponseResultActivity", REQUEST_CODE_RESULT_PAGE,
                        buildResultBundle(false, getErrorHint(resultCode)));
                return;
            }
            // Outside bin4 the server message is shown, or pwd_modify_fail when that message is
            // empty.
            ToastUtils.show(StringUtils.isEmptySting(response.getMsg())
                    ? getString(R.string.pwd_modify_fail)
                    : response.getMsg());
        }
        setResult(RESULT_CANCELED);
    }

    /**
     * 构建结果页面数据
     *
     * @param isSuccess 是否成功
     * @param errorMsg  错误信息
     */
    private Bundle buildResultBundle(boolean isSuccess, String errorMsg) {
        // Builds the extras for /uikit/ResponseResultActivity: the change type, the toolbar title
        // and a ResponseResultBean stored under key_operation_success.
        Bundle bundleData = new Bundle();
        bundleData.putString("MODIFY_PWD_TYPE", pwdType);
        bundleData.putString("toolBarTitle", getProfileTitle());
        ResponseResultBean responseResultBean = new ResponseResultBean();
        responseResultBean.setSuccess(isSuccess);
        if (isSuccess) {
            // The bottom button reads "sign in now" after a success and "return now" after a
            // failure.
            responseResultBean.setBottomSucessBtnText(getString(R.string.uikit_sign_in_now));
        } else {
            responseResultBean.setBottomSucessBtnText(getString(R.string.uikit_return_now));
        }
        // A success shows a fixed success text; a failure shows the caller's errorMsg.
        responseResultBean.setTips(isSuccess ? getString(R.string.uikit_secret_manage_modify_success) : errorMsg);
        // Only the bottom finish button is shown, and the page does not close by itself.
        responseResultBean.setShowBottomFinish(true);
        responseResultBean.setAutoReturn(false);
        responseResultBean.setShowCenterFinishBtn(false);
        responseResultBean.setShowBottomBlueBtn(false);
        bundleData.putSerializable("key_operation_success", responseResultBean);
        return bundleData;
    }

    /**
     * 底层协议是否是bin4
     */
    private boolean isBin4LiveProtocol() {
        // True only when the connection protocol is bin4 and ServiceFacade reports a live_c
        // connection; both conditions must hold.
        return "bin4".equalsIgnoreCase(protocol)
            && ServiceFacade.isConnectType("live_c");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // An extra that parseProfileItemCompat cannot turn into a ProfileItemBean yields an empty
        // bean, so profileItem is never null afterwards.
        profileItem = Optional.ofNullable(getIntent().getSerializableExtra("profile"))
                .flatMap(ChangePasswordActivity::parseProfileItemCompat)
                .orElse(new ProfileItemBean());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bin4 live flow reacts to returning pages.
        if (!isBin4LiveProtocol()) {
            return;
        }
        // A return from the failure page (REQUEST_CODE_RESULT_PAGE) leaves this page open so the
        // user can retry.
        if (requestCode == REQUEST_CODE_MODIFY) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void initView() {
        newPwdEdit = findViewById(R.id.et_new_pwd);
        oldPwdEdit = findViewById(R.id.et_old_pwd);
        confirmPwdEdit = findViewById(R.id.et_confirm_pwd);
        // The old and new fields get their selection menu disabled, while the confirm field gets a
        // SelectionActionCallback.
        SelectionMenuHelper.disableSelectionMenu(newPwdEdit);
        SelectionMenuHelper.disableSelectionMenu(oldPwdEdit);
        confirmPwdEdit.setCustomSelectionActionModeCallback(new SelectionActionCallback());
        // Rebinds after the EditText fields are looked up.
        bindDataBinding();
        FloatingDetectUtil.setupFloatingDetectDefault(newPwdEdit);
        FloatingDetectUtil.setupFloatingDetectDefault(oldPwdEdit);
        FloatingDetectUtil.setupFloatingDetectDefault(confirmPwdEdit);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while passwords
        // are on screen.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focuses the old-password field on every resume, even when its row is hidden.
        focusOldPwdInput();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        // Only the ChangePasswordBinding layout has eye icons and a cancel button, and its
        // watchers receive the icon so they can show it only while the field has text.
        if (mDataBinding instanceof ChangePasswordBinding) {
            // 获取老密码输入框后的按钮
            ImageView oldPwdView = findViewById(R.id.iv_old_pwd_state);
            oldPwdView.setOnClickListener(view -> onOldPwdEyeClick(oldPwdView, view));
            // 获取新密码输入框后的按钮
            ImageView newPwdView = findViewById(R.id.iv_new_pwd_state);
            newPwdView.setOnClickListener(view -> onNewPwdEyeClick(newPwdView, view));
            // 获取确认密码输入框后的按钮
            ImageView confirmPwdView = findViewById(R.id.iv_confirm_pwd_state);
            confirmPwdView.setOnClickListener(view -> onConfirmPwdEyeClick(confirmPwdView, view));
            // 取消按钮
            Optional.ofNullable(findViewById(R.id.btn_cancel))
                .ifPresent(this::bindCancelButton);
            // 老密码修改监听
            oldPwdEdit.addTextChangedListener(new PasswordTextWatcher(oldPwdView));
            // 新密码修改监听
            newPwdEdit.addTextChangedListener(new PasswordTextWatcher(newPwdView));
            // 确认密码修改监听
            confirmPwdEdit.addTextChangedListener(new PasswordTextWatcher(confirmPwdView));
        } else if (mDataBinding instanceof ActivityChangePasswordBinding2
            || mDataBinding instanceof ActivityChangePasswordBinding) {
            // 老密码修改监听
            oldPwdEdit.addTextChangedListener(new PasswordTextWatcher());
            // 新密码修改监听
            newPwdEdit.addTextChangedListener(new PasswordTextWatcher());
            // 确认密码修改监听
            confirmPwdEdit.addTextChangedListener(new PasswordTextWatcher());
        } else {
            // Other binding types get no listeners at all.
            AppLogger.info(TAG, "registerListener mDataBinding instanceof otherBinding");
        }
    }

    /**
     * Hook that bindDataBinding calls for binding types it does not recognise; it does nothing
     * here.
     */
    public void onBindExtraData(@NonNull ChangePwdBean changePwdBean, String tip) {
        // override me for nothing special
    }

    /**
     * 获取密码框输入状态并判断按钮状态
     */
    public class PasswordTextWatcher extends DefaultTextWatcher {
        /**
         * Null when the watcher is built with the no-argument constructor, which skips the
         * visibility update.
         */
        public ImageView imageView;

        public PasswordTextWatcher() {
            super();
        }

        /**
         * PasswordTextWatcher
         *
         * @param imageView 明文切换按钮
         */
        public PasswordTextWatcher(ImageView imageView) {
            super();
            this.imageView = imageView;
        }

        public ImageView getImageView() {
            return imageView;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // With ActivityChangePasswordBinding2, the watcher enables submitButton only when the
            // required fields are non-blank, then returns before the icon logic.
            if (mDataBinding instanceof ActivityChangePasswordBinding2) {
                boolean canSubmit = checkInputNotEmpty();
                ((ActivityChangePasswordBinding2) mDataBinding).submitButton.setEnabled(canSubmit);
                return;
            } else if (mDataBinding instanceof ActivityChangePasswordBinding) {
                ((ActivityChangePasswordBinding) mDataBinding).firstButton.setEnabled(checkInputNotEmpty());
            }

            // 有输入时才显示明文切换按钮
            if (imageView != null) {
                // The eye icon is hidden while the field is empty and shown as soon as it has
                // text.
                imageView.setVisibility(Kits.isEmptySting(editable.toString()) ? View.GONE : View.VISIBLE);
            }
        }
    }

    public final void onOldPwdEyeClick(ImageView oldPwdView, View view) {
        // Toggles plain-text display of the old-password field and updates its icon.
        togglePasswordVisibility(oldPwdEdit, oldPwdView);
    }

    public final void onNewPwdEyeClick(ImageView newPwdView, View view) {
        togglePasswordVisibility(newPwdEdit, newPwdView);
    }

    public final void onConfirmPwdEyeClick(ImageView confirmPwdView, View view) {
        togglePasswordVisibility(confirmPwdEdit, confirmPwdView);
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * 点击取消关闭本页、不处理任务
     */
    public void closePage() {
        finish();
    }

    /**
     * 切换密码可视化状态
     *
     * @param editText 密码输入框
     * @param imageView 按钮
     */
    private void togglePasswordVisibility(EditText editText, ImageView imageView) {
        // The tag records the state: "close" means the text is masked. The icon must have a tag
        // before the first click, because equals is called on it.
        if (imageView.getTag().equals("close")) {
            // 打开
            imageView.setImageResource(R.drawable.icon_eye_open);
            // HideReturnsTransformationMethod shows the characters in plain text.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imageView.setTag("open");
        } else {
            // 关闭
            imageView.setImageResource(R.drawable.skin_icon_eye_closed);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setTag("close");
        }
        // Moves the cursor to the trimmed length, so with "abc  " the cursor lands at 3, before
        // the trailing spaces.
        editText.setSelection(editText.getText().toString().trim().length());
    }

    /**
     * 验证并提交修改密码请求
     */
    public void validateAndSubmit() {
        // Checks run in order (old, new, confirm, length, then match and rule), and the first
        // failure shows an error and stops. The old-password error passes newPwdEdit, so that
        // error clears the new-password field.
        clearErrorState();
        // 检查老密码
        if (needOldPwd && TextUtils.isEmpty(changePwdBean.getOldPwd())) {
            showError(getString(R.string.old_pwd_not_null), oldPwdLayout, newPwdEdit, ERROR_INDEX_OLD_PWD);
            return;
        }
        // 检查新密码
        if (TextUtils.isEmpty(changePwdBean.getNewPwd())) {
            showError(getString(R.string.new_pwd_not_null), newPwdLayout, confirmPwdEdit, ERROR_INDEX_NEW_PWD);
            return;
        }
        // 检查确认密码
        if (TextUtils.isEmpty(changePwdBean.getConfirmPwd())) {
            showError(getString(R.string.confim_pwd_not_null), confirmPwdLayout, confirmPwdEdit, ERROR_INDEX_CONFIRM_PWD);
            return;
        }
        // 检查密码长度
        if (isLegalPwdLength(changePwdBean.getNewPwd())) {
            showError(getString(R.string.uikit_pwd_x_to_x_length, ruleInfo.getMinLen(), ruleInfo.getMaxLen()), newPwdLayout, confirmPwdEdit, ERROR_INDEX_NEW_PWD);
            return;
        }
        // 检查密码是否匹配
        checkNewPwdMatch();
    }

    /**
     * 校验两次输入是否一致、新旧密码差异，再按规则校验新密码
     */
    public final void checkNewPwdMatch() {
        // 验证密码是否一致
        if (!changePwdBean.getNewPwd().equals(changePwdBean.getConfirmPwd())) {
            // A new and confirm pair that differ fails first, for example "abc123" and "abc124".
            showError(getString(R.string.two_pwd_diff), confirmPwdLayout, confirmPwdEdit, ERROR_INDEX_CONFIRM_PWD);
            return;
        }
        // Both old-password comparisons run only when old-password entry is required.
        if (needOldPwd) {
            // 新旧密码不能相同
            if (changePwdBean.getOldPwd().equals(changePwdBean.getNewPwd())) {
                showError(getString(R.string.new_old_pwd_same), newPwdLayout, confirmPwdEdit, ERROR_INDEX_CONFIRM_PWD);
                return;
            }
            // 验证新老密码的字符差异
            if (needCheckDiff && !StringUtils.strIsDiff(changePwdBean.getOldPwd(), changePwdBean.getNewPwd())) {
                showError(getString(R.string.two_char_diff), newPwdLayout, confirmPwdEdit, ERROR_INDEX_CONFIRM_PWD);
                return;
            }
        }
        // 密码规则检查
        if (ruleInfo == null) {
            AppLogger.error(TAG, "checkNewPwdMatch mRuleInfo is null");
            showError(getString(R.string.uikit_no_rules), newPwdLayout, confirmPwdEdit, ERROR_INDEX_CONFIRM_PWD);
            return;
        }
        checkRegex(ruleInfo.getRegExp(), changePwdBean.getNewPwd());
    }

    /**
     * 最后一步：使用正则表达式验证密码是否合法
     *
     * @param pwdRegex 规则表达式
     * @param newPwd 新密码
     */
    public void checkRegex(String pwdRegex, String newPwd) {
        // A match moves on to dispatchModify. Otherwise the UX2 theme always shows the generic
        // no-rules text, and other themes show the rule's description, or the generic text when
        // that description is null.
        if (RegexUtils.regexMatch(pwdRegex, newPwd)) {
            dispatchModify(newPwd);
        } else {
            String tips = isThemeUx2() ? getString(R.string.uikit_no_rules) :
                    StringUtils.isNullSting(ruleInfo.getRuleDescription()) ?
                            getString(R.string.uikit_no_rules) : ruleInfo.getRuleDescription();
            showError(tips, newPwdLayout, confirmPwdEdit, ERROR_INDEX_CONFIRM_PWD);
        }
    }

    private void clearErrorState() {
        // Only these two layouts have InputLayout rows whose error state needs resetting.
        if (mDataBinding instanceof ActivityChangePasswordBinding2
                || mDataBinding instanceof ActivityChangePasswordBinding) {
            oldPwdLayout.setErrorEnabled(false);
            newPwdLayout.setErrorEnabled(false);
            confirmPwdLayout.setErrorEnabled(false);
        }
    }

    /**
     * 检查密码长度，长度不在规则范围内时返回 true
     *
     * @param newPwd 新密码
     * @return 长度是否超出规则范围
     */
    public final boolean isLegalPwdLength(String newPwd) {
        // Returning false when there is no rule lets the length check pass, so checkNewPwdMatch
        // reports the missing rule.
        if (ruleInfo == null) {
            AppLogger.error(TAG, "isLegalPswLength mRuleInfo is null");
            return false;
        }
        // Length is measured after trimming, and null counts as 0; for example, "  abcdefgh "
        // gives 8.
        Integer inputLen = Optional.ofNullable(newPwd)
                .map(String::trim)
                .map(String::length)
                .orElse(0);
        if (inputLen < ruleInfo.getMinLen() || inputLen > ruleInfo.getMaxLen()) {
            return true;
        }
        return false;
    }

    /**
     * 显示错误提示
     *
     * @param tips 弹出的消息
     */
    public void showError(String tips, InputLayout layout, EditText edit, int index) {
        // Forwards everything except the index, which stays available to subclasses that override
        // this method.
        showErrorHint(tips, layout, edit);
    }

    public final void showErrorHint(String tips, InputLayout layout, EditText edit) {
        // The ChangePasswordBinding layout has no InputLayout rows, so the error is shown as a
        // toast only.
        if (mDataBinding instanceof ChangePasswordBinding) {
            ToastUtils.show(tips);
        } else if (layout != null && edit != null) {
            // With a layout and a field, the error is set on the layout, the field is emptied, and
            // then the onErrorShown hook runs.
            showErrorAndClear(tips, layout, edit);
            onErrorShown(tips);
        } else {
            onErrorShown(tips);
        }
    }

    public void onErrorShown(String tips) {
        // override me for nothing special
    }

    public void showErrorAndClear(String tips, @NonNull InputLayout layout,
                                     @NonNull EditText edit) {
        // Empties the passed field, which for most checks is the confirm field, not the field that
        // holds the faulty value.
        layout.setError(tips);
        edit.setText("");
    }

    public void clearInputs() {
        newPwdEdit.setText("");
        oldPwdEdit.setText("");
        confirmPwdEdit.setText("");
    }

    /**
     * Overwrites pwdType with the params type only when profileItem, its params and the type value
     * are all present; otherwise pwdType is left as it was.
     */
    public void parseTypeParam() {
        if (profileItem == null) {
            return;
        }
        Map<String, String> params = profileItem.getParams();
        if (params == null) {
            return;
        }
        String type = params.get(KEY_PARAM_TYPE);
        if (type == null) {
            return;
        }
        pwdType = type;
    }

    public ChangePwdBean getChangePwdBean() {
        return changePwdBean;
    }

    public void focusOldPwdInput() {
        // Makes the old-password field focusable, requests focus, then allows focus from touch.
        oldPwdEdit.setFocusable(true);
        oldPwdEdit.requestFocus();
        oldPwdEdit.setFocusableInTouchMode(true);
    }

    public String getToolbarTitle() {
        // An empty or null profile title falls back to uikit_password_modification.
        if (profileItem == null) {
            return "";
        }
        String title = profileItem.getTitle();
        if (StringUtils.isNullSting(title)) {
            title = getString(R.string.uikit_password_modification);
        }
        return title;
    }


    public void setOldPwdVisible(boolean isVisible) {
        findViewById(R.id.pwd_old_layout).setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getProfileTitle() {
        // Reads the title field directly and falls back to uikit_account_pass, a different default
        // from getToolbarTitle.
        String title = profileItem.title;
        if (TextUtils.isEmpty(title)) {
            AppLogger.error(TAG, "getProfileTitle title is null");
            title = getString(R.string.uikit_account_pass);
        }
        return title;
    }

    public final String getErrorHint(int resultCode) {
        AppLogger.info(TAG, "handleErrorHint resultCode : " + resultCode);
        // Codes 1 to 8 have entries; an empty entry falls back to the MODIFY_FAIL_KEY text.
        String errorMsg = hintTips.get(resultCode);
        if (Kits.isEmptySting(errorMsg)) {
            return hintTips.get(MODIFY_FAIL_KEY);
        }
        return errorMsg;
    }

    public final void updateUserName(UserInfo userInfo) {
        // A null user or an empty name leaves the bean's name as it was.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserName())) {
            changePwdBean.setUserName(userInfo.getUserName());
        }
    }

    private boolean checkInputNotEmpty() {
        // The WiFi-password type, checked against pwdType, requires only the new and confirm
        // fields; every other type also requires the old field. Each field is trimmed first, so
        // spaces alone count as empty.
        if ("modify_wifi_password".equals(pwdType)) {
            return Kits.multiAndLogical(!TextUtils.isEmpty(newPwdEdit.getText().toString().trim()),
                    !TextUtils.isEmpty(confirmPwdEdit.getText().toString().trim()));
        }
        return Kits.multiAndLogical(!TextUtils.isEmpty(newPwdEdit.getText().toString().trim()),
                !TextUtils.isEmpty(oldPwdEdit.getText().toString().trim()),
                !TextUtils.isEmpty(confirmPwdEdit.getText().toString().trim()));
    }

    @Override
    public void loadData() {
        // Set before the checks below, because isBin4LiveProtocol reads protocol.
        protocol = Optional.ofNullable(ServiceFacade.getConnector())
                .map(ServiceConnector::getConnParam)
                .map(ConnectParam::getProtocol)
                .orElse("");
        AppLogger.info(TAG, "initData protocol is " + protocol);
        // Rule ids are tried in priority order: a type 24 device, then the WiFi-password bean
        // type, then the pvpu feature, then bin4 live, and finally the default "65535#1".
        if (isType24Device) {
            mViewModel.requestVerificationRule("65535#5");
            return;
        }
        if (Objects.equals(changePwdBean.getChangePwdType(), "modify_wifi_password")) {
            mViewModel.requestVerificationRule("65535#2");
            return;
        }
        String checkRegexpInfoName = SupportFeature.dealCheckFeature("feature_ms_protocol_pvpu_type")
                ? "65535#4"
                : isBin4LiveProtocol()
                ? "65535#6"
                : "65535#1";
        requestCheckItems(checkRegexpInfoName);
    }

    /**
     * Single point where the chosen rule id reaches the view model; subclasses can override it.
     */
    public void requestCheckItems(String checkRegexpInfoName) {
        mViewModel.requestVerificationRule(checkRegexpInfoName);
    }

    /**
     * When a rule arrives, the layout is rebound with its tip and maximum length, and a user info
     * load is then started, which fills userInfo through the observer.
     */
    public void onRuleInfoChanged(VerificationRuleInfo info) {
        this.ruleInfo = info;
        bindDataBinding();
        mViewModel.loadUserInfo();
    }

    /**
     * 为取消按钮绑定关闭页面的点击事件
     */
    public final void bindCancelButton(Object button) {
        ((View) button).setOnClickListener(this::onCancelClick);
    }

    public void dispatchModify(String newPwd) {
        // Login-password verification takes priority over both protocol paths.
        if (needVerifyUserPwd) {
            showLoginPwdDialog();
            return;
        }
        // Outside bin4 live, the change is sent directly.
        if (!isBin4LiveProtocol()) {
            showLoading();
            mViewModel.changePassword(changePwdBean);
            return;
        }
        // On bin4, a refresh is requested, but the check below uses whatever userInfo is cached
        // right now; if it is still null, only a log entry is written and nothing is submitted.
        mViewModel.loadUserInfo();
        if (userInfo == null) {
            AppLogger.error(TAG, "checkRules mUserInfo is null");
            return;
        }
        checkUserNameThenSubmit(newPwd);
    }

    public final void showLoginPwdDialog() {
        // An editable dialog in which the user enters the login password that goes into the bean.
        final CommonSettingDialog loginPwdDialog = CommonSettingDialog.createEditData()
                .setValue(getString(R.string.prof_please_input_login_pwd))
                .setEnabled(true)
                .setTitle(BaseApp.getContext().getString(R.string.confirm))
                .build();
        loginPwdDialog.setCallback(new SettingCallback() {
            @Override
            public void onSettingChanged(String newPwd) {
                // An empty entry shows a toast and sends nothing.
                if (StringUtils.isEmptySting(newPwd)) {
                    ToastUtils.show(getString(R.string.prof_please_input_login_pwd));
                    return;
                }
                changePwdBean.setLoginPwd(newPwd);
                // With the i-power feature on a WiFi-password change, a warning dialog appears
                // first, and its continue button triggers the submission.
                if (SupportFeature.dealCheckFeature("feature_i_power_m")
                        && "modify_wifi_password".equalsIgnoreCase(changePwdBean.getChangePwdType())) {
                    boolean isThemeUx2 = isThemeUx2();
                    CommonDialog2.Builder builder = isThemeUx2 ? new CommonDialog2.BottomBuilder() : new CommonDialog2.Builder();
                    builder.setMessage(Kits.getString("i18n_fi_sun_wlan_change_tip"))
                            .setRightButtonText(Kits.getString(R.string.login_continue))
                            .setDismissOnConfirm(true)
                            .setConfirmListener(this::retryPasswordModify);
                    CommonDialog2 confirmDialog = isThemeUx2 ? builder.buildMsgDialog() : builder.build();
                    showDialogFragment(confirmDialog, "Pwd_dialog");
                    return;
                }
                showLoading();
                mViewModel.changePassword(changePwdBean);
            }

            private void retryPasswordModify() {
                showLoading();
                mViewModel.changePassword(changePwdBean);
            }
        });
        showDialogFragment(loginPwdDialog, "show_input_login_pwd");
    }

    public final void bindDataBinding() {
        // The tip is the rule's description, or "" while no rule has arrived.
        String tip = Optional.ofNullable(ruleInfo)
                .map(VerificationRuleInfo::getRuleDescription)
                .orElse("");
        final ViewDataBinding dataBinding = mDataBinding;
        if (dataBinding instanceof ChangePasswordBinding) {
            ChangePasswordBinding binding = (ChangePasswordBinding) dataBinding;
            binding.setActivity(this);
            // changePwdBean is null until initData runs, so the bean is bound only once it exists;
            // later calls bind it.
            if (changePwdBean != null) {
                binding.setChangePwdBean(changePwdBean);
            }
            binding.setPassword(tip);
            bindOldPwdExtras(tip);
        } else if (dataBinding instanceof ActivityChangePasswordBinding2) {
            ActivityChangePasswordBinding2 binding = (ActivityChangePasswordBinding2) dataBinding;
            // These two layouts get their InputLayout rows here, which clearErrorState and
            // showErrorHint rely on.
            oldPwdLayout = findViewById(R.id.pwd_old_layout);
            newPwdLayout = findViewById(R.id.pwd_new_layout);
            confirmPwdLayout = findViewById(R.id.pwd_confirm_layout);
            binding.setActivity(this);
            if (changePwdBean != null) {
                binding.setPwdBean(changePwdBean);
            }
            bindOldPwdExtras(binding, tip);
            // The maximum input length is the rule's maximum, or MAX_PWD_LENGTH_DEFAULT (40)
            // before a rule is loaded.
            final Integer maxLength = Optional.ofNullable(ruleInfo)
                    .map(VerificationRuleInfo::getMaxLen)
                    .orElse(MAX_PWD_LENGTH_DEFAULT);
            binding.setMaxLength(maxLength);
        } else if (dataBinding instanceof ActivityChangePasswordBinding) {
            ActivityChangePasswordBinding binding = (ActivityChangePasswordBinding) dataBinding;
            oldPwdLayout = findViewById(R.id.pwd_old_layout);
            newPwdLayout = findViewById(R.id.pwd_new_layout);
            confirmPwdLayout = findViewById(R.id.pwd_confirm_layout);
            binding.setActivity(this);
            if (changePwdBean != null) {
                binding.setChangePwdBean(changePwdBean);
            }
            binding.setTip(tip);
            final Integer maxLength = Optional.ofNullable(ruleInfo)
                    .map(VerificationRuleInfo::getMaxLen)
                    .orElse(MAX_PWD_LENGTH_DEFAULT);
            // In this layout the maximum length is passed through setMode.
            binding.setMode(maxLength);
        } else {
            if (changePwdBean != null) {
                // Unrecognised binding types are handed to the onBindExtraData hook.
                onBindExtraData(changePwdBean, tip);
            }
        }
    }

    /**
     * Hook for ChangePasswordBinding layouts, called after the tip is set; it does nothing here.
     */
    public void bindOldPwdExtras(String tip) {
        // 默认无额外操作，子类可覆写
    }

    public void bindOldPwdExtras(
            @NonNull ActivityChangePasswordBinding2 binding, String tip
    ) {
        // Sets the rule tip text on ActivityChangePasswordBinding2 layouts; subclasses may
        // override it.
        binding.setTipText(tip);
    }

    public final void navigateToLoginHistory() {
        BaseActivity.checkAppInMixedScenesOrNavToLoginHistory(this);
    }

    /**
     * 校验新密码不能与用户名或其倒序相同，通过后提交修改
     *
     * @param newPwd 新密码信息
     */
    public final void checkUserNameThenSubmit(String newPwd) {
        // 验证新密码是否与用户名或其倒序相同
        StringBuilder userPwdBuilder = new StringBuilder(newPwd);
        // Rejects a new password equal to the user name or to its reverse: with user name "alice",
        // both "alice" and "ecila" are refused.
        String userName = userInfo.getUserName();
        boolean isSameUserName = TextUtils.equals(userName, newPwd);
        boolean isSameReverseUserName = TextUtils.equals(userName, userPwdBuilder.reverse().toString());
        if (isSameUserName || isSameReverseUserName) {
            // ruleInfo is non-null here because checkNewPwdMatch already required it before this
            // point.
            String tips = isThemeUx2() ? getString(R.string.uikit_no_rules) : ruleInfo.getRuleDescription();
            showError(tips, newPwdLayout, confirmPwdEdit, ERROR_INDEX_CONFIRM_PWD);
            return;
        }
        if (SupportFeature.dealCheckFeature("feature_i_power_m")) {
            // 开启 i-power 特性时先弹窗确认，点击继续后再提交
            boolean isThemeUx2 = isThemeUx2();
            CommonDialog2.Builder builder = isThemeUx2 ? new CommonDialog2.BottomBuilder() : new CommonDialog2.Builder();
            builder.setMessage(Kits.getString("i18n_fi_sun_wlan_change_tip"))
                    .setRightButtonText(Kits.getString(R.string.login_continue))
                    .setDismissOnConfirm(true)
                    .setConfirmListener(this::submitPwdChange);
            CommonDialog2 confirmDialog = isThemeUx2 ? builder.buildMsgDialog() : builder.build();
            showDialogFragment(confirmDialog, "Pwd_dialog");
            return;
        }
        // Without the i-power feature, the change is submitted at once.
        submitPwdChange();
    }

    public static Optional<ProfileItemBean> parseProfileItemCompat(Serializable item) {
        // Lets the profile extra be read from any Serializable, producing an Optional that
        // onCreate falls back from.
        return ClassCastUtils.cast(item, ProfileItemBean.class);
    }
}
