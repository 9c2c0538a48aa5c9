/*
 * Drives the login screen: launch extras configure the toolbar, header, input fields and right-top
 * menu, and a login click validates the inputs, asks for location permission on Android Q and
 * later, then sends a UserParam to LoginViewModel. Answers arrive through LiveData observers
 * registered in initObserver, where onLoginResponse sends success to onLoginSuccess and error
 * codes to handleLoginFailed. onLoginSuccess picks a post-login path by app id, feature or device
 * type, several of which finish in navigateAfterLogin. hasDropDownList and toolBarInfo are set by
 * getToolBarInfo and read by initData, the stubs and updateRightMenu, so it has to run first.
 */
package com.velrotia.app.login.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.login.adapters.ConfigVerifyMapper;
import app.login.adapters.ExtraCheckViewModel;
import app.login.adapters.FunNameResFunction;
import app.login.adapters.IntentLoginFunction;
import app.login.adapters.LoginIntentMapper;
import app.login.adapters.LoginViewModel;
import app.login.adapters.ServiceLoginFunction;
import app.login.adapters.SignalLoginFunction;
import app.login.adapters.TwoFactorAuthInfoFunction;
import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.common.viewmodel.ConnectViewModel;
import app.login.databinding.ActivityLoginBinding;
import app.login.databinding.AppIconNameVerticalBinding;
import app.timepicker.PermissionReasonDialog;
import app.equip.protocol.EquipInfo;
import socket.HeartbeatChecker;
import app.login.helper.LoginHistoryUtils;
import pelviren.PelviRen;
import app.log.AppLogger;
import app.platform.monitor.MessageHolder;
import app.metadata.MetaDataPackageDownloadViewModel;
import app.bin.ProvisionStoreImpl;
import app.iot.signal.ReconnectManager;
import app.siteconfig.support.ConfigItemValueFunction;
import app.startup.ConnDeviceTypeMapper;
import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;
import app.startup.OptionalBundleUtil;
import app.startup.StringAppender;
import app.startup.SupportFeatureMapper;
import app.upgrade.UpgradeProvider;
import app.usermanager.api.UserApi;
import app.monitor.model.BottomListDialog;
import app.monitor.model.DebouncedClickListener;
import app.monitor.model.LoadingDialogFragment;
import app.monitor.model.SingleChoicePopup;
import app.monitor.model.ToolbarViewModel;
import app.network.WifiLinkUtils;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.bean.FunInfo;
import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.netconfig.ResponseCodeAppender;
import com.velrotia.app.login.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.login.ui.CertRelatedActivity;
import com.velrotia.app.login.ui.activity.ForceUpdateDefaultPassActivity;
import com.velrotia.app.login.ui.view.InputSelectView;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.util.FloatingDetectUtil;
import com.velrotia.app.uikit.util.PermissionTipsUtil;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.huawei.digitalpower.comp.cert.CertManager;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;
import com.huawei.digitalpower.comp.cert.bean.CertStyle;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Reachable under the route "/login/loginActivity". Public non-final methods such as
 * isBindingReady, onPrepareLogin, onLoginExtra, isAutoLoginEnabled and the open* methods act as
 * hooks, while the final methods hold the shared flow.
 */
@Router(path = "/login/loginActivity")
public class LoginActivity extends CertRelatedActivity<LoginViewModel, ActivityLoginBinding>
        implements PermissionHelper.PermissionRequestCallback {
    public static final String TAG = "LoginActivity";

    /**
     * Extras key holding a JSON array of FunInfo. A non-empty list switches the page into
     * drop-down user selection with a plain password line.
     */
    public static final String DROP_DOWN_LIST_KEY = "dropDownList";

    /**
     * Fun IDs looked up in menuActions when a chosen menu entry has no app activity that can be
     * opened.
     */
    public static final String FAG_FUN_ID = "fag";

    public static final String CER_MANAGE_FUN_ID = "cerManage";

    public static final String CER_CHANGE_FUN_ID = "cerChange";

    public static final String UPGRADE_PACKAGE_FUN_ID = "upgradePackage";

    /**
     * 登录界面右上角默认菜单
     */
    public static final String DEFAULT_MENU_FILE = "login_default_menu.json";

    /**
     * Upper size bound for a chosen certificate, 1024 * 1024 = 1,048,576 bytes; a 2 MB .cer file
     * fails the check in handleCertFile and only gets the invalid_cer toast.
     */
    public static final int MAX_CER_FILE_SIZE = 1024 * 1024;

    /**
     * 证书后缀类型
     */
    public static final String CER_SUFFIX = ".cer";

    /**
     * 请求选择证书
     */
    public static final int REQUEST_SELECT_CER = 10001;

    /**
     * 强制修改密码
     */
    public static final int REQUEST_MODIFY_PWD = 10002;

    /**
     * 双因素认证
     */
    public static final int REQUEST_MODIFY_DEVICE_SECRET = 10003;

    /**
     * 无错误码
     */
    public static final int NO_ERROR_CODE = 0;

    /**
     * 定位权限请求
     */
    public static final int REQUEST_PERMISSION_LOCATION = 20001;

    /**
     * Role values written under the "/app/mainActivity" extra by navigateAfterLogin; CHARGE_PILE
     * is also compared against mAppId and the connect type throughout the class.
     */
    public static final String CHARGE_PILE_OWNER = "charge_pile_owner";

    public static final String CHARGE_PILE = "charge_pile";

    /**
     * Default account name, compared ignoring case, so "user" or "USER" also select the owner role
     * in navigateAfterLogin; it is also preset in the user field for the energyCloud flavor.
     */
    public static final String USER_NAME_DEFAULT = "User";

    /**
     * Preferences key for the last successful user name, written in onLoginSuccess; for net_eco a
     * non-empty stored value makes logoImage visible in initData.
     */
    public static final String DC_USER_NAME_KEY = "dc_user_name";

    /**
     * Fallback actions keyed by FunInfo funId and filled in the constructor. Each receives the
     * entry's args map, and none of the four registered actions reads it.
     */
    public final Map<String, Consumer<Map<String, Object>>> menuActions = new HashMap<>();

    public String flavorsName;

    public PermissionHelper permissionHelper;

    /**
     * Read from the "from_creation_guide" extra in buildToolBarInfo and handed to the drop-down
     * user selector in initInputViews.
     */
    public boolean fromCreationGuide;

    /**
     * Filled on first use by forbiddenScreenCapture.
     */
    public Window window;

    /**
     * Loaded from the "enterType" preference only on the charge pile path of navigateAfterLogin.
     * While it is true, each later login click also opens the router setting page before the login
     * goes on.
     */
    public boolean enterTypeFlag = false;

    public ExtraCheckViewModel openSiteViewModel;

    public MetaDataPackageDownloadViewModel downloadViewModel;

    /**
     * Activity id from the extras that startNextActivity looks up in the app's configuration.
     * observeOpenSite stores it in preferences before the open-site page, or blanks it on the
     * other path.
     */
    public String nextActivityId;

    /**
     * Activity id from the extras that handleTwoFactorAuth looks up before it falls back to the
     * built-in two-factor route.
     */
    public String twoFactoryActivityId;

    /**
     * Set in onLoginSuccess to NEW_TASK | CLEAR_TASK (0x10000000 | 0x00008000 = 0x10008000).
     * onBrandDeviceChecked reuses it later, when the brand check answers.
     */
    public int intentFlags;

    /**
     * Config-file verification result from the login, set only on the feature_i_power_m path and
     * passed on by handleUpgradeList.
     */
    public boolean configFileVerified;

    public ConnectViewModel connectViewModel;

    public ToolbarViewModel toolBarInfo;

    /**
     * Kept by onLoginSuccess so that onBrandDeviceChecked, which runs later from LiveData, can
     * still navigate with the same result.
     */
    public LoginResult loginResult;

    public TextView loginButton;

    /**
     * Serial number delivered by MessageHolder for charge pile connections. It stays empty until
     * then and is passed to saveVersionInfo after login.
     */
    public String chargePileSn = "";

    /**
     * Set only by buildToolBarInfo; it selects the drop-down layout for the header and inputs and
     * makes initData skip the right menu.
     */
    public boolean hasDropDownList = false;

    public List<FunInfo> dropDownList = new ArrayList<>();

    /**
     * Right-top menu entries. The index that BottomListDialog returns points straight into this
     * list, because getMenuNames keeps the same order.
     */
    public final List<FunInfo> rightTopMenuList = new ArrayList<>();

    /**
     * Reason dialog shown before the location request; onRequestPermissionsResult dismisses it.
     */
    public PermissionReasonDialog permissionDialog;

    /**
     * 构造函数
     */
    public LoginActivity() {
        // Registered at construction, so the map is ready before any menu click; a funId missing
        // from the map makes onFunItemSelected do nothing.
        menuActions.put(FAG_FUN_ID, fag -> openProfileDetail());
        menuActions.put(CER_MANAGE_FUN_ID, this::showCertDialog);
        menuActions.put(CER_CHANGE_FUN_ID, arg -> openCertFileManager());
        menuActions.put(UPGRADE_PACKAGE_FUN_ID, LoginActivity::openUpgradeCheckFromMap);
    }

    /**
     * Route used in place of the main page when the app id is live_c_li_battery.
     */
    public String getLiBatteryFindRoute() {
        return "/monitor/LiBatteryFindActivity";
    }

    public String getConnDeviceType() {
        // Maps the current connector to its ConnectParam and then to a config value. The result is
        // "" when no connector is set or either mapper yields null, because Optional.map turns
        // null into empty.
        return (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new ConfigItemValueFunction())
                .orElse("");
    }

    /**
     * Picks the header layout. A drop-down list gets the vertical icon-and-name layout; otherwise
     * the UX2 theme gets a live_c-specific or generic icon layout, and the older theme uses
     * getIconNameLayoutId.
     */
    public final void inflateIconStub(ViewStub viewStub) {
        AppLogger.info(TAG, "initViewStubs hasDropDownList:" + hasDropDownList);
        if (hasDropDownList) {
            setViewStubLayout(viewStub, R.layout.login_app_icon_name_vertical_layout);

        } else if (isThemeUx2()) {
            if ("live_c".equals(mAppId)) {
                setViewStubLayout(viewStub, R.layout.login_layout_app_icon_live_c);
            } else {
                setViewStubLayout(viewStub, R.layout.login_layout_app_icon_name);
            }
        } else {
            setViewStubLayout(viewStub, getIconNameLayoutId());
        }
    }

    public final void inflateLoginButtonStub(ViewStub viewStub) {
        if (isThemeUx2()) {
            setViewStubLayout(viewStub, R.layout.login_layout_login_button_v2);
        } else {
            setViewStubLayout(viewStub, R.layout.login_layout_login_button);
        }
    }

    /**
     * Looked up by id rather than through the binding, because the button lives in the layout
     * inflated from stubServerSelect.
     */
    public TextView getLoginButton() {
        return findViewById(R.id.login_btn);
    }

    public int getIconNameLayoutId() {
        return R.layout.app_icon_name_layout;
    }

    @Override
    public void onCertHandled(boolean isOverdue) {
        AppLogger.info(TAG,
                StringAppender.appendBoolean("reconnect start connect, autoLogin = ", isOverdue));
        connectViewModel.connect2();
        if (isOverdue && checkInputValid()) {
            checkLocationPermission();
        }
    }

    /**
     * Gates every use of the login-specific views (stubs, input fields, verify code row). A page
     * returning false skips all of them.
     */
    public boolean isBindingReady() {
        return true;
    }

    @Override
    public Class<LoginViewModel> getDefaultVMClass() {
        return LoginViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Without extras the plain-title toolbar is used and hasDropDownList stays false. The
        // chosen model is cached in toolBarInfo, which updateRightMenu later changes.
        toolBarInfo = Optional.ofNullable(getIntent().getExtras()).map(this::buildToolBarInfo)
                .orElse(ToolbarViewModel.fromActivity(this).setTitle(
                        Kits.getString(R.string.login_login)));
        return toolBarInfo;
    }

    /**
     * 构建ToolbarViewModel
     * @param bundle input
     * @return ToolbarViewModel 工具栏视图模型
     */
    public final ToolbarViewModel buildToolBarInfo(Bundle bundle) {
        fromCreationGuide = bundle.getBoolean("from_creation_guide", false);
        // A missing key falls back to "" before trim. jsonToList may return null, and the next
        // check treats null like an empty list.
        String dropDownListJson = bundle.getString(DROP_DOWN_LIST_KEY, "").trim();
        dropDownList = JsonUtil.jsonToList(FunInfo.class, dropDownListJson);
        // Drop-down mode and the UX2 theme both get a sequence title without a rounded bottom;
        // only the older theme keeps the plain setTitle form.
        if (dropDownList != null && dropDownList.size() > 0) {
            hasDropDownList = true;
            return ToolbarViewModel.fromActivity(this)
                    .setTitleSequence(Kits.getString(R.string.login_login))
                    .setRoundBottom(false);
        } else if (isThemeUx2()) {
            return ToolbarViewModel.fromActivity(this)
                    .setTitleSequence(Kits.getString(R.string.login_login))
                    .setRoundBottom(false);
        } else {
            return ToolbarViewModel.fromActivity(this).setTitle(
                    Kits.getString(R.string.login_login));
        }
    }

    /**
     *初始化数据
     * @param savedInstanceState input
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Missing extras become an empty Bundle, so every getString below returns its default
        // instead of failing.
        Bundle extraData = OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(bundle));
        AppLogger.info(TAG, "initData hasDropDownList:" + hasDropDownList);
        // In drop-down mode the right menu is left alone and the user field keeps whatever the
        // drop-down selector shows.
        if (!hasDropDownList) {
            initRightMenu(extraData);
            if (isBindingReady()) {
                // ups_machine and smart_li prefill a fixed account string; every other app takes
                // the "userName" extra, or "" without it.
                if ("ups_machine".equals(mAppId) || "smart_li".equals(mAppId)) {
                    mDataBinding.userSelectView.setText(getString(R.string.login_accounts_text));
                } else {
                    mDataBinding.userSelectView.setText(extraData.getString("userName", ""));
                }
            }
        }
        if (isBindingReady()) {
            AppInfo appInfo = AppUtils.getInstance().getAppById(mAppId);
            // For charge_pile the app name is blanked before binding, so the header shows no name;
            // the serial number fills it later in onCreate.
            if (appInfo != null && mAppId.equals(CHARGE_PILE)) {
                appInfo.setAppName("");
            }
            bindAppInfo(appInfo);
            if (mDataBinding.titleText != null) {
                // The title link that opens offline verification is visible only when the bound
                // app is pms_site.
                mDataBinding.titleText.setVisibility(appInfo != null && "pms_site".equals(appInfo.getAppId()) ? View.VISIBLE : View.GONE);
            }
        }
        nextActivityId = extraData.getString("nextActivityId", "");
        twoFactoryActivityId = extraData.getString("twoFactoryActivityId", "");

        // A missing connector is only logged. Later Optional chains then produce "", false or an
        // empty ConnectParam.
        if (ServiceFacade.getConnector() == null) {
            AppLogger.error(TAG, "service connector is null");
        }

        // The helper holds the activity through a WeakReference and reports back through the
        // PermissionRequestCallback methods further down.
        permissionHelper = new PermissionHelper(new WeakReference<>(this), this);
        if ("net_eco".equals(mAppId)) {
            if (!StringUtils.isNullSting(SharedPreferencesUtils.getInstances().getString(DC_USER_NAME_KEY, ""))
                    && mDataBinding.logoImage != null) {
                mDataBinding.logoImage.setVisibility(View.VISIBLE);
            }
        }

        // The energyCloud flavor overrides any user name set above with USER_NAME_DEFAULT.
        if (isBindingReady() && "energyCloud".equals(Kits.getApplicationMetaData("flavorsName"))) {
            mDataBinding.userSelectView.setText(USER_NAME_DEFAULT);
            PelviRen.getInstance().setShutdownReconnect(true);
        }
    }

    @Override
    public boolean isCurrentLoginFlag() {
        return true;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver(false));
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initObserver() {
        // Subscribes once to every view model stream, each bound to this activity's lifecycle. It
        // needs connectViewModel, openSiteViewModel and downloadViewModel already created by
        // initViewModel.
        observeLoginResponse();
        observeVerifyCode();
        mViewModel.getLoadStateLiveData().observe(this, this::onLoadStateChanged);
        mViewModel.getChangeCert().observe(this, LoginActivity::showResponseMessage);
        connectViewModel.connectResult.observe(this, LoginActivity::checkConnectResponse);
        mViewModel.getCertError().observe(this, this::onCertError);
        observeOpenSite();
        mViewModel.getUpgradeVersions().observe(this, this::handleUpgradeList);
        mViewModel.getBrandDeviceLive().observe(this, this::onBrandDeviceChecked);
        observeDownloadState();
    }

    /**
     * LOADING shows the dialog. For other states the dialog is hidden only outside
     * feature_i_power_m and charge_pile; there, later handlers such as handleUpgradeList or
     * onBrandDeviceChecked dismiss it.
     */
    public final void onLoadStateChanged(LoadState state) {
        if (state == LoadState.LOADING) {
            showLoading();
        } else {
            boolean isPile = CHARGE_PILE.equals(mAppId);
            if (!SupportFeature.dealCheckFeature("feature_i_power_m") && !isPile) {
                dismissLoading();
            }
        }
    }

    /**
     * Runs the onPrepareLogin hook before the warning, as a login response would.
     */
    public final void onCertError(CertException e) {
        onPrepareLogin();
        showCertWarnDialog(e);
    }

    public final void handleUpgradeList(List<UpgradeVersionInfo> upgradeVersionInfos) {
        // The list is copied into an ArrayList because Bundle.putParcelableArrayList only accepts
        // an ArrayList.
        ArrayList<UpgradeVersionInfo> versionInfoList = new ArrayList<>(upgradeVersionInfos);
        // isOpenSite is true only for a first-time login without the operator feature;
        // PmCheckUpdateActivity receives it together with the verification result and the
        // versions.
        boolean isOpenSite = !SupportFeature.dealCheckFeature("feature_i_power_m_operator") && mViewModel.isFirstTimeLoginFlag();
        AppLogger.info(TAG, "handleLoginSucceed isOpenSite = " + isOpenSite + " isScanCodeSiteConstruction = "
                + ContProviderUtils.get("key_scan_code_site_construction_power_m", Boolean.FALSE).booleanValue());
        Bundle bundle = new Bundle();
        bundle.putBoolean("POWER_M_MAIN_PAGE_FLAG", isOpenSite);
        bundle.putBoolean("configFileVerifyResult", configFileVerified);
        bundle.putParcelableArrayList("PARAM_KEY", versionInfoList);
        RouterUtils.startActivity("/monitor/PmCheckUpdateActivity", bundle);
        finish();
        dismissLoading();
    }

    @Override
    public void initView() {
        super.initView();
        // Creates the loading dialog if the base class has not, and makes cancelling it behave
        // like Back, which disconnects.
        if (mLoadingFragment == null) {
            mLoadingFragment = new LoadingDialogFragment();
        }
        // The back key may cancel the dialog only for the charge-one connect type; requestLogin
        // turns this off again while a login is running.
        mLoadingFragment.setCanKeyCancel(ServiceFacade.isChargeOneType());
        mLoadingFragment.setCancelCallBack(this::onBackPressed);
        // A page with its own layout (isBindingReady false, the site login) has no login binding.
        if (isBindingReady()) {
            initViewStubs();
            initInputViews();
        }
        loginButton = getLoginButton();
        // A charge pile starts with the login button disabled until onCreate's observer receives a
        // serial number.
        if (ServiceFacade.isConnectType(CHARGE_PILE)) {
            loginButton.setEnabled(false);
        }

        // Shows the subtitle, which registerListener wires to the forgot-password page, only for
        // ups_machine and smart_li connections.
        if (ServiceFacade.isConnectType("ups_machine") || ServiceFacade.isConnectType(
                "smart_li")) {
            mDataBinding.subtitleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each stub is inflated only while its ViewStub reference is present; Optional skips a null
     * one.
     */
    public void initViewStubs() {
        Optional.ofNullable(mDataBinding.stubTips.getViewStub())
                .ifPresent(this::inflateIconStub);
        Optional.ofNullable(mDataBinding.stubServerSelect.getViewStub())
                .ifPresent(this::inflateLoginButtonStub);
    }

    public void initInputViews() {
        AppLogger.info(TAG, "initInputViews hasDropDownList:" + hasDropDownList);
        if (hasDropDownList) {
            AppLogger.info(TAG, "initInputViews mDropDownList:" + JsonUtil.objectToJson(dropDownList));
            mDataBinding.userSelectView.setType(InputSelectView.InputMode.DROPDOWN_SELECT, dropDownList, fromCreationGuide);
            // Changing the selected user empties the password field, so a password typed for one
            // account is not kept for another.
            mDataBinding.userSelectView.setOuterWatcher(new DefaultTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    mDataBinding.serverSelectView.setText("");
                }
            });

            mDataBinding.serverSelectView.setType(InputSelectView.InputMode.BOTTOM_LINE_EDIT);
            mDataBinding.serverSelectView.setHint(R.string.charge_hint_password);
            if (CHARGE_PILE.equals(mAppId)) {
                // Charge pile passwords are limited to the character set from
                // uikit_digits_input_chars_allowed_new.
                mDataBinding.serverSelectView.setCustomAcceptableChars(
                        Kits.getString(R.string.uikit_digits_input_chars_allowed_new));
            }
            mDataBinding.serverSelectView.setClearOnEndIcon(false);
        } else {
            // Outside drop-down mode the theme decides the field style; the older rounded style
            // also sets start and end icons for both fields.
            if (isThemeUx2()) {
                mDataBinding.userSelectView.setType(InputSelectView.InputMode.BOTTOM_LINE_EDIT);
                mDataBinding.serverSelectView.setType(InputSelectView.InputMode.BOTTOM_LINE_EDIT);
            } else {
                mDataBinding.userSelectView.setType(InputSelectView.InputMode.ROUNDED_CORNERS_EDIT);
                mDataBinding.userSelectView.setIconResources(R.drawable.login_icon_user, R.drawable.icon_clear);
                mDataBinding.serverSelectView.setType(InputSelectView.InputMode.ROUNDED_CORNERS_EDIT);
                mDataBinding.serverSelectView.setIconResources(R.drawable.icon_pwd, R.drawable.skin_icon_eye_closed);
            }
            mDataBinding.userSelectView.setHint(R.string.login_account_hint);
            mDataBinding.userSelectView.setClearOnEndIcon(true);
            mDataBinding.serverSelectView.setHint(R.string.login_password_hint);
            mDataBinding.serverSelectView.setClearOnEndIcon(false);
        }
    }

    /**
     * Click listener bound to logoImage that opens the offline function page from its
     * onDebouncedClick.
     */
    public static class OfflineFunctionClickListener extends DebouncedClickListener {
        @Override
        public void onDebouncedClick(View v) {
            RouterUtils.startActivity("/dc/OfflineFunctionActivity");
        }
    }

    public final void bindScanButton() {
        mDataBinding.logoImage.setOnClickListener(new OfflineFunctionClickListener());
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // These extra view models back the connection, the open-site check and the metadata
        // download chain used after login.
        connectViewModel = createViewModel(ConnectViewModel.class);
        openSiteViewModel = createViewModel(ExtraCheckViewModel.class);
        downloadViewModel = createViewModel(MetaDataPackageDownloadViewModel.class);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void registerListener() {
        super.registerListener();
        // Applies FloatingDetectUtil's default setup to the password and verify-code inputs.
        FloatingDetectUtil.setupFloatingDetectDefault(mDataBinding.serverSelectView.getInputEditView());
        FloatingDetectUtil.setupFloatingDetectDefault(mDataBinding.etInput);
        findViewById(R.id.login_btn).setOnClickListener(this::onLoginButtonClick);
        // ivEye shows the verify code image, and tapping it requests a new one.
        mDataBinding.ivEye.setOnClickListener(this::onRefreshClick);
        // logoImage and titleText are null-checked because the layout in use may not contain them.
        if (mDataBinding.logoImage != null) {
            bindScanButton();
        }
        if (mDataBinding.titleText != null) {
            mDataBinding.titleText.setOnClickListener(LoginActivity::openOfflineVerify);
        }
        mDataBinding.subtitleText.setOnClickListener(this::onForgotPasswordClick);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // FLAG_SECURE is applied before super.onCreate, so the window is already secured when any
        // content is set.
        forbiddenScreenCapture();
        super.onCreate(savedInstanceState);
        if (ServiceFacade.isConnectType(CHARGE_PILE)) {
            PelviRen.getInstance().setShutdownReconnect(true);
        }
        flavorsName = Kits.getApplicationMetaData("flavorsName");
        AppLogger.info(TAG, "onCreate flavorsName = " + flavorsName);
        // Resets the content-provider flag "key_is_start_download_log_file" to false on each
        // creation.
        ContProviderUtils.put("key_is_start_download_log_file", false);
        // A recreated activity returns here and skips auto-login, the first-time query, the charge
        // pile SN observer and onLoginExtra.
        if (savedInstanceState != null) {
            return;
        }
        AppLogger.info(TAG, "The user accesses the login page.");
        // autoLoginCheck answers synchronously. On success the page jumps straight to
        // onLoginSuccess and skips the rest of setup.
        if (isAutoLoginEnabled()) {
            BaseResponse<LoginResult> loginResp = mViewModel.autoLoginCheck();
            if (loginResp.isSuccess()) {
                AppLogger.info(TAG, "Check automatic login success. Login success.");
                onLoginSuccess(loginResp.getData());
                return;
            }
        }
        mViewModel.queryFirstTimeLogin();
        mViewModel.resetBeforeLogin();
        // Each message from MessageHolder carries the charge pile serial under "key_sn". A
        // non-empty value is shown, saved to preferences and enables login; an empty one shows the
        // failure text and keeps login disabled.
        if (isBindingReady() && ServiceFacade.isConnectType(CHARGE_PILE)) {
            MessageHolder.getInstance().getMessages().observe(this, kolList -> {
                chargePileSn = (String) kolList.get("key_sn");
                AppLogger.info(TAG, "onCreate set charge pile sn, chargeOneSn = "
                        + AppLogger.maskText(chargePileSn));
                ViewDataBinding viewDataBinding = mDataBinding.stubTips.getBinding();
                // Only the vertical icon layout has a name view for the serial; any other header
                // layout leaves the SN unshown and the button unchanged.
                if (viewDataBinding instanceof AppIconNameVerticalBinding) {
                    AppIconNameVerticalBinding binding = (AppIconNameVerticalBinding) viewDataBinding;
                    if (!TextUtils.isEmpty(chargePileSn)) {
                        binding.name.setText(Kits.getString(R.string.uikit_sn_colon,
                                chargePileSn));
                        SharedPreferencesUtils.getInstances().putString("charge_pile_sn", chargePileSn);
                        loginButton.setEnabled(true);
                    } else {
                        binding.name.setText(Kits.getString(R.string.login_get_sn_failed));
                        loginButton.setEnabled(false);
                    }
                }
            });
        }

        onLoginExtra();
    }

    /**
     * 登录相关功能的拓展，可由子类重写实现功能拓展
     */
    public void onLoginExtra() {
    }

    public final void observeLoginResponse() {
        mViewModel.getLoginResult().observe(this, this::onLoginResponse);
    }

    /**
     * A null response dismisses loading and shows the generic failure toast. On code 0 an optional
     * server message is shown before success; any other code goes to handleLoginFailed, after
     * which loading is dismissed.
     */
    public final void onLoginResponse(BaseResponse<LoginResult> result) {
        onPrepareLogin();
        if (result == null) {
            dismissLoading();
            AppLogger.error(TAG, "login response is null.");
            Kits.showToast(R.string.login_failed_normal);
            return;
        }
        AppLogger.info(TAG,
                ResponseCodeAppender.appendResponseCode(result,
                        new StringBuilder("Callback result after user login, The result code is = ")));
        if (result.getCode() == NO_ERROR_CODE) {
            if (!TextUtils.isEmpty(result.getMsg())) {
                Kits.showToast(result.getMsg());
            }
            onLoginSuccess(result.getData());
        } else {
            handleLoginFailed(result.getCode(), result.getMsg(), result.getData());
            dismissLoading();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled two-factor or password-change page sends the same credentials again through
        // doLogin; charge_pile, and live_c in mixed scenes, first empty the password, so the
        // re-query uses an empty one.
        if (resultCode != Activity.RESULT_OK) {
            // 取消操作重新登录
            if (requestCode == REQUEST_MODIFY_DEVICE_SECRET || requestCode == REQUEST_MODIFY_PWD) {
                if (CHARGE_PILE.equals(mAppId) || ("live_c".equals(mAppId)
                        && SupportFeature.dealCheckFeature("feature_app_in_mixed_scenes"))) {
                    AppLogger.info(TAG, "pile or live_c return login");
                    clearPasswordField();
                }
                doLogin();
            }
            return;
        }

        if (requestCode == REQUEST_SELECT_CER) {
            // The chosen path comes from the result intent through LoginIntentMapper. A null
            // intent gives "", which handleCertFile rejects with the select_right_cer toast.
            String mPath = (String) Optional.ofNullable(data).map(new LoginIntentMapper()).orElse("");
            handleCertFile(mPath);
        } else if (requestCode == REQUEST_MODIFY_PWD) {
            // A completed password change re-runs login only for charge_pile, or live_c in mixed
            // scenes, and with the password emptied; other apps stay on the page.
            if (CHARGE_PILE.equals(mAppId) || ("live_c".equals(mAppId)
                    && SupportFeature.dealCheckFeature("feature_app_in_mixed_scenes"))) {
                AppLogger.info(TAG, "pile or live_c modify pd logOut");
                clearPasswordField();
                doLogin();
            }
        } else if (requestCode == REQUEST_MODIFY_DEVICE_SECRET) {
            if (data == null) {
                return;
            }
            // The two-factor page's "ACTIVITY_RESULT" text becomes the dialog message; a missing
            // extra gives null, which showLoginErrorDialog swaps for the default modify-password
            // text.
            boolean isPowerM = Kits.multiOrLogical("net_eco".equals(mAppId),
                     "pms_site".equals(mAppId));
            showLoginErrorDialog(data.getStringExtra("ACTIVITY_RESULT"), isPowerM);
        } else {
            AppLogger.debug(TAG, "requestCode = " + requestCode);
        }
    }

    @Override
    public void onBackPressed() {
        // Disconnects the device connection before the normal Back handling closes the page.
        createViewModel(ConnectViewModel.class).disconnect();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the preference "key_check_app_update_cer" is set, the page closes each time it
        // resumes.
        if (SharedPreferencesUtils.getInstances().getBoolean("key_check_app_update_cer", false)) {
            finish();
        }
    }

    private void forbiddenScreenCapture() {
        if (window == null) {
            window = getWindow();
        }

        // 禁止截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Reconnect password error retry again
     */
    public void retryLogin() {
        // Re-queries the user record with the current inputs without a full login; it is used as
        // the cancel action of the change-password dialog.
        mViewModel.queryUserRecordAsync(createUserParam(), false);
    }

    public void observeVerifyCode() {
        if (!isBindingReady()) {
            return;
        }
        // The verify-code image and the first-time-login answer both drive the llBottom row; the
        // first-time answer decides whether it appears at all.
        mViewModel.getVerifyImage().observe(this, this::setVerifyCodeImage);
        mViewModel.getFirstTimeLogin().observe(this, this::onVerifyCodeVisibility);
    }

    public void onVerifyCodeRequested() {
        /* nothing  */
    }

    /**
     * Refresh image of verify code
     */
    public void refreshVerifyCode() {
        // Shows the code row, empties the previous code, runs the onVerifyCodeRequested hook, and
        // asks for a new image tied to the device client id.
        if (!isBindingReady()) {
            return;
        }
        mDataBinding.llBottom.setVisibility(View.VISIBLE);
        mDataBinding.etInput.setText("");
        onVerifyCodeRequested();
        mViewModel.sendVerifyImage(DeviceUtils.getClientId());
    }

    public boolean isVerifyCodeShown() {
        // The row's visibility is the only record of whether a code is required; createUserParam
        // and checkInputValid both depend on it.
        return isBindingReady() && mDataBinding.llBottom.getVisibility() == View.VISIBLE;
    }

    public void onPrepareLogin() {
        /* nothing  */
    }

    /**
     * 登录失败处理
     *
     * @param resultCode 登录错误码
     * @param message 错误信息
     * @param loginResult 登录结果数据类
     */
    public void handleLoginFailed(int resultCode, String message, LoginResult loginResult) {
        AppLogger.info(TAG, "handleLoginFailed resultCode = " + resultCode);
        // Error codes choose the reaction. -150 is two-factor when the result carries the info,
        // -103 opens the forced password update, -102/-101/-16 depend on the device type,
        // -15/-14/-11 involve the verify code, -13 is an account lock, -10 a timeout, and any
        // other code is a connection error.
        switch (resultCode) {
            case -150:
                Optional<LoginResult.TwoFactorAuthInfo> twoFactorAuthInfo =
                        Optional.ofNullable(loginResult).map(new TwoFactorAuthInfoFunction());
                if (twoFactorAuthInfo.isPresent()) {
                    handleTwoFactorAuth(twoFactorAuthInfo.get());
                } else {
                    Kits.showToast(R.string.login_failed_normal);
                }
                break;
            case -103:
                openForceUpdatePassword();
                break;
            case -102:
            case -101:
            case -16:
                handleLoginFailedByApp(resultCode, message);
                break;
            case -15:
                // When the code row was hidden, the server text is replaced by
                // login_need_verify_code, because the user has not yet seen a code to enter.
                message = !isVerifyCodeShown() ? Kits.getString(R.string.login_need_verify_code)
                        : message;
                refreshVerifyCode();
                Kits.showToast(message);
                break;
            case -14:
                refreshVerifyCode();
                Kits.showToast(message);
                break;
            case -13:
                showAccountLocked(message);
                break;
            case -11:
                // For -11 a new code is fetched only when the row is already visible; the server
                // message is shown in both cases.
                if (isVerifyCodeShown()) {
                    refreshVerifyCode();
                }
                Kits.showToast(message);
                break;
            case -10:
                handleTimeout(resultCode, message);
                break;
            default:
                showConnectError(resultCode, message);
                break;
        }
    }

    public final void handleTwoFactorAuth(@NonNull LoginResult.TwoFactorAuthInfo twoFactorAuthInfo) {
        Bundle bundle = new Bundle();
        // The two-factor type, path, user name and app id travel in one bundle, whether the app's
        // configured activity or the built-in route opens.
        bundle.putString("login_two_factor_type", twoFactorAuthInfo.getTwoFactorAuthType());
        bundle.putString("login_two_factor_path", twoFactorAuthInfo.getTwoFactorAuthPath());
        bundle.putString("login_user_name", getUserName());
        bundle.putString("appId", mAppId);
        Optional<AppActivityInfo> optionalInfo = AppUtils.getInstance()
                .getActivityInfo(mAppId, twoFactoryActivityId)
                .map(appActivityInfo -> attachBundle(bundle, appActivityInfo));
        // goToActivity receives null when no activity is configured for twoFactoryActivityId, and
        // a false answer falls back to the router page.
        if (!AppUtils.getInstance().goToActivity(this, mAppId, optionalInfo.orElse(null))) {
            openTwoFactorActivity(bundle);
        }
    }

    /**
     * 打开双因素认证页面
     *
     * @param bundle bundle
     */
    public void openTwoFactorActivity(Bundle bundle) {
        // Opened for REQUEST_MODIFY_DEVICE_SECRET, so onActivityResult handles both its cancel and
        // its result text.
        RouterUtils.startActivityForResult(getActivityContext(), "/login/twoFactorActivity"
                , REQUEST_MODIFY_DEVICE_SECRET, bundle);
    }

    public final void handleLoginFailedByApp(int resultCode, String message) {
        // Uses the connector's summary device type, which may differ from mAppId. For example,
        // live_c with -102 opens the dialog with needToUpdateDefaultPwd true, while -101 gives
        // false.
        String deviceType = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper())
                .map(new ConnParamSummaryMapper()).orElse("");
        // The five device types combined here through Kits.multiOrLogical always ask for the old
        // password when changing it.
        if (Kits.multiOrLogical("smart_li".equals(deviceType),
             "ups_machine".equals(deviceType),
             "edge_data_center".equals(deviceType),
             "net_eco".equals(deviceType),
            "pms_site".equals(deviceType))) {
            showLoginErrorDialog(message, true);
        } else if ("live_c".equals(deviceType)) {
            showLoginErrorDialog(message, resultCode == -102);
        } else if (CHARGE_PILE.equals(deviceType)) {
            // A charge pile gets the first-login dialog instead; any unlisted type only shows the
            // toast.
            showFirstLoginDialog(message);
        } else {
            Kits.showToast(message);
        }
    }

    public final void showFirstLoginDialog(String message) {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        // An empty message falls back to charge_firstlogin_msg. Confirm opens the device secret
        // change, and the base listener re-runs the user record query.
        builder.setMessage(TextUtils.isEmpty(message) ? Kits.getString(R.string.charge_firstlogin_msg) : message)
                .setErrorText(this, Kits.getString(R.string.uikit_password_modification))
                .setLeftButtonText(Kits.getString(R.string.charge_exit))
                .setConfirmListener(this::openModifyDeviceSecret)
                .setBaseListener(this::doLogin)
                .buildMsgDialog()
                .show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    public final void showConnectError(int resultCode, String message) {
        // For the live, live_c, live_c_li_battery and charge_pile device types, or the site apps,
        // codes -4 and -7 show plt_connection_failed_and_check. For example, live with -4 gets the
        // replacement text, but live with -5 keeps the server message.
        boolean needReplaceMsg = (Arrays.asList("live", "live_c", "live_c_li_battery", "charge_pile")
                .contains((String) Optional.ofNullable(ServiceFacade.getConnector()).map(new ConnParamMapper())
                        .map(new ConnParamSummaryMapper()).orElse("")) || AppUtils.isSmartSiteApp()
                || AppUtils.isSiteApp()) && (resultCode == -4 || resultCode == -7);
        showToastMessage(needReplaceMsg ? Kits.getString(R.string.plt_connection_failed_and_check) : message);
    }

    public final void handleTimeout(int resultCode, String message) {
        // live_c in mixed scenes shows a fixed timeout toast; everything else goes through
        // showConnectError with code -10.
        if ("live_c".equals(mAppId)
                && SupportFeature.dealCheckFeature("feature_app_in_mixed_scenes")) {
            Kits.showToast(R.string.login_failed_timeout);
            return;
        }
        showConnectError(resultCode, message);
    }

    /**
     * Show error message.
     *
     * @param message Error message.
     */
    public void showToastMessage(String message) {
        Kits.showToast(message);
    }

    /**
     * Show dialog asking the user to change the password.
     *
     * @param errorMessage msg
     * @param needToUpdateDefaultPwd needToUpdateDefaultPwd
     */
    public void showLoginErrorDialog(String errorMessage, boolean needToUpdateDefaultPwd) {
        String msg = errorMessage;
        // A null message becomes plt_modify_default_pwd, while an empty one is shown as it is.
        if (msg == null) {
            msg = Kits.getString(R.string.plt_modify_default_pwd);
        }
        CommonDialog2 commonDialog2;
        if (isThemeUx2()) {
            commonDialog2 =
                    new CommonDialog2.BottomBuilder()
                            .setErrorText(this, Kits.getString(R.string.login_secret_manage_dialog_confirm_change))
                            .setMessage(msg)
                            .buildMsgDialog();
        } else {
            commonDialog2 = new CommonDialog2(msg);
        }
        // Cancel re-queries the user record, and confirm opens the password change page for
        // REQUEST_MODIFY_PWD.
        commonDialog2.setCancelCallBack(this::retryLogin);
        commonDialog2.setConfirmListener(() -> openChangePasswordAfterLogin(needToUpdateDefaultPwd));
        showDialogFragment(commonDialog2, "LoginActivity");
    }

    public final void openChangePasswordAfterLogin(boolean needToUpdateDefaultPwd) {
        RouterUtils.startActivityForResult(this, getChangePasswordRoute(), REQUEST_MODIFY_PWD,
                buildModifyPwdBundle(needToUpdateDefaultPwd));
        // The password field is emptied after launching the change page, so the old password
        // cannot be resent when the user comes back.
        ViewDataBinding viewDataBinding = mDataBinding;
        if (viewDataBinding instanceof ActivityLoginBinding) {
            ((ActivityLoginBinding) viewDataBinding).serverSelectView.setText("");
        }
    }

    public String getChangePasswordRoute() {
        // UX2 picks the V2 route, but a bin4 device type (any case) under live_c overrides both;
        // for example, "BIN4" with live_c gives ChargeSiteChangePasswordActivity.
        String router = isThemeUx2() ? "/profile/ChangePasswordV2Activity" :
                "/profile/ChangePasswordActivity";
        return "bin4".equalsIgnoreCase(getConnDeviceType()) && "live_c".equals(mAppId)
                ? "/profile/ChargeSiteChangePasswordActivity" : router;
    }

    public Bundle buildModifyPwdBundle(boolean needToUpdateDefaultPwd) {
        Bundle bundle = new Bundle();
        // needToUpdateDefaultPwd decides whether the change page asks for the old password, and
        // the difference check is always off.
        bundle.putBoolean("MODIFY_PWD_NEED_CHECK_DIFF", false);
        bundle.putBoolean("MODIFY_PWD_NEED_OLD_PWD", needToUpdateDefaultPwd);
        bundle.putString("login_user_name", getUserName());
        bundle.putString("MODIFY_PWD_TYPE",
                "modify_force_user_password");
        return bundle;
    }

    private void onLoginSuccess(LoginResult loginResult) {
        this.loginResult = loginResult;
        // Resets the content-provider flag "key_upgrade_action" to false on every successful
        // login.
        ContProviderUtils.put("key_upgrade_action", false);
        if (isBindingReady()) {
            mDataBinding.llBottom.setVisibility(View.GONE);
        }
        // Stores the user name for the net_eco logo check, then records the login with the
        // connector's ConnectParam, or an empty built one when there is no connector.
        SharedPreferencesUtils.getInstances().putString(DC_USER_NAME_KEY, getUserName());
        LoginHistoryUtils.saveLoginInfo(mAppId, (ConnectParam) Optional.ofNullable(ServiceFacade.getConnector())
                        .map(new ConnParamMapper())
                        .orElse(ConnectParam.newBuilder().build()), getUserName());
        String connDeviceType = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .map(new ConnDeviceTypeMapper())
                .orElse("");
        String deviceType = getConnDeviceType();
        // blockingFirst holds the calling thread until the signal service observable emits its
        // EquipInfo.
        EquipInfo equipInfo = (EquipInfo) ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(new SignalLoginFunction())
                .blockingFirst();
        AppLogger.info(TAG, "handleLoginSucceed connDeviceType = " + connDeviceType);
        intentFlags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The branches are checked in order: ups_machine or smart_li, then the feature_i_power_m
        // feature, then bin4 under live_c, then the site apps, and otherwise direct navigation.
        if ("ups_machine".equals(mAppId)
                || "smart_li".equals(mAppId)) {
            observeDeviceResponse(equipInfo.getEquipType());
            // Subscribed with no handlers, so the answer and any error of this call are dropped.
            ServiceFacade.getServiceAsync(UserApi.class)
                    .flatMap(new ServiceLoginFunction())
                    .subscribe();
        } else if (SupportFeature.dealCheckFeature("feature_i_power_m")) {
            configFileVerified = loginResult.isConfigFileVerificationSucceeded();
            AppLogger.info(TAG, "handleLoginSucceed getPlatformVersionInfo for site power m. isConfigFileVerificationSucceeded = " + configFileVerified);
            // loadSmeVersions answers through getUpgradeVersions, whose observer handleUpgradeList
            // opens PmCheckUpdateActivity and closes this page.
            mViewModel.loadSmeVersions();
            String accessPoint = WifiLinkUtils.getInstance().getConnectedSsid();
            UpgradeProvider upgradeProvider
                    = (UpgradeProvider) RouterUtils.getProvider("/solar/connectrecord/ConnectRecordHelper");
            if (upgradeProvider != null) {
                upgradeProvider.requestUpgrade(accessPoint);
            }

        } else if ("bin4".equalsIgnoreCase(deviceType)
                && "live_c".equals(mAppId)) {
            loginAndConnect();
        } else {
            if (AppUtils.isSmartSiteApp() || AppUtils.isSiteApp()) {
                AppLogger.info(TAG, "handleLoginSucceed query isBrandDevice");
                // The answer arrives in onBrandDeviceChecked, which navigates with the stored
                // loginResult and intentFlags.
                mViewModel.queryBrandDevice();
            } else {
                navigateAfterLogin(loginResult, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }
    }

    public void observeDeviceResponse(String equipType) {
        // The first-login answer decides between the first-setup page and the main page; equipType
        // is captured now for that later callback.
        mViewModel.getFirstLoginResultLive().observe(this, p ->
                handleFirstPowerOn(equipType, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, p));
    }

    public final void loginAndConnect() {
        String name = getUserName();
        String psw = getPassword();
        // The credentials and current SSID are stored before the heartbeat and reconnect state are
        // set, and the metadata request then starts the chain observed in observeDownloadState.
        ProvisionStoreImpl.getInstance().setCredentials(name, psw);
        HeartbeatChecker.getInstance().startCheck();
        ProvisionStoreImpl.getInstance().setSsid(WifiLinkUtils.getInstance().getConnectedSsid());
        initLoginState();
        downloadViewModel.requestMetaDataUpdate();
        downloadViewModel.monitorUpgrade();
    }

    public final void handleFirstPowerOn(String equipType, int flag, BaseResponse<Boolean> firstLoginResponse) {
        // A non-zero code shows the generic failure and keeps the page. On code 0, true opens the
        // ups or smart_li setup page with first_power_on_flag 60004 and false opens the main page;
        // either way this page closes.
        if (firstLoginResponse.getCode() == NO_ERROR_CODE) {
            if (firstLoginResponse.getData()) {
                Bundle bundle = new Bundle();
                bundle.putInt("first_power_on_flag", 60004);
                bundle.putString("type", equipType);
                String firstPowerPathname = "ups_machine".equals(mAppId)
                        ? "/ups/UpsFirstLoginSettingActivity" : "/smartli/SmartLiQuickSettingActivity";
                RouterUtils.startActivity(firstPowerPathname, bundle, flag);
            } else {
                RouterUtils.startActivity("/app/mainActivity", flag);
            }
            finish();
        } else {
            Kits.showToast(R.string.login_failed_normal);
        }
    }

    /**
     * navigate after login for site/charge pile or others.
     *
     * @param loginResult {@link LoginResult}
     * @param flag {@link Intent}
     */
    public void navigateAfterLogin(LoginResult loginResult, int flag) {
        String name;
        AppLogger.info(TAG, "handleLoginSucceed app type:" + mAppId);
        Bundle bundle = new Bundle();
        bundle.putBoolean("configFileVerifyResult", loginResult.isConfigFileVerificationSucceeded());
        // live_c_li_battery starts at getLiBatteryFindRoute, and every other app at the main page,
        // unless the charge pile branch below replaces the route.
        if ("live_c_li_battery".equals(mAppId)) {
            name = getLiBatteryFindRoute();
        } else {
            name = "/app/mainActivity";
        }

        if (CHARGE_PILE.equals(mAppId)) {
            String name2 = getUserName();
            String psw = getPassword();
            ProvisionStoreImpl.getInstance().setCredentials(name2, psw);
            String accessPoint = WifiLinkUtils.getInstance().getConnectedSsid();
            ProvisionStoreImpl.getInstance().setSsid(accessPoint);
            // The user name picks the role extra. "User" in any case gives CHARGE_PILE_OWNER, and
            // any other name gives CHARGE_PILE; the route then becomes the mixed main page.
            boolean isUser = USER_NAME_DEFAULT.equalsIgnoreCase(getUserName());
            if (isUser) {
                bundle.putString("/app/mainActivity", CHARGE_PILE_OWNER);
            } else {
                bundle.putString("/app/mainActivity", CHARGE_PILE);
            }
            PelviRen.getInstance().setShutdownReconnect(false);

            enterTypeFlag = SharedPreferencesUtils.getInstances().getBoolean("enterType", false);
            bundle.putBoolean("enterType", enterTypeFlag);
            UpgradeProvider upgradeProvider
                    = (UpgradeProvider) RouterUtils.getProvider("/solar/connectrecord/ConnectRecordHelper");
            if (upgradeProvider != null) {
                upgradeProvider.saveVersionInfo(chargePileSn, accessPoint);
            }
            name = "/app/mainMixedActivity";
        }

        // Quick setting is requested only for a non-default charge pile user whose launch intent
        // carries to_pile_quick_setting as true.
        if (CHARGE_PILE.equals(mAppId) && !USER_NAME_DEFAULT.equalsIgnoreCase(getUserName())
                && (Boolean) Optional.ofNullable(getIntent()).map(new IntentLoginFunction()).orElse(Boolean.FALSE)) {
            bundle.putBoolean("to_pile_quick_setting", true);
        }

        // With stored connectors the mediator starts the route and the flag argument is not
        // applied; the charge pile connect type also starts without flags.
        if (ServiceFacade.hasStoredConnectors()) {
            RouterUtils.startMediatorActivity(name, bundle);
            return;
        }

        if (ServiceFacade.isConnectType(CHARGE_PILE)) {
            RouterUtils.startActivity(name, bundle);
        } else {
            startNextActivity(flag, name, bundle);
        }
    }

    public void startNextActivity(int flag, String routeUrl, Bundle bundle) {
        // A configured activity for nextActivityId wins and gets the flags; when goToActivity
        // reports false, the route opens with the bundle and flags instead.
        Optional<AppActivityInfo> optionalInfo = AppUtils.getInstance()
                .getActivityInfo(mAppId, nextActivityId)
                .map(appActivityInfo -> setIntentFlagsForResult(flag, appActivityInfo));
        if (!AppUtils.getInstance().goToActivity(this, mAppId, optionalInfo.orElse(null))) {
            RouterUtils.startActivity(routeUrl, bundle, flag);
        }
    }

    public final void observeOpenSite() {
        openSiteViewModel.getResultLiveData().observe(this, result -> {
            Integer open = result.getData();
            // Only an answer of exactly 0 opens the open-site page, with nextActivityId saved to
            // preferences so it can still be used afterwards; null or any other value goes to the
            // main page.
            if (open != null && open == 0) {
                SharedPreferencesUtils.getInstances().putString("nextActivityId", nextActivityId);
                Bundle bundle = new Bundle();
                bundle.putBoolean("PARAM_KEY", true);
                RouterUtils.startActivity("/configuration/OpenSiteChargingHostActivity", bundle);
                finish();
            } else {
                Bundle bundle = new Bundle();
                Boolean configFileVerificationSucceeded = (Boolean)
                        Optional.ofNullable(ServiceFacade.getConnector())
                                .map(new SupportFeatureMapper())
                                .map(new ConfigVerifyMapper())
                                .orElse(Boolean.FALSE);
                bundle.putBoolean("configFileVerifyResult", configFileVerificationSucceeded);
                // nextActivityId is blanked before the lookup, so the configured-activity lookup
                // here uses the empty id rather than the one from the extras.
                nextActivityId = "";
                Optional<AppActivityInfo> optionalInfo
                        = AppUtils.getInstance().getActivityInfo(mAppId, nextActivityId)
                        .map(appActivityInfo -> setIntentFlagsOf(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, appActivityInfo));
                if (!AppUtils.getInstance().goToActivity(this, mAppId, optionalInfo.orElse(null))) {
                    // Mixed scenes start the main page inside the current task, otherwise it is
                    // started with NEW_TASK | CLEAR_TASK; this page closes on both paths.
                    if (BaseActivity.checkAppInMixedScenes(this)) {
                        RouterUtils.startActivity("/app/mainActivity", bundle);
                    } else {
                        RouterUtils.startActivity("/app/mainActivity", bundle, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                }
                finish();
            }
        });
    }

    /**
     * 设置初始的右上角下拉菜单界面
     */
    public final void initRightMenu(Bundle savedInstanceState) {
        // Called from initData with the launch extras. A "rightTopMenu" JSON extra replaces the
        // default asset menu, and the list is cleared first, so repeated calls do not pile up
        // entries.
        List<FunInfo> funInfoList = savedInstanceState != null && savedInstanceState.containsKey("rightTopMenu")
                ? Kits.jsonToList(FunInfo.class, savedInstanceState.getString("rightTopMenu"))
                : loadDefaultMenu();
        rightTopMenuList.clear();
        rightTopMenuList.addAll(funInfoList);
        updateRightMenu();
    }

    /**
     * 获取默认菜单列表
     *
     * @return 列表对象
     */
    public List<FunInfo> loadDefaultMenu() {
        return Kits.getListFromAssetFile(FunInfo.class, DEFAULT_MENU_FILE);
    }

    /**
     * 返回登录界面的菜单列表
     *
     * @return List<FunInfo>每项菜单信息
     */
    public List<FunInfo> getMenuList() {
        return rightTopMenuList;
    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * 获取菜单名称列表
     *
     * @return 菜单名称列表
     */
    public List<String> getMenuNames() {
        // An empty menu yields a new empty list, so BottomListDialog gets an empty list rather
        // than a null one.
        if (Kits.isEmpty(rightTopMenuList)) {
            return new ArrayList<>();
        }

        return (List<String>) rightTopMenuList.stream()
                .map(new FunNameResFunction())
                .collect(Collectors.toList());
    }

    /**
     * 更新右上角下拉菜单的列表
     */
    public void updateRightMenu() {
        // The menu is hidden when the list is empty, or for live_c in mixed scenes; for example,
        // live_c outside mixed scenes still shows it. Menu resource 0 removes the toolbar menu.
        boolean canShowMenu = !"live_c".equals(mAppId) || !BaseActivity.checkAppInMixedScenes(this);
        if (rightTopMenuList.isEmpty() || !canShowMenu) {
            toolBarInfo.setMenuRes(0);
        } else {
            // The UX2 theme opens the popup anchored to base_toolbar, and the older theme opens
            // the bottom list; both end in onFunItemSelected.
            toolBarInfo.setMenuRes(isThemeUx2() ? R.menu.uikit_menu_more : R.menu.change_cert)
                    .setMenuItemClickListener(item -> {
                        if (isThemeUx2()) {
                            showRightTopMenu(findViewById(R.id.base_toolbar));
                        } else {
                            showTopMenu();
                        }
                        return true;
                    });
        }
    }

    public final void showRightTopMenu(View anchor) {
        // LinkedHashMap keeps the popup in list order. Two entries with the same name resource
        // collapse into one slot that runs the later entry's action.
        Map<String, Consumer<String>> menuItems = new LinkedHashMap<>();
        rightTopMenuList.forEach(funInfo -> putMenuEntry(menuItems, funInfo));
        SingleChoicePopup.showStringMenu(anchor, new ArrayList<>(menuItems.keySet()),
                (item, index) -> dispatchMenuItem(menuItems, item, index));
    }

    public final void putMenuEntry(Map<String, Consumer<String>> menuItems, FunInfo funInfo) {
        menuItems.put(funInfo.getNameRes(), arg -> onFunInfoSelected(funInfo, arg));
    }

    public static void dispatchMenuItem(Map<String, Consumer<String>> menuItems, String item, int index) {
        // The popup hands back the label, and a label with no entry does nothing.
        Optional.ofNullable(menuItems.get(item)).ifPresent(consumer -> acceptValue(item, consumer));
    }

    public static void acceptValue(String item, Consumer<String> consumer) {
        consumer.accept(item);
    }

    public final void onFunInfoSelected(FunInfo info, String value) {
        // The label passed in is not used; only the FunInfo decides the action.
        onFunItemSelected(info);
    }

    /**
     * 弹出顶部菜单栏
     */
    public void showTopMenu() {
        showDeviceSelectDialog();
    }

    private void showDeviceSelectDialog() {
        BottomListDialog deviceSelectDialog = new BottomListDialog(getApplication(), new ArrayList<>(getMenuNames()));
        deviceSelectDialog.setItemSelectListener(this::onMenuIndexSelected);
        showDialogFragment(deviceSelectDialog, TAG);
    }

    public final void onMenuIndexSelected(int index) {
        // The index comes from getMenuNames, which holds the same order and size as
        // rightTopMenuList.
        onFunItemSelected(rightTopMenuList.get(index));
    }

    /**
     * 用户点击了某个menu
     *
     * @param funInfo 菜单项
     */
    public void onFunItemSelected(FunInfo funInfo) {
        // A null entry is ignored. Otherwise the app's activity for the entry's activityId is
        // tried first, and menuActions is used only when no app, no activity, or a false
        // goToActivity leaves it unopened.
        if (funInfo == null) {
            return;
        }

        boolean isGoodAppActivity = Optional.ofNullable(AppUtils.getInstance().getAppById(mAppId))
                .map(appInfo -> findActivityInfo(funInfo, appInfo))
                .map(this::goToAppActivity)
                .orElse(false);
        if (!isGoodAppActivity) {
            Optional.ofNullable(menuActions.get(funInfo.getFunId())).ifPresent(action -> acceptFunArgs(funInfo, action));
        }
    }

    public static void acceptFunArgs(FunInfo funInfo, Consumer<Map<String, Object>> action) {
        action.accept(funInfo.getArgs());
    }

    public static AppActivityInfo findActivityInfo(FunInfo funInfo, AppInfo appInfo) {
        // Returns what AppInfo.getActivityInfo gives; a null result makes the surrounding Optional
        // empty, so the fallback runs.
        return appInfo.getActivityInfo(funInfo.getActivityId());
    }

    public final Boolean goToAppActivity(AppActivityInfo activityInfo) {
        return AppUtils.getInstance().goToActivity(this, mAppId, activityInfo);
    }

    public void bindAppInfo(AppInfo info) {
        // A null AppInfo leaves the binding's previous app info in place.
        if (info != null) {
            mDataBinding.setAppInfo(info);
        }
    }

    public final void clearPasswordField() {
        if (isBindingReady()) {
            mDataBinding.serverSelectView.setText("");
            mDataBinding.serverSelectView.setClearOnEndIcon(false);
        }
    }

    private void doLogin() {
        // Re-queries the user record with the current inputs; it is used after cancelled or
        // finished password pages and after a rejected brand check.
        UserParam userParam = createUserParam();
        mViewModel.queryUserRecordAsync(userParam, false);
    }

    public final void checkLocationPermission() {
        // On Android Q and later the reason dialog appears only when location is not granted and
        // the app has a description, but the permission request is made in every case. Below Q the
        // login starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!permissionHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                String desc = PermissionTipsUtil.getLocationPermissionDescription(mAppId);
                if (!TextUtils.isEmpty(desc)) {
                    this.permissionDialog = new PermissionReasonDialog(getString(R.string.uikit_permission_location_purpose_title),
                            desc);
                    this.permissionDialog.show(getSupportFragmentManager(), "ACCESS_FINE_LOCATION");

                }
            }
            permissionHelper.requestPermission(REQUEST_PERMISSION_LOCATION,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        } else {
            requestLogin();
        }
    }

    public void requestLogin() {
        // Shows loading and blocks back-key cancelling, then sends the current inputs.
        // createUserParam runs the onPrepareLogin hook first.
        showLoading();
        mViewModel.clearTempData();
        mLoadingFragment.setCanKeyCancel(false);
        UserParam userParam = createUserParam();
        mViewModel.login(userParam);
    }

    @Override
    public void permissionCancel(int requestCode, String... permission) {
        if (requestCode == REQUEST_PERMISSION_LOCATION) {
            requestLogin();
        }
    }

    @Override
    public void permissionDenied(int requestCode, String... permission) {
        if (requestCode == REQUEST_PERMISSION_LOCATION) {
            requestLogin();
        }
    }

    @Override
    public void permissionGranted(int requestCode) {
        requestLogin();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The location result is handled here by logging in directly and is not forwarded to
        // permissionHelper; other request codes go to the helper.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (requestCode == REQUEST_PERMISSION_LOCATION) {
            requestLogin();
        } else {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void observeDownloadState() {
        // The metadata answer and the operation-finished answer chain together: an update opens
        // the download page, otherwise the operation status is requested, and its answer starts
        // the open-site check.
        downloadViewModel.observeMetaDataUpdate().observe(this, this::onMetaDataDownload);
        downloadViewModel.observeOperationFinished().observe(this, this::onDownloadLog);
    }

    public final void onMetaDataDownload(Boolean needUpdate) {
        // true opens the download page with the same extras and closes this page, so the open-site
        // check does not run here.
        if (needUpdate) {
            RouterUtils.startActivity("/login/MetaDataDownloadActivity",
                    OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getIntent().getExtras())));
            finish();
            return;
        }
        downloadViewModel.requestOperationStatus();
    }

    public final void onDownloadLog(Boolean isOperationFinished) {
        // The finished flag is not read; any answer starts the site check observed in
        // observeOpenSite.
        openSiteViewModel.checkSiteAndWarmUp();
    }

    /**
     * Both flag helpers set the same intent flag on the AppActivityInfo and return what
     * setIntentFlag returns.
     */
    public static AppActivityInfo setIntentFlagsOf(int flag, AppActivityInfo info) {
        return info.setIntentFlag(flag);
    }

    public static AppActivityInfo setIntentFlagsForResult(int flag, AppActivityInfo info) {
        return info.setIntentFlag(flag);
    }

    public static AppActivityInfo attachBundle(Bundle bundle, AppActivityInfo info) {
        return info.setOwnBundle(bundle);
    }

    public final void initLoginState() {
        // Clears the wait-for-login flag and turns reconnection back on, then drops the stored
        // Wi-Fi account if it belongs to another network.
        ReconnectManager.getInstance().setWaitLoginFlag(false);
        PelviRen.getInstance().setShutdownReconnect(false);
        ReconnectManager.getInstance().setReconnectionEnable(true);
        String connectedSsid = WifiLinkUtils.getInstance().getConnectedSsid();
        Optional.ofNullable(ReconnectManager.getInstance().getWifiAccount())
                .ifPresent(pair -> resetAccountState(connectedSsid, pair));
    }

    public static void resetAccountState(String ssid, Pair<String, String> pair) {
        // pair.first is compared with the current SSID; for example, a stored account whose first
        // value is "A" is cleared when "B" is connected and kept when "A" is connected.
        if (!TextUtils.equals(ssid, pair.first)) {
            ReconnectManager.getInstance().clearWifiAccount();
        }
    }

    public final void addCertToOverdue(CertException e) {
        // The certificate is copied into the overdue directory, and the login is sent right away
        // whether or not the copy succeeded.
        AppLogger.info(TAG, StringAppender.appendBoolean("performDialog addCertToPath res ",
                FileUtils.addCertToPath(e.getCertBean(), CrlUtil.getOverdueDir())));
        requestLogin();
    }

    /**
     * 验证证书
     *
     * @param certPath 证书路径
     */
    private void handleCertFile(String certPath) {
        // The suffix check is case-sensitive, so "x.cer" passes and "x.CER" gets the
        // select_right_cer toast.
        if (StringUtils.isNullSting(certPath) || !certPath.endsWith(CER_SUFFIX)) {
            Kits.showToast(R.string.select_right_cer);
            return;
        }

        File file = new File(certPath);
        // 校验证书

        if (!file.exists() || file.length() > MAX_CER_FILE_SIZE || !FileUtils.checkCertValid(certPath)) {
            Kits.showToast(R.string.invalid_cer);
            return;
        }

        // The dialog tag uses the dialog's hash code, so each confirmation gets its own tag.
        CommonDialog2 commonDialog2 = new CommonDialog2(Kits.getString(R.string.sure_replace_the_cer, file.getName()));
        commonDialog2.setConfirmListener(() -> this.replaceCert(certPath));
        showDialogFragment(commonDialog2, String.valueOf(commonDialog2.hashCode()));
    }

    public final void replaceCert(final String certPath) {
        // The outcome returns through getChangeCert, whose observer shows the response message.
        mViewModel.changeCertificate(certPath);
    }

    public void turnReplaceCert(String appId, Activity activity) {
        CertConfig certConfig = createCertConfig();
        // charge_one uses the overload without a CertStyle, and every other app passes a default
        // style.
        if ("charge_one".equals(appId)) {
            CertManager.getInstance().turnReplaceCert(activity, certConfig);
            return;
        }
        CertManager.getInstance().turnReplaceCert(activity, certConfig, new CertStyle());
    }

    @Override
    public void showCertWarnDialog(CertException e) {
        String errorCode = e.getErrorCode();
        AppLogger.info(TAG, "performDialog errorCode " + errorCode);
        // Site apps always get the expiry dialog; the energy flavor gets it only for error code
        // "3001", and every other case uses the base class dialog.
        if (AppUtils.isSiteApp() || AppUtils.isSmartSiteApp()) {
            showCertExpireDialog(e);
        } else if ("energy".equals(flavorsName)
                && Objects.equals(errorCode, "3001")) {
            showCertExpireDialog(e);
        } else {
            super.showCertWarnDialog(e);
        }
    }

    public void showCertExpireDialog(CertException exp) {
        // A null exception shows nothing. The dialog cannot be cancelled, and its right button
        // copies the certificate to the overdue directory and logs in.
        if (exp == null) {
            return;
        }
        CertStyle style = new CertStyle();
        style.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        CertExpireWarnDialog certExpireWarnDialog =
                CertExpireWarnDialog.newInstance2(exp, createCertConfig(), style);
        certExpireWarnDialog.setCancelable(false);
        certExpireWarnDialog.setRightListener(() -> addCertToOverdue(exp));
        showDialogFragment(certExpireWarnDialog, "certExpire");
    }

    /**
     * 校验用户输入
     *
     * @return true/false
     */
    public boolean checkInputValid() {
        // Checks run in order: user name, password, then the verify code only while its row is
        // visible, and the first failure shows its toast and returns false.
        String user = getUserName();
        if (TextUtils.isEmpty(user)) {
            Kits.showToast(R.string.user_name_not_empty);
            return false;
        }
        String pwd = getPassword();
        if (TextUtils.isEmpty(pwd)) {
            Kits.showToast(R.string.password_not_empty);
            return false;
        }
        if (isBindingReady()) {
            String code = mDataBinding.etInput.getText().toString();
            if (mDataBinding.llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(code)) {
                Kits.showToast(R.string.verify_code_not_empty);
                return false;
            }
        }

        return true;
    }

    /**
     * 创建UserParam
     *
     * @return UserParam
     */
    private UserParam createUserParam() {
        String userName = getUserName();
        AppLogger.info(TAG, "createUserParam name " + AppLogger.maskText(userName));
        // The verify code is added only while its row is visible, and every parameter carries the
        // device client id; the onPrepareLogin hook runs each time one is built.
        UserParam userParam = new UserParam(userName, getPassword());
        if (isVerifyCodeShown()) {
            userParam.setVerifyCode(getVerifyCode());
        }

        userParam.setAppClientId(DeviceUtils.getClientId());
        onPrepareLogin();
        return userParam;
    }

    public final void openCertFileManager() {
        Bundle bundle = new Bundle();
        // The storage root goes into the extra keyed by the file manager route; a failing
        // getCanonicalPath shows login_setting_failed and opens nothing.
        try {
            bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", Environment.getExternalStorageDirectory().getCanonicalPath());
        } catch (IOException e) {
            Kits.showToast(R.string.login_setting_failed);
            return;
        }
        bundle.putString("file_manager_filter_suffix", CER_SUFFIX);
        // The file manager is limited to .cer files, and its result comes back to onActivityResult
        // as REQUEST_SELECT_CER.
        RouterUtils.startActivityForResult(this, "/uikit/FILE_MANAGER_ACTIVITY", REQUEST_SELECT_CER, bundle);
    }

    /**
     * 获取用户名
     *
     * @return 用户名 string
     */
    public String getUserName() {
        return mDataBinding.userSelectView.getText();
    }

    /**
     * 获取登录密码
     *
     * @return 密码 string
     */
    public String getPassword() {
        return mDataBinding.serverSelectView.getText();
    }

    /**
     * 获取验证码
     *
     * @return 验证码 string
     */
    public String getVerifyCode() {
        return mDataBinding.etInput.getText().toString();
    }

    public final void setVerifyCodeImage(Bitmap bitmap) {
        // A null bitmap or one with zero height shows the no_verify_code placeholder instead.
        if (bitmap == null || bitmap.getHeight() <= 0) {
            mDataBinding.ivEye.setImageResource(R.drawable.no_verify_code);
        } else {
            mDataBinding.ivEye.setImageBitmap(bitmap);
        }
    }

    public final void onLoginButtonClick(View view) {
        AppLogger.info(TAG,
                "ChargeDomain + PowerDomain :Action log, registerListener The user clicks the login button.");
        onLoginClick(view);
    }

    /**
     * 执行登录
     *
     * @param view view
     */
    public void onLoginClick(View view) {
        // Clicks dispatched while the view is not pressed are ignored, so only touch presses start
        // a login.
        if (!view.isPressed()) {
            return;
        }
        Kits.hideSoftInputFromWindow(view, 0);
        // When enterTypeFlag is set, the router setting page opens, and the login still goes on
        // below.
        if (enterTypeFlag) {
            RouterUtils.startActivity("/configuration/RouterSetting");
        }

        if (checkInputValid()) {
            checkLocationPermission();
        }
    }

    public final void onRefreshClick(View view) {
        refreshVerifyCode();
    }

    public final void onVerifyCodeVisibility(Boolean result) {
        // A true first-time-login answer fetches and shows a verify code, and false hides the row.
        if (result) {
            refreshVerifyCode();
        } else {
            mDataBinding.llBottom.setVisibility(View.GONE);
        }
    }

    public final void showAccountLocked(String message) {
        // The energyCloud flavor replaces the server message with login_account_locked_tips.
        if ("energyCloud".equals(flavorsName)) {
            Kits.showToast(getString(R.string.login_account_locked_tips));
        } else {
            Kits.showToast(message);
        }
    }

    /**
     * 处理品牌设备校验结果
     */
    public final void onBrandDeviceChecked(Boolean isBrandDevice) {
        // null counts as not a brand device. Brand devices are rejected for the site app and
        // non-brand devices for the smart site app; a rejection empties the password, shows the
        // tip, and re-queries the user record instead of navigating.
        dismissLoading();
        boolean isBrandDev = isBrandDevice != null && isBrandDevice;
        boolean isNotSupportApp = isBrandDev && AppUtils.isSiteApp();
        boolean isNotSupportDev = !isBrandDev && AppUtils.isSmartSiteApp();
        AppLogger.info(TAG, "handleBran isBrandDev: " + isBrandDev
                + " isNotSupportApp = " + isNotSupportApp + " isNotSupportDev = " + isNotSupportDev);
        if (isNotSupportApp || isNotSupportDev) {
            mDataBinding.serverSelectView.setText("");
            String tip = getString(R.string.login_not_support_app, getString(R.string.app_site));
            showDialogFragment(new CommonDialog2.Builder().setMsgCentered(true).setMessage(tip)
                    .setHideLeftButton(true).build(), "brandDeviceTag");
            doLogin();
        } else {
            navigateAfterLogin(loginResult, intentFlags);
        }
    }

    /**
     *  是否支持自动登录，默认支持自动登录
     *
     * @return true 支持
     */
    public boolean isAutoLoginEnabled() {
        // Returns true, so onCreate tries autoLoginCheck before the first-time query.
        return true;
    }

    /**
     * 忘记密码点击事件
     *
     * @param view 点击的view
     */
    private void onForgotPasswordClick(View view) {
        openForgotPassword();
    }

    /**
     * 控制页面跳转
     */
    public final void openForgotPassword() {
        RouterUtils.startActivity("/profile/UpsAndLiForgotPwActivity");
    }

    /**
     * 控制页面跳转
     */
    public void openForceUpdatePassword() {
        // Opened with a plain explicit intent instead of the router, and not for a result.
        startActivity(new Intent(this, ForceUpdateDefaultPassActivity.class));
    }

    /**
     * 打开个人详情页面
     *
     * @param bean bean
     */
    public void openProfileDetailActivity(Bundle bean) {
        RouterUtils.startActivity("/profile/ProfileDetailActivity",bean);
    }

    public final void openProfileDetail() {
        Bundle bundle = new Bundle();
        // The "is_from_login" flag is passed to the profile detail page through
        // openProfileDetailActivity.
        bundle.putBoolean("is_from_login",true);
        openProfileDetailActivity(bundle);
    }

    public final void showCertDialog(Map<String, Object> args) {
        // The UX2 theme launches the certificate manager with the default style, and the older
        // theme uses the plain launch.
        if (isThemeUx2()) {
            launchCertManagerWithDefaultStyle();
        } else {
            launchCertManager();
        }
    }

    public static void openOfflineVerify(View view) {
        RouterUtils.startActivity("/site/NkLockOfflineVerifyActivity");
    }

    /**
     * 打开修改设备秘钥页面
     */
    public final void openModifyDeviceSecret() {
        Bundle bundle = new Bundle();
        bundle.putString("login_user_name", getUserName());
        bundle.putString("MODIFY_PWD_TYPE",
                "modify_force_user_password");
        // Started with REQUEST_MODIFY_PWD, so its result follows the password-change branch of
        // onActivityResult.
        RouterUtils.startActivityForResult(this, "/ChargeOne/ModifyDeviceSecretActivity",
                REQUEST_MODIFY_PWD, bundle);
    }

    public static void openUpgradeCheckFromMap(Map<String, Object> args) {
        RouterUtils.startActivity("/configuration/CheckDeviceUpgradeActivity");
    }

    public static void checkConnectResponse(BaseResponse response) {
        // A failed connect answer is only logged; the page stays usable.
        if (!response.isSuccess()) {
            AppLogger.error(TAG, "initObserver mConnectViewModel connectResponse response fail");
        }
    }

    public static void showResponseMessage(BaseResponse response) {
        // A null response shows nothing; otherwise its message is shown as a toast.
        if (response == null) {
            return;
        }
        Kits.showToast(response.getMsg());
    }

    /**
     * The path the file manager hands back for the chosen certificate file.
     */
    public static String getFileManagerResult(Intent data) {
        // Reads the same extra key that openCertFileManager uses to pass the starting directory.
        return data.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY");
    }

    /**
     * Whether this login was opened to go on to the charge pile's quick setting.
     */
    public static Boolean isQuickSettingFromIntent(Intent intent) {
        // Returns false when the intent lacks the "to_pile_quick_setting" extra.
        return intent.getBooleanExtra("to_pile_quick_setting", false);
    }

    /**
     * The connected device's equipment info; an empty one when the signal service has none.
     */
    public static ObservableSource<EquipInfo> loadDeviceSafely(SignalService signalService) {
        // Falls back to a new EquipInfo when getDataProvider returns null, so callers always get
        // one item.
        return Observable.just(Optional.ofNullable(signalService.getDataProvider()).orElseGet(EquipInfo::new));
    }

    /**
     * Marks the user service as logged in; the answer is not waited for.
     */
    public static ObservableSource<BaseResponse<Boolean>> loadOnlineStatusPlain(UserApi userApi) {
        // Returns userApi.setLoginStatus(true) as it is, without subscribing to it.
        return userApi.setLoginStatus(true);
    }
}
