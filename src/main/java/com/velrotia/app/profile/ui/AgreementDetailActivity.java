/*
 * Shows an agreement in a web page with a toolbar menu item that revokes it. Revoking is a chain.
 * The menu item opens a confirm dialog, whose confirm button asks AgreementViewModel to check the
 * agreement type. A true result makes ProfileViewModel load the client id, and its arrival ends
 * the app, opens the login history page in a cleared task, and finishes. A false result hides the
 * loading indicator and shows a failure toast.
 */
package com.velrotia.app.profile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebResourceError;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.web.WebActivity;

import app.log.AppLogger;
import app.monitor.model.ToolbarViewModel;
import app.userprofile.AgreementViewModel;
import app.userprofile.ProfileViewModel;

/**
 * 用户协议详情页面
 */
@Router(path = "/profile/AgreementDetailActivity")
public class AgreementDetailActivity extends WebActivity {
    public static final String TAG19 = "AgreementDetailActivity";

    public AgreementViewModel revokeViewModel;

    public ProfileViewModel logoutViewModel;

    public String revokeConfirmMsg;

    public String agreementType;

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return super.getToolBarInfo().setMenuRes(R.menu.agreement_menu).setShadowVisible(false).setMenuItemClickListener(
                new ToolbarViewModel.MenuItemDebounceListener() {
                    @Override
                    public boolean onItemSelected(MenuItem menuItem) {
                        showRevokeDialog();
                        // Returning false after opening the dialog leaves the menu event
                        // unconsumed.
                        return false;
                    }
                });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both values stay null when the activity is started without extras; an empty confirm
            // message shows an empty dialog text.
            agreementType = bundle.getString("agreementType");
            revokeConfirmMsg = bundle.getString("revokeConfirmMsg");
        }
        // View models must exist before initObserver subscribes to them, so this order is
        // required.
        initViewModel();
        initObserver();
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMainFrameError(String url, WebResourceError error) {
        // Main-frame load errors are only logged with code and description; the page is left as
        // the web view shows it.
        AppLogger.error(TAG19,
                "onFirstClickUrlLoadError  errorCode= " + error.getErrorCode() + " des= " + error.getDescription());
    }

    private void showRevokeDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        // A non-empty extra is passed through Kits.getString instead of being shown as given.
        builder.message = Kits.isEmptySting(revokeConfirmMsg) ? "" : Kits.getString(revokeConfirmMsg);
        builder.rightButtonText = getString(R.string.revoked);
        builder.confirmListener = this::requestRevoke;
        showDialogFragment(builder.buildMsgDialog(), "showConfirmDialog");
    }

    private void requestRevoke() {
        // The loading indicator stays up until onRevokeResult fails or onRevokeSucceeded runs.
        showLoading();
        revokeViewModel.checkAgreement(agreementType);
    }

    private void initObserver() {
        revokeViewModel.getAgreementResult().observe(this, this::onRevokeResult);
        logoutViewModel.getClientId().observe(this, this::onRevokeSucceeded);
    }

    private void onRevokeResult(Boolean revokeResult) {
        if (revokeResult) {
            // A successful revoke does not finish yet; the exit waits for the client id observer
            // below.
            logoutViewModel.loadClientId();
        } else {
            dismissLoading();
            ToastUtils.show(getString(R.string.profile_revoke_agreement_failed));
        }
    }

    private void onRevokeSucceeded(String clientId) {
        dismissLoading();
        AppUtils.getInstance().endApp(mAppId);
        // CLEAR_TASK with NEW_TASK removes the existing task so the login history page becomes the
        // only screen.
        RouterUtils.startActivity("/login/loginHistoryActivity", Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();
    }

    private void initViewModel() {
        revokeViewModel = new ViewModelProvider(this).get(AgreementViewModel.class);
        logoutViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    }
}
