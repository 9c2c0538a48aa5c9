/*
 * Shows the final check step of the site-opening flow: it lists device sections from
 * InformationCheckViewModel in a DeviceAdapter and configures the step controller's forward and
 * backward buttons. The forward button branches on a stored scan-code flag read in initData: in
 * that mode it shows a one-button network-change dialog whose confirm opens the new-device screen
 * and broadcasts that site opening has finished; otherwise it ends the first-login state and
 * returns to the main activity, or simply finishes. Backward is blocked until the view model
 * reports its data requests are done, and data loads each time the view is shown.
 */
package app.communication.network;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.bi.BiEventReporter;
import databinding.CfgFragmentInformationCheckBinding;
import app.log.AppLogger;
import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;
import app.network.WifiLinkUtils;

import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DeviceSection;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.step.StepController;
import com.velrotia.comp.uikit.bean.BiPageEvent;

import java.util.List;

/**
 * 开站流程—信息核对界面
 */
public class InformationCheckFragment
        extends BaseParameterFragment<InformationCheckViewModel, CfgFragmentInformationCheckBinding> {
    /**
     * 日志标识
     */
    public static final String TAG = "InformationCheckFragment";

    /**
     * 核对信息适配器
     */
    public final DeviceAdapter adapter = new DeviceAdapter();

    /**
     * Set in onAttach and used by sendFinishOpenSiteBroadcast to get the local broadcast manager.
     */
    public Context mContext;
    /**
     * Chooses the forward button label and its behavior; it is read from stored settings in
     * initData.
     */
    public boolean isScanCodeSiteConstruction;

    private void updateAdapter(List<BaseNode> sections) {
        // A null or empty list is ignored, so the adapter keeps the sections it already shows.
        if (CollectionUtil.isNotEmpty(sections)) {
            adapter.setList(sections);
        }
    }

    private void onSettingFinished(Boolean success) {
        // Only true navigates; null or false leave the page open.
        if (success != null && success) {
            navigateToMainActivity();
        }
    }

    @Override
    public BiPageEvent getPageEvent() {
        return new BiPageEvent(
                "QuickSetFinishSet",
                "FS8060211300000",
                "FS8060221400000"
        );
    }

    /**
     * 检查是否终止首登标志
     */
    public final void checkIfTerminateFirstLogin() {
        boolean firstLoginFlag = stepViewModel.isFirstLogin();
        AppLogger.info(TAG, "checkIfTerminateFirstLoginFlag is1stLoginFlag = " + firstLoginFlag);

        // On a first login with an earlier request recorded, this asks the view model to end the
        // first-login flag and does not navigate here; navigation then comes only from
        // onSettingFinished. Without such a request it goes straight to the main activity.
        if (firstLoginFlag) {
            boolean isBeenRequestFlag = stepViewModel.getFirstLoginState();
            AppLogger.info(TAG, "checkIfTerminateFirstLoginFlag isBeenRequestFlag "
                    + "= " + isBeenRequestFlag);
            if (isBeenRequestFlag) {
                mViewModel.terminateFirstLoginFlag();
            } else {
                navigateToMainActivity();
            }
        } else {
            // Defaults to false when the key is absent; when true a device debug screen is opened
            // before this activity finishes.
            boolean isLoginEnterOpenSitePage = ContProviderUtils.get("POWER_M_CHECK_UPGRADE_PAGE_FLAG", false);
            AppLogger.info(TAG, "checkIfTerminateFirstLoginFlag "
                    + "isLoginEnterOpenSitePage = "
                    + isLoginEnterOpenSitePage);
            if (isLoginEnterOpenSitePage) {
                RouterUtils.startNewMediatorActivity("ECSDeviceDebugViewController", null);
            }
            mActivity.finish();
        }
    }

    @Override
    public Class<InformationCheckViewModel> getDefaultVMClass() {
        return InformationCheckViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_fragment_information_check;
    }

    public final void openNewDeviceInsert() {
        Bundle bundle = new Bundle();
        // Defaults to an empty string, so the new-device screen is opened even with no stored
        // value.
        String esnValue = ContProviderUtils.get("key_fusion_solar_esn", "");
        AppLogger.info(TAG, "showChangeNetWorkDialog esnValue = " + esnValue);
        bundle.putString("PARAM_KEY_1", esnValue);
        RouterUtils.startNewMediatorActivity("/fusion/NewDeviceInsertActivity", bundle);

        // Clears the last-step flag that showChangeNetworkDialog set to true before the dialog was
        // shown.
        ContProviderUtils.put("key_power_m_open_site_last_step", false);

        sendFinishOpenSiteBroadcast();
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        isScanCodeSiteConstruction = ContProviderUtils.get("key_scan_code_site_construction_power_m", false);
        AppLogger.info(TAG, "initData isScanCodeSiteConstruction = " + isScanCodeSiteConstruction);
        // Going back is disabled for this final step.
        getStepController().setBackwardEnabled(false);
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mDataBinding.setViewModel(mViewModel);
        // Both observers use the view lifecycle so they stop when the view is destroyed.
        mViewModel.getSectionItems().observe(getViewLifecycleOwner(), this::updateAdapter);
        mViewModel.getSetMonitorSuccess().observe(getViewLifecycleOwner(), this::onSettingFinished);
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initStepController(StepController stepController) {
        // Scan-code mode labels the button as a next step, otherwise as completion.
        stepController.setForwardText(isScanCodeSiteConstruction
                ? getString(R.string.uikit_next_step) : getString(R.string.uikit_completion));
        stepController.observe(getViewLifecycleOwner(), new StepController.StepInterceptor() {
            @Override
            public boolean isForwardIntercepted() {
                // Both branches report the time since the last recorded event, tagged "1" in
                // scan-code mode and "0" otherwise.
                long lastEventTime = BiEventReporter.getInstance().getLastEventTime();

                if (isScanCodeSiteConstruction) {
                    BiEventReporter.getInstance().reportLongEvent(
                            "FS8060241500000",
                            "59986",
                            System.currentTimeMillis() - lastEventTime,
                            String.valueOf(1)
                    );
                    AppLogger.info(TAG, "initStepController user finish open site, click build station button.");
                    showChangeNetworkDialog();
                } else {
                    BiEventReporter.getInstance().reportLongEvent(
                            "FS8060241500000",
                            "59986",
                            System.currentTimeMillis() - lastEventTime,
                            String.valueOf(0)
                    );
                    AppLogger.info(TAG, "initStepController user click finish button.");
                    checkIfTerminateFirstLogin();
                }

                // Returns false in both branches; the dialog or navigation is started here
                // directly.
                return false;
            }

            @Override
            public boolean isBackwardIntercepted() {
                AppLogger.info(TAG, "initStepController onBackwardClick user click backward button.");
                // Returns true to block going back while the shared data-request flag is still
                // false, after showing a loading toast.
                if (!mViewModel.isDataRequestFinished()) {
                    AppLogger.info(TAG, "initStepController onBackwardClick second data request not finish.");
                    ToastUtils.show(Kits.getString(R.string.uikit_loading_data));
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onViewShown() {
        // Data is reloaded every time the view becomes visible.
        mViewModel.loadData();
    }

    public final void navigateToMainActivity() {
        // The first-login flag is cleared before the main activity starts so it is not seen again
        // there.
        stepViewModel.clearFirstLogin();
        RouterUtils.startActivity("/app/mainActivity");
        mActivity.finish();
    }

    public final void sendFinishOpenSiteBroadcast() {
        // Needs mContext from onAttach, so it must only be called while the fragment is attached.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        Intent intent = new Intent("action_power_m_finish_open_site");
        localBroadcastManager.sendBroadcast(intent);
        // 完成开站发送广播
    }

    public final void showChangeNetworkDialog() {
        // Stops Wi-Fi link callbacks and records this as the last step before asking the user to
        // change network.
        WifiLinkUtils.getInstance().unregisterListener();
        ContProviderUtils.put("key_power_m_open_site_last_step", true);

        MessageHolder.getInstance().notifyMsgType(MessageType.NONE);

        String message = Kits.getString(R.string.uikit_connect_change_internet);

        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = message;
        // Only the confirm button is shown, and confirming runs openNewDeviceInsert.
        builder.hideLeftButton = true;
        builder.confirmListener = this::openNewDeviceInsert;
        showDialogFragment(builder.build(), "showChangeNetWorkDialog");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
