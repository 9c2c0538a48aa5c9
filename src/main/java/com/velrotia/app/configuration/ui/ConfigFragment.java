/*
 * Builds a settings screen from a chain of signals and writes the values the user picks back to
 * the device. loadData asks the view model for the chain using firstPowerOnFlag. The chain
 * observer clears the container, rebuilds the rows through createSignalViews and addConfigView,
 * and indexes signalInfoMap. Views report picks through ConfigListener, which call
 * fillSignalValues, and the reply comes back to onSetResponse, which reloads the screen or starts
 * a follow-up load. Editing dialogs are gated by secondary authentication and a login dialog.
 * Subclasses customise the screen through isSignalHidden, onSetSignalsResult, addSignalItem and
 * clearSignalViews.
 */
package com.velrotia.app.configuration.ui;

import app.configuration.databinding.ConfigFragmentBinding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;

import app.configuration.dialog.ConfigEditDialog;

import app.startup.ConnParamMapper;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.customview.ConfigBaseView;
import com.velrotia.app.configuration.customview.ConfigItemView;
import com.velrotia.app.configuration.customview.ConfigTitleView;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.ConfigInfo;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.bean.OnAuthListener;
import com.velrotia.app.uikit.mvvm.MVVMBaseFragment;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

import app.timepicker.LoginDialog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.log.AppLogger;
import app.monitor.model.ConfirmCallback;
import app.monitor.model.ToolbarViewModel;
import app.usermanager.api.UserApi;
import app.viewmodel.ConfigViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import app.configuration.functions.ConfigDataFunction;
import app.configuration.functions.ConfigFragmentFunction;
import app.configuration.functions.ConfigSignalPredicate;
import app.configuration.functions.ConfigViewFilter;

/**
 * 通用设置界面类
 */
@Router(path = "/configuration/ConfigFragment")
public class ConfigFragment extends MVVMBaseFragment<ConfigViewModel, ConfigFragmentBinding>
        implements ConfigBaseView.ConfigListener, OnAuthListener, DPRefreshView.OnRefreshListener,
        LoginDialog.LoginCallback {
    public static final String TAG = "ConfigFragment";
    /**
     * Used when the launching intent has no extras or no first_power_on_flag key. In
     * getToolBarInfo, this value picks the config title when no ConfigInfo was passed.
     */
    public static final int DEFAULT_FIRST_POWER_ON_FLAG = 1000;
    /**
     * If a set reply contains this id with value 0, onSetResponse starts the follow-up load of
     * FIRST_SIGNAL_ID and SECOND_SIGNAL_ID instead of reloading.
     */
    public static final int PENDING_SETTING_ID = 12087;
    public static final int FIRST_SIGNAL_ID = 19009;
    public static final int SECOND_SIGNAL_ID = 13501;
    public static final int MAX_SIGNAL_GROUP_SIZE = 16;
    public static final int PRIMARY_COLOR = R.color.dp_color_primary;
    /**
     * Optional screen description from the intent's "config" extra. When present, it supplies the
     * title and overrides firstPowerOnFlag in loadData.
     */
    public ConfigInfo configInfo;
    /**
     * 第一次上电标志位
     */
    public int firstPowerOnFlag;
    /**
     * 通用设置标题
     */
    public ToolbarViewModel toolBarInfo;
    /**
     * 信号数据集
     */
    public Map<Integer, ConfigSignalInfo> signalInfoMap = new HashMap<>();
    /**
     * 判断是否有待完成设置，是否需要最终执行
     */
    public boolean hasPendingSetting;
    /**
     * 界面显示的控件
     */
    public final Map<Integer, ConfigBaseView> configViews = new HashMap<>();

    @Override
    public Class<ConfigViewModel> getDefaultVMClass() {
        return ConfigViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_config;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The intent extras are parsed here, so configInfo and firstPowerOnFlag are set before the
        // title is chosen. Without configInfo, a flag of 1000 gives the config title and any other
        // value gives the quick-setting title.
        readConfigFromArguments();
        toolBarInfo = (configInfo == null) ? ToolbarViewModel.fromActivity(getActivity())
                .setTitle(getString(firstPowerOnFlag == DEFAULT_FIRST_POWER_ON_FLAG
                        ? R.string.config
                        : R.string.quick_setting)) :
                ToolbarViewModel.fromActivity(getActivity()).setTitle(configInfo.getTitle());
        return toolBarInfo;
    }

    private void readConfigFromArguments() {
        // Without an activity nothing is read, and firstPowerOnFlag keeps its current value, which
        // is 0 on a new instance.
        if (mActivity == null) {
            return;
        }

        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle == null) {
            firstPowerOnFlag = DEFAULT_FIRST_POWER_ON_FLAG;
            return;
        }

        Parcelable p = bundle.getParcelable("config");
        // A parcelable of any other type is ignored and configInfo stays as it was.
        if (p instanceof ConfigInfo) {
            configInfo = (ConfigInfo) p;
        }
        firstPowerOnFlag = bundle.getInt("first_power_on_flag", DEFAULT_FIRST_POWER_ON_FLAG);
    }

    @Override
    public void initObserver() {
        mDataBinding.refreshView.setOnRefreshListener(this);
        // Pull-to-refresh starts disabled, but the listener is still registered, so onRefresh
        // reloads if the view is enabled elsewhere.
        mDataBinding.refreshView.setEnabled(false);
        mViewModel.getConfigSignalsLiveData()
                .observe(getViewLifecycleOwner(), baseResponse -> {
                    mDataBinding.refreshView.notifyRefreshStatusEnd();
                    mDataBinding.container.removeAllViews();
                    clearSignalViews();
                    // Polling is stopped before each rebuild and restarted below only when the new
                    // chain contains signal 12020.
                    mViewModel.disposeTimer();
                    List<ConfigSignalInfo> signalInfoList = baseResponse.getData();
                    // A null payload leaves the container empty, because the old rows were already
                    // removed above.
                    if (signalInfoList == null) {
                        dismissLoading();
                        AppLogger.error(TAG, "data is null");
                        return;
                    }
                    createSignalViews(signalInfoList);
                    signalInfoMap = signalInfoList.stream().collect(
                        Collectors.toMap(ConfigSignalInfo::getSignalId, signalInfo -> signalInfo,
                            ConfigFragment::mergeSignalInfo));
                    if (signalInfoMap.containsKey(12020)) {
                        mViewModel.startPolling();
                    }
                    logConfigSignalInfo(signalInfoList);
                    dismissLoading();
                });
        observeSetResponse();
    }

    private void observeSetResponse() {
        mViewModel.getSignalValuesLiveData().observe(getViewLifecycleOwner(), this::onSetResponse);
    }

    /**
     * 加载数据，显示界面
     */
    public void loadData() {
        // The loading indicator appears only while the stored login flag is true, but the chain is
        // requested either way.
        if (ContProviderUtils.get("login", Boolean.FALSE).booleanValue()) {
            showLoading();
        }
        // Only the id index is cleared here. The old views stay in the container until the chain
        // observer removes them.
        configViews.clear();
        if (configInfo != null) {
            firstPowerOnFlag = configInfo.getFirstPowerOnFlag();
        }
        mViewModel.loadSignalChain(firstPowerOnFlag);
    }

    public final void onSetResponse(BaseResponse<List<SignalValue>> response) {
        List<SignalValue> values = response.getData();
        if (values == null) {
            dismissLoading();
            AppLogger.error(TAG, "set response data is null");
            ToastUtils.show(getString(R.string.setting_failed));
            return;
        }
        // The base isSignalHidden returns false for every id, so this branch is taken only when a
        // subclass overrides it.
        List<Integer> failedIds = values.stream().filter(n -> isSignalHidden(n.id())).map(SignalValue::id)
            .collect(Collectors.toList());
        if (failedIds.size() > 0) {
            onSetSignalsResult(failedIds, response);
            return;
        }
        // Reached only after the null check above, because hasUnsetSignals reads
        // response.getData() without checking it.
        if (hasUnsetSignals(response)) {
            dismissLoading();
            ToastUtils.show(getString(R.string.setting_failed));
            return;
        }
        logSetSignals(values);
        Map<Integer, SignalValue> signalValuesMap = response.getData().stream()
            .collect(Collectors.toMap(SignalValue::id, ConfigFragment::mapSignal, ConfigFragment::mergeSignals));

        if (signalValuesMap.containsKey(PENDING_SETTING_ID)) {
            SignalValue pendingSetting = signalValuesMap.get(PENDING_SETTING_ID);
            // A value of 0 marks a setting that still has to be completed. The follow-up load
            // replaces the usual reload and success toast.
            if (pendingSetting.intValue() == 0L) {
                hasPendingSetting = true;
                mViewModel.loadSignalsThird(Arrays.asList(FIRST_SIGNAL_ID, SECOND_SIGNAL_ID));
                return;
            } else {
                hasPendingSetting = false;
            }
        }

        // 设置成功ToastUtils，更新界面
        loadData();
        // This line is also reached when PENDING_SETTING_ID is present with a non-zero value,
        // after hasPendingSetting has been reset to false.
        ToastUtils.show(getString(R.string.setting_success));
    }

    public boolean isSignalHidden(int signalId) {
        return false;
    }

    /**
     * 设置信号后的提示处理
     *
     * @param failedIds 失败的信号
     * @param response 设置信号回复信息
     */
    public void onSetSignalsResult(List<Integer> failedIds,
        BaseResponse<List<SignalValue>> response) {
    }

    /**
     * 是否有未设置成功的信号
     *
     * @param response 设置返回数据
     * @return true: 有未设置成功的信号
     */
    public boolean hasUnsetSignals(BaseResponse<List<SignalValue>> response) {
        // True as soon as one returned value passes ConfigSignalPredicate. For example, a reply of
        // three values where one passes gives true and a "setting failed" toast in onSetResponse.
        List<Integer> unSetSignalIds = response.getData().stream()
            .filter(new ConfigSignalPredicate()::test)
            .map(SignalValue::id).collect(Collectors.toList());
        return !unSetSignalIds.isEmpty();
    }

    /**
     * 根据信号列表创建界面控件
     *
     * @param signalInfos 信号列表数据
     */
    public void createSignalViews(List<ConfigSignalInfo> signalInfos) {
        // Views are appended in list order. SIGNAL_ITEM rows go to addSignalItem together with the
        // full list, and that method builds nothing in this class.
        for (ConfigSignalInfo signalInfo : signalInfos) {
            switch (signalInfo.getItemType()) {
                case SIGNAL_ITEM:
                    addSignalItem(signalInfo, signalInfos);
                    break;
                case GROUP_ITEM:
                    addConfigView(signalInfo, new ConfigItemView(mActivity));
                    break;
                case SECTION_ITEM:
                    addConfigView(signalInfo, new ConfigTitleView(mActivity));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 刷新时清除自定义的控件
     */
    public void clearSignalViews() {}

    /**
     * 添加信号项，默认不处理
     *
     * @param signalInfo 信号项
     * @param signalInfos 全部信号项
     */
    public void addSignalItem(ConfigSignalInfo signalInfo, List<ConfigSignalInfo> signalInfos) {

    }

    /**
     * 添加信号项，这里的信号项为可见的类型，需要额外处理的需要重写该方法
     *
     * @param signalInfo 信号项
     */
    public void addConfigView(ConfigSignalInfo signalInfo, ConfigBaseView configBaseView) {
        configBaseView.setListener(this);
        configBaseView.setSignal(signalInfo);
        configBaseView.setOnSecondaryAuthListener(this);
        mDataBinding.container.addView(configBaseView);
        // The view is indexed by signal id. A second view with the same id replaces the index
        // entry, but both views stay in the container.
        configViews.put(signalInfo.getSignalId(), configBaseView);
    }

    /**
     * 默认pause状态停止定时器拉取信号值
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while the fragment is paused. The next loadData rebuilds the chain, and
        // the chain observer restarts polling if signal 12020 is present.
        mViewModel.disposeTimer();
    }

    /**
     * 界面可见时刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Together with onHiddenChanged, this reloads the chain whenever the fragment becomes
        // visible, whether by resuming or by being shown again.
        if (!isHidden()) {
            loadData();
        }
    }

    /**
     * 界面显示时刷新数据
     *
     * @param hidden 界面是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void showDialog(CommonDialog2 dialog) {
        showDialogFragment(dialog, TAG);
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        // Only ConfigEditDialog is gated. Without secondary auth, the loading indicator is stopped
        // and the login dialog opens instead of the editor.
        if (!isSecondaryAuthPassed() && dialog instanceof ConfigEditDialog) {
            stopLoading();
            showLoginDialog();
            return;
        }
        showDialogFragment(dialog, TAG);
    }

    /**
     * 进行登录
     */
    public void showLoginDialog() {
        LoginDialog loginDialog = new LoginDialog(getString(R.string.uikit_please_login), true, new ConfirmCallback() {
            @Override
            public void confirmCallBack() {
                ConfigFragment.this.showLoading();
            }
        });
        // The login dialog reports success through onLoginSuccess on this fragment.
        loginDialog.routePath = "/profile/UpsAndLiForgotPwActivity";
        loginDialog.loginCallback = this;
        showDialogFragment(loginDialog, TAG);
    }

    public final boolean isSecondaryAuthPassed() {
        // blockingFirst blocks the calling thread until the UserApi observable emits its first
        // item, and that item is cast to Boolean.
        return (Boolean) ServiceFacade.getServiceAsync(UserApi.class)
                .map(new ConfigFragmentFunction()).blockingFirst();
    }

    @Override
    public void onStartAuth() {
        AppLogger.error(TAG, "onStartAuth");
        showLoading(getString(R.string.check_password));
    }

    @Override
    public void cancelAuth() {
        dismissLoading();
    }

    @Override
    public void onAuthSuccess(ConfigSignalInfo signalInfo) {
        AppLogger.error(TAG, "onAuthSuccess");
        // After authentication the chosen signal is written exactly as an unguarded pick would be.
        onSignalSelected(signalInfo);
    }

    @Override
    public void onAuthFailed() {
        AppLogger.error(TAG, "onAuthFailed");
        dismissLoading();
        ToastUtils.show(R.string.secondary_auth_failed_tips);
    }

    @Override
    public void onSignalSelected(ConfigSignalInfo signalInfo) {
        // A single pick is wrapped in a one-item list, so single and bulk writes share
        // fillSignalValues and both end in onSetResponse.
        ArrayList<ConfigSignalInfo> configSignalInfos = new ArrayList<>();
        configSignalInfos.add(signalInfo);
        mViewModel.fillSignalValues(configSignalInfos);
    }

    @Override
    public void onSignalsLoaded(List<ConfigSignalInfo> signalInfoList) {
        showLoading();
        mViewModel.fillSignalValues(signalInfoList);
    }

    @Override
    public void stopLoading() {
        dismissLoading();
    }

    public boolean hasNoSignalViews() {
        // True when no registered view passes ConfigViewFilter, including when configViews is
        // empty.
        List<ConfigBaseView> viewList = configViews.values().stream()
                .filter(new ConfigViewFilter()::test).collect(Collectors.toList());
        return CollectionUtil.isEmpty(viewList);
    }

    @Override
    public void onLoginSuccess() {
        ToastUtils.show(getString(R.string.login_success));
        // Two independent subscriptions: one runs ConfigDataFunction, and the other binds the
        // current connection under the admin role.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(new ConfigDataFunction()).subscribe();
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(this::loginAsAdmin).subscribe();
    }

    private ObservableSource loginAsAdmin(UserApi userApi) throws Throwable {
        String appId = mAppId;
        // With no connector, the connection is bound with a ConnectParam built from a default
        // Builder.
        ConnectParam connectParam = (ConnectParam) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper()).orElse(new ConnectParam(new ConnectParam.Builder()));
        return userApi.bindConnection(appId, connectParam, "admin");
    }

    public static ConfigSignalInfo mergeSignalInfo(ConfigSignalInfo first, ConfigSignalInfo second) {
        // Merge function for toMap that keeps the earlier of two rows with the same id.
        return first;
    }

    public static SignalValue mapSignal(SignalValue signalValue) {
        return signalValue;
    }

    public static SignalValue mergeSignals(SignalValue first, SignalValue second) {
        return first;
    }

    public static boolean isSetFailed(SignalValue signalValue) {
        // Any non-zero operation result counts as a failed set.
        return signalValue.opResult() != 0;
    }

    public static boolean filterConfigView(ConfigBaseView view) {
        return !view.isValidCurrentValue();
    }

    public static Boolean authenticateUser(UserApi userApi) {
        return userApi.getSecondaryAuthState();
    }

    public static Observable<BaseResponse<Boolean>> fetchSignalFlowUnchecked(UserApi userApi) {
        return userApi.setLoginStatus(Boolean.TRUE);
    }

    /**
     * SIGNAL_ITEM counts as handled here even though the base addSignalItem creates no view for
     * it.
     */
    public static boolean shouldSkipSignal(ConfigSignalInfo signalInfo) {
        // Rows of another item type get no view in createSignalViews.
        switch (signalInfo.getItemType()) {
            case SIGNAL_ITEM:
            case GROUP_ITEM:
            case SECTION_ITEM:
                return false;
            default:
                return true;
        }
    }

    public Map<Integer, ConfigSignalInfo> getSignalInfoMap() {
        // Returns the live map, which each chain load replaces with a new map instead of updating
        // the old one.
        return this.signalInfoMap;
    }

    public void logConfigSignalInfo(List<ConfigSignalInfo> configSignalInfoList) {
        // Only the list size is logged, and a null list logs nothing.
        if (configSignalInfoList != null) {
            AppLogger.info(TAG,
                    new StringBuilder("printConfigSignalInfoData, data.size : ").append(configSignalInfoList.size()).toString());
        }
    }

    public void logSetSignals(List<SignalValue> signalValues) {
        if (signalValues != null) {
            AppLogger.info(TAG,
                    new StringBuilder("printSetSignalLog, data size: ").append(signalValues.size()).toString());
        }
    }
}
