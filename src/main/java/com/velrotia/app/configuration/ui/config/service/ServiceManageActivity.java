/*
 * A settings screen of switch items where checking an item first asks for a password in a dialog.
 * The typed password goes to a RecertificationViewModel, whose observed response decides whether
 * the checked item is submitted or reset. initObserver must run before any item is checked,
 * because it creates the view model that submitInput calls.
 */
package com.velrotia.app.configuration.ui.config.service;

import app.timepicker.AuthenticationDialog;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.config.BaseSwitchSettingActivity;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.uikit.util.DialogHelper;

import servicemanage.ServiceManageViewModel;
import app.viewmodel.RecertificationViewModel;

/**
 * 服务管理页面
 */
@Router(path = "/configuration/ui/config/service/ServiceManageActivity")
public class ServiceManageActivity extends BaseSwitchSettingActivity<ServiceManageViewModel> {

    /**
     * Created in initObserver, so it stays null until that runs.
     */
    public RecertificationViewModel serviceManager;

    @Override
    public String getLeftTitle() {
        return Kits.getString(R.string.cfg_service_management_title);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        serviceManager = new RecertificationViewModel();
        // Each recertification response is routed to handleAuthResult, and the observation is
        // bound to this activity.
        serviceManager.getResponse().observe(this, this::handleAuthResult);
    }

    @Override
    public void initView() {
        super.initView();
        // Clears the toolbar title text; the left title still comes from getLeftTitle.
        toolBarInfo.setTitleText("").notifyChange();
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void onItemChecked(ICommonSettingData xItemSetting) {
        // The same dialog instance is given to the helper and captured by the callback, so
        // submitInput reads the password from the dialog the user typed into.
        AuthenticationDialog authenticationDialog = new AuthenticationDialog("");
        showDialogFragment(DialogHelper.createPdAuthDialog(() -> submitInput(authenticationDialog), authenticationDialog),
                "handleCheckedItem");
    }

    private void handleAuthResult(BaseResponse baseResponse) {
        // On failure the message resource is formatted with the fixed arguments 2, 3 and 2, and
        // the toggled item is reset; on success the checked data is committed.
        if (!baseResponse.isSuccess()) {
            ToastUtils.show(getString(R.string.pli_auth_times_msg, 2, 3, 2));
            resetCheckedItem();
        } else {
            submitCheckedData();
        }
    }

    public final void submitInput(AuthenticationDialog dialog) {
        String password = dialog.getPasswordText();
        serviceManager.recertify(password);
    }

    @Override
    public Class<ServiceManageViewModel> getDefaultVMClass() {
        return ServiceManageViewModel.class;
    }
}
