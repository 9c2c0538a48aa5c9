/*
 * Lets the user choose a Wi-Fi or Bluetooth connection to the device, with buttons for app
 * selection, login history and login, built on the parent connect screen. initView wires the cards
 * and buttons and builds a help dialog from an asset list chosen by the "appId" intent extra. That
 * dialog's checkbox stores a per-appId flag, which showHelpDialogIfNeeded reads. Three paths lead
 * to login: the login button, continuing past the cipher-suite prompt, and confirming the
 * certificate-expiry dialog. Each shows the lazily created loading layout and then calls the
 * parent's toLogin; onResume and goToNextActivity dismiss that layout.
 */
package com.velrotia.app.site.login;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import ixvelia.DialogHelper;

import app.site.hm.ListCheckDialog;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.login.ui.activity.SelectBluetoothWifiActivity;
import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;
import com.velrotia.app.site.R;
import com.velrotia.app.site.bean.DialogListDesBean;
import com.velrotia.jalrevia.button.DPCombineButton;

import app.connect.ConnectParam;

import app.site.databinding.ActivityConnectBinding;

import app.lanlerio.HmDialogListAdapter;

import java.util.List;

import app.log.AppLogger;

import app.login.helper.LoginHistoryUtils;

import app.dialog2.TextContentDialog;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.LoadingLayout;
import app.monitor.model.ToolbarViewModel;

/**
 * HM设备WiFi/蓝牙连接界面
 *
 */
@Router(path = "/login/LanleRioConnectActivity")
public class LanleRioConnectActivity extends SelectBluetoothWifiActivity {
    public static final String TAG = "LanleRioConnectActivity";
    public ActivityConnectBinding binding;
    public ListCheckDialog mentionDialog;
    public LoadingLayout loadingView;
    /**
     * Chosen by getConfigFile to fill the help dialog's list.
     */
    public static final String SITE_CONFIG_FILE = "config/config_connection_site.json";
    public static final String BATTERY_CONFIG_FILE = "config/config_connection_battery.json";

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_connect;
    }

    @Override
    public void initView() {
        // 清空用户权限
        SharedPreferencesUtils.getInstances().putString("user_permission", "");
        binding = ((ActivityConnectBinding) mDataBinding);
        binding.secondCard.setClickAnimationEnable(false);
        binding.firstCard.setClickAnimationEnable(false);
        binding.secondCell.setTitle(getString(R.string.wifi_option))
                .setRightIcon(R.drawable.icon_right_arrow, null);
        binding.firstCell.setTitle(getString(R.string.bluetooth_option))
                .setRightIcon(R.drawable.icon_right_arrow, null);
        binding.firstCell.setDividerVisible(false);
        binding.secondCell.setDividerVisible(false);

        binding.secondCell.setLeftIcon(R.drawable.site_hm_icon_wifi);
        binding.firstCell.setLeftIcon(R.drawable.site_hm_icon_bluetooth);
        binding.firstCell.getBinding().actionLayout.setBackgroundResource(0);
        binding.secondCell.getBinding().actionLayout.setBackgroundResource(0);

        // binding must already be set here. firstButton is hidden when the login history is empty.
        updateHistoryVisibility();
        // These handlers only start routes and use no instance state, so static references work.
        binding.firstButton.setOnClickListener(new DebouncedClickListener(LanleRioConnectActivity::onSelectAppClick));
        binding.thirdButton.setOnClickListener(new DebouncedClickListener(LanleRioConnectActivity::onLoginHistoryClick));
        binding.secondButton.setOnClickListener(new DebouncedClickListener(this::onLoginClick));
        binding.secondCard.setOnClickListener(new DebouncedClickListener(this::toWifi));
        binding.firstCard.setOnClickListener(new DebouncedClickListener(this::toBluetooth));
        binding.titleBar.setSubTitle(getString(R.string.wifi_bluetooth_title))
                .setRightIcon(R.drawable.site_hm_icon_req, new DebouncedClickListener(this::showMentionDialog));
        binding.titleBar.setLeftIcon(-1, null);
        // The dialog is built once here; showHelpDialogIfNeeded does nothing while it is still
        // null.
        initMentionDialog();
    }

    public final String getConfigFile() {
        String appId = getIntent().getStringExtra("appId");
        // An appId of "live_c" selects the site config. Any other value, including a missing extra
        // (null), selects the battery config.
        if ("live_c".equals(appId)) {
            return SITE_CONFIG_FILE;
        } else {
            return BATTERY_CONFIG_FILE;
        }
    }

    @Override
    public void onResume() {
        AppLogger.info(TAG, "onResume");
        // Both flags are written before super.onResume runs, and loading is dismissed only after
        // it.
        ContProviderUtils.put("wifi_state", false);
        ContProviderUtils.put("login", false);
        super.onResume();
        dismissLoading();
    }

    @Override
    public void dismissLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    public final String getWifiAgreeKey() {
        // For example, appId "live_c" gives the key "live_chelpWifiIsAgree". A missing extra gives
        // "nullhelpWifiIsAgree" through string concatenation.
        return getIntent().getStringExtra("appId") + "helpWifiIsAgree";
    }

    public final void updateHistoryVisibility() {
        List<LoginHistoryBean> historyList = LoginHistoryUtils.loadLoginHistory();
        binding.firstButton.setVisibility(Kits.isEmpty(historyList) ? View.GONE : View.VISIBLE);
    }

    /**
     * 弹出求助引导对话框
     */
    public final void showMentionDialog(View view) {
        showDialogFragment(mentionDialog, "mMentionDialog");
    }

    public final void initMentionDialog() {
        // The list entries are read from the asset file picked by getConfigFile. saveMentionAgree
        // is passed in to receive the checkbox state.
        List<DialogListDesBean> dialogListDesBeans = JsonUtil.getListFromAssetFile(DialogListDesBean.class,
                getConfigFile());
        mentionDialog = new ListCheckDialog(new HmDialogListAdapter(dialogListDesBeans),
            true, this::saveMentionAgree, null);
    }

    /**
     * 是否需要弹出求助引导对话框
     *
     * @return true：需要弹出，false：不需要弹出
     */
    public final boolean isMentionNeeded() {
        // The default of false means the help dialog shows until the user has checked the box for
        // this appId.
        return !SharedPreferencesUtils.getInstances().getBoolean(getWifiAgreeKey(), false);
    }

    @Override
    public void updateStatusViews(boolean isLogin, boolean wasWifiSelected, boolean wasBluetoothSelected) {
        binding.thirdButton.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        binding.firstButton.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        binding.secondCard.setVisibility(wasWifiSelected ? View.VISIBLE : View.GONE);
        binding.firstCard.setVisibility(wasBluetoothSelected ? View.VISIBLE : View.GONE);
        // This runs after the isLogin setting above and overrides firstButton again from the login
        // history. As a result, firstButton's final visibility follows the history, not isLogin.
        updateHistoryVisibility();
    }

    @Override
    public void handleWifiExpire() {
        // Only logs; nothing else happens on Wi-Fi expiry here.
        AppLogger.info(TAG, "handleWifiExpire");
    }

    @Override
    public void setConnectStatus(String status, boolean showOverrideStatus, boolean isChecked) {
        if (showOverrideStatus) {
            binding.secondText.setVisibility(View.VISIBLE);
            // With override, "A:B" puts "A" in firstText and "B" in secondText. "A:B:C" drops "C".
            // A status without ":" leaves both texts as they were while secondText stays visible.
            if (status.contains(":")) {
                String[] result = status.split(":", -1);
                binding.firstText.setText(result[0]);
                binding.secondText.setText(result[1]);
            }
        } else {
            binding.firstText.setText(status);
            binding.secondText.setVisibility(View.GONE);
        }
    }

    @Override
    public void registerListener() {
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void toBluetooth(View view) {
        startActivity(new Intent(this, LanleRioBluetoothActivity.class));
        // selectWifi is cleared after the Bluetooth screen is started, marking Bluetooth as the
        // chosen path.
        selectWifi = false;
    }

    @Override
    public void goToNextActivity() {
        // Loading is dismissed before the parent navigates on.
        dismissLoading();
        super.goToNextActivity();
    }

    public static void onSelectAppClick(View view) {
        startSelectApp(view);
    }

    public static void onLoginHistoryClick(View view) {
        startLoginHistory(view);
    }

    private static void startLoginHistory(View view) {
        RouterUtils.startActivity("/login/LanleRioLoginHistoryActivity");
    }

    private static void startSelectApp(View view) {
        RouterUtils.startActivity("/login/LanleRioSelectAppActivity");
    }

    public final void onLoginClick(View view) {
        showLoading();
        toLogin(view);
    }

    public final void saveMentionAgree(CompoundButton buttonView, boolean isChecked) {
        SharedPreferencesUtils.getInstances().putBoolean(getWifiAgreeKey(), isChecked);
    }

    @Override
    public void showHelpDialogIfNeeded() {
        // Shown only after initMentionDialog has run and only while the stored agree flag is
        // false.
        if (mentionDialog != null && isMentionNeeded()) {
            showDialogFragment(mentionDialog, "mMentionDialog");
        }
    }

    @Override
    public void showCertExpireDialog(CertException certExpireException) {
        // With no exception, the showing flag is cleared and the event is logged, without any
        // dialog.
        if (certExpireException == null) {
            setShowingCertDialog(false);
            AppLogger.error(TAG, "showConnectCertExpireDialog certException is null");
            return;
        }
        // The flag stays true until the dialog's login action runs onCertExpireLogin.
        setShowingCertDialog(true);
        DialogHelper.showCertExpireDialog(certExpireException, LanleRioConnectActivity.this, view -> {
            onCertExpireLogin(view);
        });
    }

    @Override
    public void loginWithRequest(ConnectParam connectParam) {
        mViewModel.startConnect(connectParam);
    }

    @Override
    public void showUnsafeConnectionDialog() {
        TextContentDialog loginFailDialog =
            TextContentDialog.ofTitleAndContent("", Kits.getString(R.string.login_link_fail_ssl_iot_tips));
        loginFailDialog.buttonSetting(buttonsGroup -> {
            setupSslFailButtons(loginFailDialog, buttonsGroup);
        });
        loginFailDialog.show(getSupportFragmentManager());
    }

    @Override
    public void showLoading() {
        if (loadingView == null) {
            loadingView = new LoadingLayout((ViewGroup) findViewById(R.id.contentContainer));
        }
        loadingView.setDismissed(false);
        loadingView.showLoading();
    }

    @Override
    public void showErrorDialog(String errorMsg) {
        TextContentDialog errorDialog =
                TextContentDialog.ofTitleAndContent(null, errorMsg);
        // Not cancelable, so the user must pick one of the two buttons below.
        errorDialog.setCancelable(false);
        errorDialog.buttonSetting(buttonsGroup -> {
            setupExpireDialogButtons(errorDialog, buttonsGroup);
        }).show(getSupportFragmentManager());
    }

    public final void setupExpireDialogButtons(TextContentDialog errorDialog, DPCombineButton buttonsGroup) {
        buttonsGroup
            .appendFlatButton(2, Kits.getString(R.string.uikit_cancel),
                v -> errorDialog.dismiss())
            .appendBottomRightButton(2, Kits.getString(R.string.view_detail),
                v -> onViewDetail(errorDialog, v));
    }

    public final void onViewDetail(TextContentDialog errorDialog, View v) {
        errorDialog.dismiss();
        // "View detail" closes the dialog and opens the login page for the current app id.
        openLoginPage(getAppId());
    }

    public final void setupSslFailButtons(TextContentDialog loginFailDialog, DPCombineButton buttonsGroup) {
        buttonsGroup.appendFlatButton(2, Kits.getString(R.string.cancel), v -> {
            onCancelLogin(loginFailDialog, v);
        });
        buttonsGroup.appendBottomRightButton(2, Kits.getString(R.string.login_continue),
                v -> {
                    onContinueLogin(loginFailDialog, v);
                });
    }

    public final void onCancelLogin(TextContentDialog loginFailDialog, View v) {
        // Cancel turns the option off and only closes the dialog. Continue turns it on before
        // calling toLogin, so the retry uses it.
        setUseUnsafeCipherSuites(false);
        loginFailDialog.dismiss();
    }

    public final void onContinueLogin(TextContentDialog loginFailDialog, View v) {
        showLoading();
        setUseUnsafeCipherSuites(true);
        // The root view stands in as the clicked view passed to toLogin.
        toLogin(binding.getRoot());
        loginFailDialog.dismiss();
    }

    public final void onCertExpireLogin(View view) {
        setShowingCertDialog(false);
        showLoading();
        AppLogger.info(TAG, "showConnectCertExpireDialog toLogin");
        // secondButton is passed, the same view the login button sends through onLoginClick.
        toLogin(binding.secondButton);
    }
}
