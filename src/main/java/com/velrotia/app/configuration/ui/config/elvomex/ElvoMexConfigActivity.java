/*
 * Configuration menu screen that shows the communication status and two priority items, and opens
 * other pages when menus are tapped. It uses two view models: the default one supplies the
 * connection status, and a second one, created in initViewModel, supplies the network mode
 * priorities and a set result. loadData requests both, and pull-to-refresh runs loadData again;
 * the status callback ends the refresh. Any set result requests the network mode again. Menu taps
 * build a NormalBusinessItem bundle and start the target route through RouterUtils, with the
 * certificate route chosen by the connection type.
 */
package com.velrotia.app.configuration.ui.config.elvomex;

import app.configuration.databinding.CoOmActivityElvoMexConfigBinding;

import android.os.Bundle;
import android.view.View;

import app.connect.ServiceFacade;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import app.configuration.support.SignalSettingHelper;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.cloud.bean.SignalDataBean;
import com.velrotia.app.platform.renbedor.bean.NetworkModePriorityBean;
import com.velrotia.app.uikit.views.ConfigMenuView;

import java.util.LinkedHashMap;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import app.viewmodel.NetworkModePriorityViewModel;

import callback.OperationPlatformCallback;

import app.netconfig.ElvoMexConfigViewModel;

import app.monitor.model.ToolbarViewModel;

import app.uploadcert.CaUploadType;

import app.dialog2.BaseDialogFragment2;

/**
 * OM模块的配置设置
 *
 */
@Router(path = "/ui/config/elvomex/ElvoMexConfigActivity")
public class ElvoMexConfigActivity extends MVVMLoadingActivity<ElvoMexConfigViewModel, CoOmActivityElvoMexConfigBinding>
        implements DPRefreshView.OnRefreshListener, OperationPlatformCallback {
    public static final String TAG = "ElvoMexConfigActivity";
    /**
     * Second view model for network mode priority; it is null until initViewModel runs.
     */
    public NetworkModePriorityViewModel elvoMexViewModel;

    @Override
    public Class<ElvoMexConfigViewModel> getDefaultVMClass() {
        return ElvoMexConfigViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.co_om_activity_net_eco_config;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.cfg_config_om_tittle))
                .setRoundBottom(false);
    }

    @Override
    public void showDialogFragment(BaseDialogFragment2 dialogFragment) {
        // Shows the dialog with the support fragment manager and no tag.
        dialogFragment.show(getSupportFragmentManager());
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        // elvoMexViewModel is dereferenced without a null check, so it has to be created in
        // initViewModel before this runs.
        mViewModel.observeConnectStatus().observe(this, this::onCommunicationStatusChanged);
        elvoMexViewModel.getNetworkModeLiveData().observe(this, this::onPriorityLoaded);
        elvoMexViewModel.getSetResult().observe(this, this::onUploadResult);
    }

    public final void onUploadResult(BaseResponse<Boolean> ps) {
        // The response content is not read; any result re-requests the network mode with the same
        // argument loadData uses, so the priority menus are refreshed.
        elvoMexViewModel.requestNetworkMode(0);
    }

    @Override
    public void initView() {
        super.initView();
        // 通信状况刷新监听
        mDataBinding.refreshView.setOnRefreshListener(this);
        // Opens ElvoMexCommunicationParamActivity through a business item built with the menu's
        // title and type 54; fifthMenu does the same for the user-login page with type 55.
        mDataBinding.secondMenu.setOnClickListener(v -> {
            NormalBusinessItem businessItem =
                    SignalSettingHelper.createBusinessParamItem(
                            "213",
                            mDataBinding.secondMenu.getLeftTitle(),
                            "/ui/config/elvomex/ElvoMexCommunicationParamActivity",
                            54);
            RouterUtils.startActivity(businessItem.getPagePath(), businessItem.getBundle());
        });
        mDataBinding.fifthMenu.setOnClickListener(v -> {
            NormalBusinessItem businessItem =
                    SignalSettingHelper.createBusinessParamItem(
                            "213",
                            mDataBinding.fifthMenu.getLeftTitle(),
                            "/ui/om/operation/UserLoginConfigActivity",
                            55);
            RouterUtils.startActivity(businessItem.getPagePath(), businessItem.getBundle());
        });
        setupCertClickListeners();
    }

    public void setupCertClickListeners() {
        // The route is chosen once, when the listeners are set up, and captured by both lambdas; a
        // later change of connection type has no effect until this method runs again.
        String remoteCertPath = ServiceFacade.isConnectType("live_c")
                ? "/ui/config/up/UpLoadCertV2Activity"
                : "/ui/config/up/UpLoadCertActivity";
        mDataBinding.firstMenu.setOnClickListener(v -> {
            onUploadCaClicked(remoteCertPath, v);
        });
        mDataBinding.fourthMenu.setOnClickListener(v -> {
            onUploadCrlClicked(remoteCertPath, v);
        });
    }

    public final void onUploadCaClicked(String remoteCertPath, View v) {
        // CA upload uses type 43 with ELVOMEX_CA, and the CRL entry below uses 44 with
        // REVOCATION_CRL, on the same chosen route.
        startUploadSetting(
                getString(R.string.cfg_config_elvomex_upload_certificates),
                43,
                remoteCertPath,
                CaUploadType.ELVOMEX_CA);
    }

    public final void onUploadCrlClicked(String remoteCertPath, View v) {
        startUploadSetting(
                getString(R.string.cfg_config_elvomex_revocation_crl),
                44,
                remoteCertPath,
                CaUploadType.REVOCATION_CRL);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Created after the parent's view models, which initObserver and loadData depend on.
        elvoMexViewModel = createViewModel(NetworkModePriorityViewModel.class);
    }

    public final void refreshData() {
        // Requests only the connection status; its result arrives through
        // onCommunicationStatusChanged.
        mViewModel.requestOmConnectStatus();
    }

    @Override
    public void loadData() {
        refreshData();
        elvoMexViewModel.requestNetworkMode(0);
        // The load state is set to succeeded at once, without waiting for either response.
        onLoadStateChanged(LoadState.SUCCEED);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the full load; the spinner stops only in
        // onCommunicationStatusChanged.
        loadData();
    }

    @Override
    public void updateSettingValue(String key, String value) {
        // Updates are ignored until elvoMexViewModel has been created.
        if (elvoMexViewModel != null) {
            elvoMexViewModel.setSignal(key, value);
        }
    }

    /**
     * The binding shows a priority item's raw value; its menu then shows the text that the value
     * stands for in the item's enum list (the value itself when the list has none for it).
     */
    public final void showPriorityItem(SignalDataBean item, ConfigMenuView menu) {
        if (item == null) {
            return;
        }
        // The binding writes the raw value first, so its pending pass runs before the text here.
        mDataBinding.executePendingBindings();
        String value = item.getValue();
        LinkedHashMap<String, String> enumList = item.getEnumList();
        menu.setRightContent(enumList == null ? value : enumList.getOrDefault(value, value));
    }

    public void onPriorityLoaded(BaseResponse<NetworkModePriorityBean> ps) {
        // The whole bean goes to the binding first, then each priority menu's text is replaced by
        // its enum label.
        NetworkModePriorityBean item = ps.getData();
        mDataBinding.setNetworkModePriority(item);
        showPriorityItem(item.getFirstPriorityItem(), mDataBinding.thirdMenu);
        showPriorityItem(item.getSecondPriorityItem(), mDataBinding.eighthMenu);
    }

    public final void onCommunicationStatusChanged(Boolean connected) {
        // True shows the normal-communication text and false the failure text, and the refresh
        // spinner is stopped in both cases.
        int statusStr = connected ? R.string.normal_communication : R.string.communication_failure_status;
        mDataBinding.setNetworkName(Kits.getString(statusStr));
        mDataBinding.refreshView.finishRefresh();
    }

    /**
     * Builds a business item with the fixed id "102" for the given route, adds the title, the
     * upload type and the CA type to its bundle, and starts the route.
     */
    public void startUploadSetting(String title, int type, String route, CaUploadType caUploadType) {
        NormalBusinessItem businessItem = new NormalBusinessItem("102", title, route);
        Bundle bundle = businessItem.getBundle();
        bundle.putString("setting_title", title);
        bundle.putSerializable("setting_upload_ca_type", caUploadType);
        bundle.putInt("setting_type", type);
        RouterUtils.startActivity(businessItem.getPagePath(), bundle);
    }
}
