/*
 * Runs a two-page open-site setup step. The first page (row1) holds the charging-host block, the
 * input1/input3 fields and a network-configuration list. The second page (row6) sends the
 * remaining-capacity and network-segment signals. Each time the view is shown, data is reloaded
 * through three view models and a five-second countdown starts; when it ends, the view moves to
 * the second page unless the screen is touched. StepListener takes over forward and back: forward
 * on the first page validates, sends the network config and submits changed platform params, and
 * on the second page it sets only changed signals. stepShown records the visible page, and the
 * view model's om params are the saved baseline for change checks.
 */
package app.configuration.opensite;

import app.configuration.databinding.ChargingHostConfigBinding;
import app.configuration.databinding.NetInputItemBinding;
import app.configuration.databinding.NetSelectItemBinding;
import app.log.AppLogger;
import app.monitor.model.ListDividerDecoration;
import app.signal.model.SignalDefinition;
import app.startup.StringAppender;
import app.viewmodel.NetworkModePriorityViewModel;
import app.charge.signal.SignalInfoHelper;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ListSizeUtils;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NetworkConfigItemBean;
import com.velrotia.app.configuration.netconfig.NetworkConfigViewModel;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.renbedor.bean.ConflictIpBean;
import com.velrotia.app.platform.renbedor.bean.NetworkModePriorityBean;
import com.velrotia.app.platform.cloud.bean.SignalDataBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.app.uikit.views.step.StepController;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 开站参数配置
 */
public class ParamsConfigFragment
        extends AbsParamsConfigFragment<OpenSiteChargingHostViewModel, ParamsConfigViewModel> {
    public static final String TAG = "ParamsConfigFragment";

    /**
     * Length of the auto-advance countdown. countdownStep subtracts the tick count from it, so the
     * label shows 5, 4, 3, 2 and 1, and the page switches on the tick where t is 5.
     */
    public static final int DELAY_SECONDS = 5;

    /**
     * Anchored at both ends and accepts 1 to 64 ASCII letters, digits or underscores. For example,
     * pile_01 matches, while pile-01, an empty string or a 65-character name does not.
     */
    public static final String DEVICE_NAME_REGEX = "^([a-zA-Z0-9_]){1,64}$";

    // 设备名称由字母、数字和下划线组成，长度1~64
    public final Pattern deviceNamePattern = Pattern.compile(DEVICE_NAME_REGEX);

    /**
     * Charging-host block inflated in initView and added to row1. The watchers, validations and
     * observers all read it, so it must exist before addInputWatchers and initObserver run.
     */
    public ChargingHostConfigBinding chargingHostBinding;

    // 网络模式信号
    public SignalDataBean priorityItem;

    // 枚举信号列表
    public final ArrayList<String> enumNames = new ArrayList<>();

    /**
     * Countdown subscription. It is disposed on touch, on forward, when the first page hides, and
     * before startCountdown creates a new one.
     */
    public Disposable timerDisposable;

    public NetConfigAdapter netConfigAdapter;

    public NetworkModePriorityViewModel networkModeViewModel;

    public NetworkConfigViewModel netConfigViewModel;

    /**
     * True while the first page (row1) is shown and false on the second (row6). The step
     * interceptor, onSetResponse and startCountdown use it to decide what forward does and whether
     * a countdown runs.
     */
    public boolean stepShown = true;

    /**
     * Starts as a new bean so conflict checks have an object before queryConflictIps answers.
     * onConflictIpsResult replaces it only on a successful response with data.
     */
    public ConflictIpBean conflictIpBean = new ConflictIpBean();

    /**
     * Capacity bounds are recomputed on each isValidRemainCapacity call; the capacity watcher then
     * formats them into its error text.
     */
    public BigDecimal minCapacity;

    public BigDecimal maxCapacity;

    /**
     * Stays -1 until the network-mode spinner reports its first selection. That first callback
     * only records the position, so setting up the spinner does not send a signal.
     */
    public int spinnerIndex = -1;

    /**
     * Set by setupDaylightSaving from a feature check. When true, the time-zone picker becomes the
     * city-code screen and the DST switch gets a listener.
     */
    public boolean daylightSaving = false;

    @Override
    public void initView() {
        super.initView();
        updateStepUi(stepShown);
        chargingHostBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.cfg_layout_params_config_charging_host, null, false);
        chargingHostBinding.setLifecycleOwner(getViewLifecycleOwner());
        ParamsConfigViewModel paramsConfigViewModel = new ViewModelProvider(this).get(ParamsConfigViewModel.class);
        chargingHostBinding.setData(paramsConfigViewModel);
        mDataBinding.setSelectedItem(paramsConfigViewModel);
        mDataBinding.row1.addView(chargingHostBinding.getRoot());
        // Labels measured before the first layout report zero width, so adjustEditPadding repeats
        // the paddings once the view queue runs. The immediate calls below may therefore apply
        // zero padding.
        mDataBinding.input1.post(this::adjustEditPadding);

        // 适配右边输入框的宽度
        chargingHostBinding.errorTipLayout.d();
        chargingHostBinding.hwEditText.setPadding(chargingHostBinding.labelText.getWidth(), 0, 0, 0);
        mDataBinding.tipLayout4.d();
        mDataBinding.input4.setPadding(mDataBinding.label4.getWidth(), 0, 0, 0);
        addInputWatchers();

        // networkConfig
        setupNetConfigList();
        // The group starts hidden each time the view is built.
        mDataBinding.group.setVisibility(View.GONE);
        mDataBinding.group.requestLayout();
    }

    private void adjustEditPadding() {
        // The posted runnable can run after the fragment has left its activity, so it does nothing
        // then.
        if (isDetached()) {
            return;
        }
        // 适配右边输入框的宽度
        mDataBinding.input1.setPadding(mDataBinding.label1.getWidth(), 0, 0, 0);
        chargingHostBinding.hwEditText.setPadding(chargingHostBinding.labelText.getWidth(), 0, 0, 0);
        chargingHostBinding.valueEdit.setPadding(chargingHostBinding.hintText.getWidth(), 0, 0, 0);
        // Clears the error state of the second input layout, which checkIpAndDeviceName sets when
        // the IP or domain is invalid.
        chargingHostBinding.inputLayoutSecond.setErrorEnabled(false);
    }

    @Override
    public Class<ParamsConfigViewModel> getDefaultVMClass() {
        return ParamsConfigViewModel.class;
    }

    @Override
    public void initObserver() {
        // Relies on chargingHostBinding from initView and on the view models from initViewModel.
        // Each observer here routes an asynchronous result to its handler on this fragment.
        super.initObserver();
        viewModel.getSettingInfoResult().observe(getViewLifecycleOwner(), this::onDeviceNameResult);
        // Submit results and set results share one handler, so both follow the same success path
        // in onSetResponse.
        viewModel.getSubmitResult().observe(getViewLifecycleOwner(), this::onSetResponse);
        viewModel.getSetResult().observe(getViewLifecycleOwner(), this::onSetResponse);
        // The host block is editable when the view model reports settings locked; the same flag
        // decides whether checkIpAndDeviceName checks the IP and port.
        chargingHostBinding.setEditable(viewModel.isSettingsLocked());
        // Only a response with non-null data refreshes the list; other responses leave the current
        // rows and their edits in place.
        netConfigViewModel.getQueryResult().observe(this,
                response -> Optional.ofNullable(response.getData()).ifPresent(this::updateNetConfigItems));

        // 监听冲突ip
        observeConflictIps();
        setupDaylightSaving();

        networkModeViewModel.getNetworkModeLiveData()
                .observe(this, this::onPriorityLoaded);

        networkModeViewModel.getSignalInfoLiveData().observe(this, this::updateSignalValue);
        // onSetupResult receives the boolean from getAllSucceeded after submitDeviceSetup sends
        // signals.
        networkModeViewModel.getAllSucceeded().observe(this, this::onSetupResult);

        // A true value from the checking live data switches straight to the second page.
        stepViewModel.getCheckingLiveData().observe(this, this::onNextStepRequested);
    }

    private void onNextStepRequested(Boolean aBoolean) {
        if (aBoolean) {
            hideStepSetup();
        }
    }

    /**
     * 初始化View Model
     */
    @Override
    public void initViewModel() {
        super.initViewModel();
        // Created here so initObserver and onViewShown can use them; onViewShown still checks them
        // for null before loading.
        netConfigViewModel = createViewModel(NetworkConfigViewModel.class);
        networkModeViewModel = createViewModel(NetworkModePriorityViewModel.class);
        if (viewModel != null) {
            viewModel.notifyLoaded();
        }
    }

    @NonNull
    @Override
    public Class<OpenSiteChargingHostViewModel> getStepClass() {
        return OpenSiteChargingHostViewModel.class;
    }

    @Override
    public void initStepController(StepController stepController) {
        // StepListener replaces the controller's own forward and back behaviour for this step.
        stepController.observe(getViewLifecycleOwner(), new StepListener());
    }

    /**
     * Every show reloads all data and restarts the countdown while the first page is shown.
     */
    @Override
    public void onViewShown() {
        super.onViewShown();
        viewModel.loadDeviceName();
        viewModel.loadCommonSettingInfo();
        if (netConfigViewModel != null) {
            // Requests page 0 with empty extra params. The answer comes back through
            // getQueryResult into updateNetConfigItems.
            netConfigViewModel.loadSettingData(0, new HashMap<>());
            // The result reaches onConflictIpsResult and feeds both the input1 check and the
            // 0x2021 row check.
            netConfigViewModel.queryConflictIps();
        }
        if (networkModeViewModel != null) {
            networkModeViewModel.requestNetworkMode(0);
            networkModeViewModel.requestScenarioInfo();
        }

        // startCountdown returns without creating a timer when the second page is already showing.
        startCountdown();
        // Any touch on touchRow stops the countdown through onScreenTouched.
        bindScreenTouchListener();
    }

    /**
     * 更新网络配置条目信息
     *
     * @param list 网络配置条目
     */
    private void updateNetConfigItems(List<ICommonSettingData> list) {
        // The view model converts each raw setting into a row bean, and setList replaces the
        // adapter's rows with the new list.
        List<NetworkConfigItemBean> items = list.stream()
                .map(data -> netConfigViewModel.toNetworkConfigItem(data))
                .collect(Collectors.toList());
        netConfigAdapter.setList(items);
    }

    @Override
    public void onDisconnected() {
        // Handles forward on the first page, and each check must pass in order.
        // checkIpAndDeviceName also writes the edited values into the operation-platform params
        // that hasChangedSettings compares, so it has to run before that comparison.
        if (!validateAndSave()) {
            return;
        }
        if (!checkIpAndDeviceName()) {
            return;
        }
        // When it passes, checkNetConfigChanges has already sent the network configuration,
        // whether or not the platform params changed.
        if (!checkNetConfigChanges()) {
            return;
        }
        if (hasChangedSettings()) {
            showLoading();
            String contractElectricPrice = mDataBinding.input1.getText().toString();
            String singleElectricCharge = mDataBinding.input3.getText().toString();
            // The result arrives through getSubmitResult in onSetResponse, which hides the first
            // page on success.
            viewModel.submitAllData(contractElectricPrice, singleElectricCharge);
        } else {
            // Nothing changed, so the view switches to the second page without a request.
            hideStepSetup();
        }
    }

    @Override
    public void showTimeZoneSelector() {
        if (daylightSaving) {
            // 1157 is the request code this screen's result comes back with.
            RouterUtils.startActivityForResult(mActivity,
                    "/configuration/CityCodeSelectActivity", 1157, new Bundle());
        } else {
            super.showTimeZoneSelector();
        }
    }

    @Override
    public void onConnectionResult(String result) {
        dismissLoading();
        // A toast appears only after prepareNextStep has enabled auto refresh, and the message is
        // then cleared so it is shown once.
        if (!TextUtils.isEmpty(result) && viewModel.isAutoRefreshEnabled()) {
            AppToastUtils.show(result);
            viewModel.clearToastMessage();
        }
    }

    public final void observeConflictIps() {
        netConfigViewModel.getConflictIpsResult().observe(this, this::onConflictIpsResult);
    }

    public final void onConflictIpsResult(BaseResponse<ConflictIpBean> response) {
        // A failed or empty response keeps the previous bean, so earlier conflict data stays in
        // effect.
        if (!response.isSuccess() || response.getData() == null) {
            AppLogger.error(TAG, "getConflictIpsResult error");
            return;
        }
        conflictIpBean = response.getData();
    }

    private void onDeviceNameResult(BaseResponse response) {
        dismissLoading();
        // Success needs no action. On failure the server message is shown under the device-name
        // title, or a generic set-failed text if the message is empty.
        if (response.isSuccess()) {
            // do nothing
        } else {
            String message = response.getMsg();
            if (TextUtils.isEmpty(message)) {
                message = getString(R.string.set_fail);
            }
            showTipsMessage(getString(R.string.uikit_device_name), message);
        }
    }

    /**
     * 网络配置
     */
    public final void setupNetConfigList() {
        mDataBinding.row5.setVisibility(View.GONE);
        mDataBinding.icon4.setVisibility(View.VISIBLE);
        mDataBinding.row4.setVisibility(View.VISIBLE);

        // The adapter starts with an empty list and is filled by updateNetConfigItems once the
        // query answers.
        ListDividerDecoration divider = new ListDividerDecoration(requireActivity(), 1);
        divider.resolveThemeColor();
        chargingHostBinding.itemRecycler.addItemDecoration(divider);
        netConfigAdapter = new NetConfigAdapter(new ArrayList<>());
        chargingHostBinding.itemRecycler.setAdapter(netConfigAdapter);
    }

    /**
     * Reads a row's edited value for the Optional chains in checkGatewayAndSegment.
     */
    static class NetworkConfigContentMapper implements Function<NetworkConfigItemBean, String> {
        @Override
        public String apply(NetworkConfigItemBean networkConfigItemBean) {
            return networkConfigItemBean.getContentValue();
        }
    }

    /**
     * Reads the value a row had when it was loaded, which checkGatewayAndSegment uses to detect
     * changes.
     */
    static class NetworkConfigOldValueMapper implements Function<NetworkConfigItemBean, String> {
        @Override
        public String apply(NetworkConfigItemBean networkConfigItemBean) {
            return networkConfigItemBean.getOldValue();
        }
    }

    /**
     * 校验信号配置参数
     *
     * @param value 0x2021信号值
     * @param mask  0x2023信号值
     * @param cMask 0x2022信号值
     * @return pair 首位信号错误信息
     */
    private List<Pair<String, String>> buildSegmentErrors(String value, String mask, String cMask) {
        // A filled cMask requires both mask and value, and a filled mask requires value; each
        // missing field yields a pair of signal id and message. As called from
        // checkGatewayAndSegment, value is the 0x2021 content, mask the 0x2023 content and cMask
        // the 0x2022 content. Example: empty value, filled mask and empty cMask gives one 0x2021
        // pair, while all three empty gives none.
        List<Pair<String, String>> pairs = new ArrayList<>();
        if (!Kits.isEmptySting(cMask)) {
            if (Kits.isEmptySting(mask)) {
                pairs.add(new Pair<>("0x2023",
                        getString(R.string.cfg_pls_enter_right_ip_domain)));
            }
            if (Kits.isEmptySting(value)) {
                pairs.add(new Pair<>("0x2021",
                        getString(R.string.cfg_pls_enter_right_ip_domain)));
            }
        }

        if (!Kits.isEmptySting(mask)) {
            if (Kits.isEmptySting(value)) {
                pairs.add(new Pair<>("0x2021",
                        getString(R.string.cfg_pls_enter_right_ip_domain)));
            }
        }
        return pairs;
    }

    /**
     * 子网校验
     *
     * @param remoteItems 网络列表
     * @return true 校验通过
     */
    private boolean checkGatewayAndSegment(List<NetworkConfigItemBean> remoteItems) {
        // An empty row list fails the check.
        if (CollectionUtil.isEmpty(remoteItems)) {
            return false;
        }
        NetworkConfigItemBean gatewayItem = null;
        NetworkConfigItemBean maskItem = null;
        NetworkConfigItemBean cMaskItem = null;
        // Finds the three rows by signal id, ignoring case; a later row with the same id
        // overwrites an earlier one.
        for (NetworkConfigItemBean item : remoteItems) {
            if ("0x2023".equalsIgnoreCase(item.getSignalId())) {
                gatewayItem = item;
            }

            if ("0x2022".equalsIgnoreCase(item.getSignalId())) {
                maskItem = item;
            }

            if ("0x2021".equalsIgnoreCase(item.getSignalId())) {
                cMaskItem = item;
            }
        }

        // value and gateOld are the current and loaded 0x2023 contents, and mask and cMask the
        // current and loaded 0x2022 contents. A missing row gives an empty string.
        String value = Optional.ofNullable(gatewayItem)
                .map(new NetworkConfigContentMapper())
                .orElse("");
        String mask = Optional.ofNullable(maskItem)
                .map(new NetworkConfigContentMapper())
                .orElse("");
        String cMask = Optional.ofNullable(maskItem)
                .map(new NetworkConfigOldValueMapper())
                .orElse("");
        String gateOld = Optional.ofNullable(gatewayItem)
                .map(new NetworkConfigOldValueMapper())
                .orElse("");

        // mask or gateWay to validate
        boolean needMask = false;
        boolean needGateWay = false;

        // A field needs the segment test only when it is non-empty and differs from its loaded
        // value. Clearing a field or leaving it unchanged therefore returns true without checking.
        if (!Kits.isEmptySting(value) && !TextUtils.equals(gateOld, value)) {
            needGateWay = true;
        }

        if (!Kits.isEmptySting(mask) && !TextUtils.equals(cMask, mask)) {
            needMask = true;
        }

        if (!needGateWay && !needMask) {
            return true;
        }

        // The current content of the 0x2021 row is the address checked against the gateway and
        // mask.
        String ipAddress = Optional.ofNullable(cMaskItem.getContentValue())
                .orElse("");

        // Missing companion fields are reported per row through setErrors, and the segment test is
        // skipped.
        List<Pair<String, String>> pairs = buildSegmentErrors(ipAddress, value, mask);
        if (CollectionUtil.isNotEmpty(pairs)) {
            netConfigAdapter.setErrors(pairs);
            return false;
        }

        // RegexUtils.isTheSameSegment receives the address, the 0x2023 value and the 0x2022 value.
        // On false only the 0x2023 row is marked, with the invalid-gateway message.
        boolean sameSegment = RegexUtils.isTheSameSegment(ipAddress, value, mask);
        if (!sameSegment) {
            mask = "0x2023";
            String maskV = getString(R.string.cfg_invalid_default_gateway);
            List<Pair<String, String>> pairList = new ArrayList<>();
            pairList.add(new Pair<>(mask, maskV));
            netConfigAdapter.setErrors(pairList);
        }
        return sameSegment;
    }

    public static boolean isContentChanged(NetworkConfigItemBean item) {
        // TextUtils.equals treats two nulls as equal, so a row that was loaded and left empty
        // counts as unchanged.
        return !TextUtils.equals(item.getContentValue(), item.getOldValue());
    }

    /**
     * Type 2 rows, which the adapter binds as select rows, become TEXT dialogs, and every other
     * type becomes IP. The title is set to the name and then overwritten with the signal id, so
     * the info carries the signal id.
     */
    public static IpSettingInfo toIpSettingInfo(NetworkConfigItemBean item) {
        IpSettingInfo info = new IpSettingInfo();
        info.setTitle(item.getName());
        if (item.getType() == 2) {
            info.setDialogType(IDialogRelatedData.DialogType.TEXT);
        } else {
            info.setDialogType(IDialogRelatedData.DialogType.IP);
        }
        info.setValue(item.getContentValue());
        info.setOldValue(item.getOldValue());
        info.setKey(item.getItemFlag());
        info.setTitle(item.getSignalId());
        return info;
    }

    public static boolean isConfigItemMatched(NetworkConfigItemBean item) {
        // A row matches when its legality flag is set; the input watcher sets that flag from the
        // IPv4 and conflict checks.
        return !isIllegal(item);
    }

    public static boolean isIllegal(NetworkConfigItemBean item) {
        return !item.isLegality();
    }

    /**
     * 网络配置列表适配器
     */
    public class NetConfigAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<NetworkConfigItemBean, BaseBindingViewHolder> {
        /**
         * Pairs of signal id and message filled by setErrors. bindEditItem shows the first pair
         * whose id equals the row's signal id.
         */
        public final List<Pair<String, String>> errorList = new ArrayList<>();
        /**
         * One adapter-wide hint, rewritten on every input-row bind and cleared by a row's watcher.
         */
        public String errorHint = "";

        public NetConfigAdapter(List<NetworkConfigItemBean> data) {
            super(data);
            // View type 0 is a switch row that convert leaves unbound, type 1 an input row and
            // type 2 a select row.
            addItemType(0, R.layout.cfg_item_config_net_switch);
            addItemType(1, R.layout.cfg_item_config_net_input);
            addItemType(2, R.layout.cfg_item_config_net_select);
        }

        private boolean isConflictIp(String id, String content) {
            // Only the 0x2021 row is checked, against every address in
            // getOperationAndOmPlatformIps; other signal ids never count as conflicting.
            if (!"0x2021".equals(id)) {
                return false;
            }
            return conflictIpBean.getOperationAndOmPlatformIps().stream().anyMatch((
                    e) -> TextUtils.equals(e, content));
        }

        private void bindEditItem(BaseBindingViewHolder holder, NetworkConfigItemBean item) {
            NetInputItemBinding itemBinding = (NetInputItemBinding) holder.getBinding();
            itemBinding.setItemBean(item);
            errorHint = "";
            // Takes the hint from the first error pair whose id matches this row; a null id or
            // message is read as an empty string.
            for (Pair<String, String> pair : errorList) {
                if (Optional.ofNullable(pair.first).orElse("").equals(item.getSignalId())) {
                    errorHint = Optional.ofNullable(pair.second).orElse("");
                    break;
                }
            }
            itemBinding.tipLayout.d();
            itemBinding.tipLayout.setVisibility(item.isEnableVisible() ? View.VISIBLE : View.GONE);
            itemBinding.tipLayout.setError(Kits.isEmptySting(errorHint) ? "" : errorHint);
            // A row carrying a pushed error is shown disabled until its watcher clears the hint.
            itemBinding.setEnabledFlag(TextUtils.isEmpty(errorHint));
            // The previous watcher is stored in the view tag and removed first. Without this, a
            // recycled view would keep watchers that write into the beans of rows it showed
            // earlier.
            Object oldWatcher = itemBinding.input.getTag();
            if (oldWatcher instanceof DefaultTextWatcher) {
                itemBinding.input.removeTextChangedListener((DefaultTextWatcher) oldWatcher);
            }
            DefaultTextWatcher watcher = new DefaultTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // With no pending hint, the text is stored in the bean and legality is true
                    // only if it passes isIpV4 and does not conflict. Text that isIpV4 rejects
                    // gets the invalid-input error; a valid address in the conflict list gets the
                    // conflict error. With a hint pending, this change only clears the hint and is
                    // not copied into the bean.
                    if (Kits.isEmptySting(errorHint)) {
                        String inputValue = editable.toString();
                        item.setContentValue(inputValue);
                        boolean ipV4 = RegexUtils.isIpV4(inputValue);
                        boolean confliction = isConflictIp(item.getSignalId(), inputValue);
                        item.setLegality(ipV4 && !confliction);
                        // updateSaveEnabled receives the whole row list after every change.
                        netConfigViewModel.updateSaveEnabled(NetConfigAdapter.this.getData());
                        itemBinding.setEnabledFlag(ipV4 && !confliction);
                        itemBinding.tipLayout.setError(ipV4 ? "" : getString(R.string.cfg_invalid_input_error));
                        if (ipV4 && confliction) {
                            itemBinding.tipLayout.setError(getString(R.string.cfg_ip_conflict_with_om_or_operation_platform));
                        }
                    } else {
                        errorHint = "";
                    }
                    refreshButtonState();
                }
            };
            itemBinding.input.addTextChangedListener(watcher);
            itemBinding.input.setTag(watcher);
            // Applies the padding after layout, when the label has a real width.
            itemBinding.input.post(() -> applyInputPadding(itemBinding));
        }

        public final void applyInputPadding(NetInputItemBinding itemBinding) {
            if (isDetached()) {
                return;
            }
            itemBinding.input.setPadding(itemBinding.label.getWidth(), 0, 0, 0);
        }

        private void bindSpinnerItem(BaseBindingViewHolder holder, NetworkConfigItemBean data) {
            NetSelectItemBinding itemBinding = (NetSelectItemBinding) holder.getBinding();
            itemBinding.setItem(data);
            // enumNames is one fragment field shared by all spinner rows; each bind clears and
            // refills it, and the adapter and listener of this row read a copy taken for this row.
            enumNames.clear();
            // Keys are signal values and values are display names. An empty map leaves this row's
            // spinner without an adapter.
            LinkedHashMap<String, String> enumMap = data.getItemEnumMap();
            if (Kits.isEmpty(enumMap)) {
                AppLogger.error(TAG, "enumMap is empty");
                return;
            }
            enumMap.forEach((key, value) -> {
                addEnumValue(key, value);
            });
            List<String> rowNames = new ArrayList<>(enumNames);

            // 设置对应枚举值的适配器
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                    R.layout.cfg_layout_spinner_item, android.R.id.text1, rowNames) {
            };
            adapter.setDropDownViewResource(R.layout.hwspinner_dropdown_item);
            itemBinding.spinner.setAdapter(adapter);

            // The current signal value is mapped to its display name and then to a position. An
            // unknown value gives -1, and the spinner keeps its default selection.
            int index = rowNames.indexOf(enumMap.get(data.getContentValue()));
            if (index >= 0 && index < rowNames.size()) {
                itemBinding.spinner.setSelection(index);
            }

            itemBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    AppLogger.info(TAG, "onItemSelected " + position);
                    // 选择某项后，埋入对应的signalValue
                    String selectedName = rowNames.get(position);
                    // Collects every key whose display name equals the chosen one; the first in
                    // map order becomes the row's value. With duplicate names, the earliest key
                    // wins.
                    List<String> content = new ArrayList<>();
                    enumMap.forEach((key, value) -> {
                        if (TextUtils.equals(value, selectedName)) {
                            content.add(key);
                        }
                    });
                    if (!Kits.isEmpty(content)) {
                        data.setContentValue(content.get(0));
                        netConfigViewModel.updateSaveEnabled(NetConfigAdapter.this.getData());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        private void refreshItem(Integer position) {
            notifyItemChanged(position);
        }

        @Override
        public void convert(@NonNull BaseBindingViewHolder holder, NetworkConfigItemBean item) {
            int type = holder.getItemViewType();
            switch (type) {
                case 1:
                    bindEditItem(holder, item);
                    break;
                case 2:
                    bindSpinnerItem(holder, item);
                    break;
                default:
                    break;
            }
        }

        /**
         * Replaces all errors and rebinds only rows whose signal id appears in them, so an empty
         * list clears errorList but refreshes no row.
         */
        public void setErrors(List<Pair<String, String>> errors) {
            errorList.clear();
            errorList.addAll(errors);
            List<Integer> index = new ArrayList<>();
            for (NetworkConfigItemBean elem : getData()) {
                // indexOf returns the first equal element. distinct() below removes repeats when
                // several pairs name the same row.
                int position = getData().indexOf(elem);
                for (Pair<String, String> errorItem : errorList) {
                    if (Optional.ofNullable(errorItem.first).orElse("").equals(elem.getSignalId())) {
                        index.add(position);
                    }
                }
            }
            index.stream().distinct().collect(Collectors.toList()).forEach(this::refreshItem);
        }

        public final void addEnumValue(String id, String value) {
            // Appends only the display name to the shared enumNames list.
            enumNames.add(value);
        }
    }

    public final void onScreenTouched() {
        // 先停计时器，再设置底部透明条的监听器为null。
        if (Optional.of(timerDisposable).filter(new SiteNodePredicate()::test).isPresent()) {
            AppLogger.info(TAG, "touching the screen and stop timer");
            timerDisposable.dispose();
            getStepController().setForwardText(getString(R.string.uikit_next_step));
            // 监听器为null,可以解除底部透明条监听器与callback的绑定持有关系
            mDataBinding.touchRow.setListener(null);
        }
    }

    /**
     * 校验并下发网络配置
     *
     * @return true 可继续下一步
     */
    public final boolean checkNetConfigChanges() {
        // With the network-mode spinner at position 1, the network configuration is neither
        // checked nor sent.
        if (mDataBinding.spinner2.getSelectedItemPosition() == 1) {
            return true;
        }

        Collection<NetworkConfigItemBean> remoteItems = netConfigAdapter.getData();

        if (CollectionUtil.isEmpty(remoteItems)) {
            AppLogger.error(TAG, "no net config data");
            return false;
        }

        // Any row failing ConfigItemMatchedPredicate stops here without marking errors; the
        // watchers have already shown those rows' messages.
        if (!remoteItems.stream().allMatch(new ConfigItemMatchedPredicate()::test)) {
            return false;
        }

        // clear errors
        netConfigAdapter.setErrors(new ArrayList<>());
        // Rows passing NetworkConfigItemPredicate become IpSettingInfo objects, and the list is
        // reversed before sending.
        List<IpSettingInfo> infoList = remoteItems.stream()
                .filter(new NetworkConfigItemPredicate())
                .map(ParamsConfigFragment::toIpSettingInfo)
                .collect(Collectors.toList());
        Collections.reverse(infoList);

        // Runs on the full adapter list rather than infoList, so the segment check sees every row.
        if (!checkGatewayAndSegment(netConfigAdapter.getData())) {
            return false;
        }

        AppLogger.info(TAG, new StringBuilder("submit").append(infoList.size()).toString());
        // netConfig步骤下发
        netConfigViewModel.setSettingData(58, new ArrayList<>(infoList), new HashMap<>());
        return true;
    }


    public final boolean checkIpAndDeviceName() {
        // Every check runs even after one fails so all errors show together; the result is false
        // if any check failed.
        boolean valid = true;
        if (viewModel.isSettingsLocked()) {
            // IP and port are checked and recorded only while settings are locked. They are
            // written into the params even when invalid, and the false result stops onDisconnected
            // before any submission.
            String ip = viewModel.getDomainIp2().get();
            String port = viewModel.getPort2().get();

            if (!isValidIpOrDomain(ip)) {
                chargingHostBinding.inputLayoutSecond.setError(getString(R.string.cfg_pls_enter_right_ip_domain));
                valid = false;
            }

            if (!RegexUtils.checkPort(port)) {
                chargingHostBinding.inputLayoutFirst.setError(getString(R.string.cfg_pls_enter_right_port));
                valid = false;
            }

            viewModel.getOperationPlatformParams().put("key_operation_platform_domain_ip", ip);
            viewModel.getOperationPlatformParams().put("key_operation_platform_port", port);
        }

        String deviceName = viewModel.getDeviceName().get();
        if (!isValidDeviceName(deviceName)) {
            chargingHostBinding.errorTipLayout.setError(getString(R.string.cfg_open_site_device_hint));
            valid = false;
        } else {
            chargingHostBinding.errorTipLayout.setError("");
        }
        // The device name is always recorded, valid or not, for hasChangedSettings to compare.
        viewModel.getOperationPlatformParams().put("key_device_name", deviceName);

        return valid;
    }

    /**
     * Compares each key of the saved om params with the edited operation params. A key counts as
     * changed only when its new value is non-empty and different; keys present only in the edited
     * map are ignored. Example: saved key_device_name A and edited B gives true, while an empty
     * edited value gives false.
     */
    public final boolean hasChangedSettings() {
        // A one-element array lets the lambda set the flag.
        boolean[] changed = {false};
        LinkedHashMap<String, String> originalMap = viewModel.getOmPlatformParams();
        LinkedHashMap<String, String> modifiedMap = viewModel.getOperationPlatformParams();
        originalMap.forEach((key, oldValue) -> {
            String newValue = modifiedMap.get(key);
            if (!StringUtils.isEmptySting(newValue) && !newValue.equals(oldValue)) {
                changed[0] = true;
            }
        });
        return changed[0];
    }

    public final void startCountdown() {
        // Disposes any live timer first, so repeated calls never leave two countdowns ticking.
        Optional.ofNullable(timerDisposable)
                .filter(ParamsConfigFragment::isNotDisposedCheck)
                .ifPresent(Disposable::dispose);
        if (!stepShown) {
            return;
        }
        StepController sc = getStepController();
        // Emits 0, 1, 2 and so on, starting immediately and then every second. Ticks are observed
        // on the main thread because countdownStep updates views.
        timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> countdownStep(sc, t));
    }

    public final void countdownStep(StepController sc, Long t) throws Throwable {
        // With DELAY_SECONDS at 5, t=0 shows 5 and t=4 shows 1. At t=5 the remainder is 0 and the
        // view moves to the second page; hideStepSetup then disposes this timer, so ticking stops.
        long remain = DELAY_SECONDS - t;
        if (remain > 0) {
            sc.setForwardText(getString(R.string.uikit_next_step_in_delay, remain));
        } else {
            prepareNextStep();
            hideStepSetup();
        }
    }

    public final void prepareNextStep() {
        // Enables auto refresh so onConnectionResult starts showing toasts, and clears any pending
        // toast message.
        viewModel.setAutoRefreshEnabled(true);
        viewModel.clearToastMessage();
    }

    /**
     * Shared by submit and set results. On success the edited params become the new baseline; then
     * the first page hides, or on the second page the controller steps forward. On failure the
     * response data and message are shown as a tip.
     */
    public final void onSetResponse(BaseResponse<String> response) {
        dismissLoading();
        if (response.isSuccess()) {
            AppToastUtils.show(response.getMsg());
            saveSettingMap();
            if (stepShown) {
                hideStepSetup();
            } else {
                getStepController().stepForward();
            }
        } else {
            showTipsMessage(response.getData(), response.getMsg());
        }
    }

    public final void saveSettingMap() {
        LinkedHashMap<String, String> cdcMap = viewModel.getOmPlatformParams();
        // Merges the edited params over the saved ones, so later hasChangedSettings calls compare
        // against what was just accepted.
        cdcMap.putAll(viewModel.getOperationPlatformParams());
        viewModel.setOmPlatformParams(cdcMap);
    }

    @Override
    public boolean checkRequiredFields() {
        // Returns true after a toast when no time zone is chosen; otherwise prepares the next step
        // and returns false.
        if (StringUtils.isEmptySting(mDataBinding.textView2.getText().toString())) {
            AppToastUtils.show(getString(R.string.cfg_pls_choose_timezone));
            return true;
        }
        prepareNextStep();
        return false;
    }

    public final boolean isValidDeviceName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return deviceNamePattern.matcher(name).matches();
    }

    private void onPriorityLoaded(BaseResponse<NetworkModePriorityBean> response) {
        // Without a visible first-priority item, the network-mode row and icon are hidden and no
        // spinner is set up.
        priorityItem = response.getData().getFirstPriorityItem();
        if (priorityItem == null || !priorityItem.isItemVisible()) {
            mDataBinding.icon4.setVisibility(View.GONE);
            mDataBinding.row4.setVisibility(View.GONE);
            return;
        }
        mDataBinding.setSearchText(priorityItem.getName());
        setupNetModeSpinner();
    }

    public final void setupNetModeSpinner() {
        // 设置下拉框数据源:key为信号值,value为显示值
        LinkedHashMap<String, String> enumMap = priorityItem.getEnumList();
        if (Kits.isEmpty(enumMap)) {
            AppLogger.error(TAG, "enum is empty");
            return;
        }

        // The spinner shows display names in map order; positions index into values.
        List<String> values = new ArrayList<>(enumMap.values());

        // 设置对应枚举值的适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                R.layout.cfg_layout_spinner_item, android.R.id.text1, values);
        adapter.setDropDownViewResource(R.layout.hwspinner_dropdown_item);
        mDataBinding.spinner2.setAdapter(adapter);

        // 给下拉框绑定回调事件
        mDataBinding.spinner2.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position,
                                               long id) {
                        // The first callback only records the position, so loading the spinner
                        // sends no signal.
                        if (spinnerIndex < 0) {
                            spinnerIndex = position;
                            return;
                        }

                        // Position 0 makes the charging-host block read-only. Each signal key
                        // whose display name equals the chosen one is sent through setSignal, and
                        // spinnerIndex is updated to the new position.
                        setChargingHostReadOnly(position == 0);
                        enumMap.forEach((signal, value) -> {
                            if (value.equals(values.get(position))) {
                                spinnerIndex = position;
                                networkModeViewModel.setSignal(priorityItem.getSignalNameId(), signal);
                            }
                        });
                        refreshButtonState();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        String value = priorityItem.getValue();
        // The current value is looked up among the display names; cur == 0 applies the same
        // read-only state as selecting position 0.
        int cur = values.indexOf(value);
        mDataBinding.spinner2.setSelection(cur);
        setChargingHostReadOnly(cur == 0);
    }

    public final void setChargingHostReadOnly(boolean readOnly) {
        chargingHostBinding.setReadOnly(readOnly);
    }

    public final void bindScreenTouchListener() {
        // 设置透明条的监听器为onScreenTouched()
        mDataBinding.touchRow.setListener(this::onScreenTouched);
    }

    public final void setupDaylightSaving() {
        // Decides for the whole fragment whether the city-code picker and the DST switch are used.
        daylightSaving = SupportFeature.dealCheckFeature("feature_support_daylight_saving_time");
        AppLogger.info(TAG, "feature_support_daylight_saving_time enable: " + daylightSaving);
        viewModel.setCityCodeMode(daylightSaving);
        if (daylightSaving) {
            mDataBinding.switchWidget.setOnCheckedChangeListener(this::onDaylightSavingChanged);
        }
    }

    public final void onDaylightSavingChanged(CompoundButton buttonView, boolean isChecked) {
        AppLogger.info(TAG, StringAppender.appendBoolean("checkbox of daylight saving time result is ", isChecked));
        viewModel.updateDstStatus(isChecked);
    }

    public final void updateSignalValue(ChargeHostSignalInfo info) {
        // Ignored when there is no info or no enum value. Otherwise it shows the segment row and
        // limits input to numbers within the signal's min and max. For min 1 and max 254, the hint
        // is 1~254 and 300 raises the range error. Non-numeric text leaves the previous error
        // unchanged.
        if (info == null || Kits.isEmptySting(info.getSignalEnumValue())) {
            return;
        }

        mDataBinding.container.setVisibility(View.VISIBLE);
        mDataBinding.label2.setText(info.getSignalName());
        mDataBinding.input2.setPadding(mDataBinding.label2.getWidth(), 0, 0, 0);
        String minStr = info.getSignalInfo().getMinValue();
        int min = Kits.parseInt(minStr);
        String maxStr = info.getSignalInfo().getMaxValue();
        int max = Kits.parseInt(maxStr);
        String rangeStr = minStr + '~' + maxStr;
        mDataBinding.input2.setHint(rangeStr);
        mDataBinding.input2.setText(info.getSignalEnumValue());
        mDataBinding.input2.setInputType(InputType.TYPE_CLASS_NUMBER);

        mDataBinding.input2.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String inputData = editable.toString();
                if (StringUtils.isNumber(inputData)) {
                    int num = Kits.parseInt(inputData);
                    if (num < min || num > max) {
                        mDataBinding.tipLayout2.setError(Kits.getString(R.string.cfg_input_range_error, rangeStr));
                    } else {
                        mDataBinding.tipLayout2.setError("");
                    }
                }
                refreshButtonState();
            }
        });

        // Applies the padding again once label2 has been laid out with its new text.
        mDataBinding.input2.post(this::adjustValuePadding);
    }

    public final void adjustValuePadding() {
        mDataBinding.input2.setPadding(mDataBinding.label2.getWidth(), 0, 0, 0);
    }

    public final boolean isConflictWithPlatformIp(String domainIp1) {
        // Compares the input against both the network-config IP and the operation-platform IP held
        // in conflictIpBean.
        return domainIp1.equals(conflictIpBean.getNetworkConfigIp()) || domainIp1.equals(conflictIpBean.getOperationPlatformIp());
    }

    public final void addInputWatchers() {
        // input1 must pass isValidIpOrDomain and must not equal a platform IP. Every branch ends
        // in refreshButtonState so the forward button follows the error.
        mDataBinding.input1.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String ip = editable.toString();
                if (!isValidIpOrDomain(ip)) {
                    mDataBinding.tipLayout1.setError(getString(R.string.cfg_pls_enter_right_ip_domain));
                    refreshButtonState();
                    return;
                }

                if (isConflictWithPlatformIp(ip)) {
                    mDataBinding.tipLayout1.setError(getString(R.string.cfg_ip_conflict));
                    refreshButtonState();
                    return;
                }

                mDataBinding.tipLayout1.setError("");
                refreshButtonState();
            }
        });

        mDataBinding.input3.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String port = editable.toString();
                // A port rejected by RegexUtils.checkPort shows the port error; an accepted one
                // clears it.
                mDataBinding.tipLayout3.setError(RegexUtils.checkPort(port) ? ""
                        : getString(R.string.cfg_pls_enter_right_port));
                refreshButtonState();
            }
        });

        chargingHostBinding.hwEditText.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The name is trimmed before validation here, while checkIpAndDeviceName validates
                // the view model value as stored.
                String deviceName = editable.toString().trim();
                chargingHostBinding.errorTipLayout.setError(isValidDeviceName(deviceName) ? ""
                        : getString(R.string.cfg_open_site_device_hint));
                refreshButtonState();
            }
        });

        addCapacityWatcher();
    }

    public final void addCapacityWatcher() {
        mDataBinding.input4.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String capacityStr = editable.toString();

                // An empty field shows no error. Otherwise isValidRemainCapacity runs first and
                // sets minCapacity and maxCapacity, which the error text then formats. This
                // watcher does not call refreshButtonState.
                if (Kits.isEmptySting(capacityStr) || isValidRemainCapacity(capacityStr)) {
                    mDataBinding.tipLayout4.setError("");
                } else {
                    String capacityError = String.format(Locale.ROOT, getString(R.string.cfg_open_site_remain_capacity_hint), minCapacity, maxCapacity);
                    mDataBinding.tipLayout4.setError(capacityError);
                }
            }
        });
    }

    public final boolean isValidRemainCapacity(String capacityStr) {
        if (Kits.isEmptySting(capacityStr)) {
            return false;
        }
        // Bounds come from the view model, falling back to 60 and 10000.0 when unset.
        // BigDecimal.compareTo ignores scale, so 10000 and 10000.00 both pass, while 59.9 and
        // non-numeric text fail.
        minCapacity = Optional.ofNullable(viewModel.getLowerLimit().get())
                .map(BigDecimal::new)
                .orElse(new BigDecimal("60"));
        maxCapacity = Optional.ofNullable(viewModel.getUpperLimit().get())
                .map(BigDecimal::new)
                .orElse(new BigDecimal("10000.0"));
        BigDecimal capacity;
        try {
            capacity = new BigDecimal(capacityStr);
        } catch (NumberFormatException e) {
            return false;
        }
        return capacity.compareTo(minCapacity) >= 0
                && capacity.compareTo(maxCapacity) <= 0;
    }

    public final boolean checkRemainCapacity() {
        String capacityStr = viewModel.getRemainCapacity().get();
        // The raw text is stored in the edited params before validation, so it is recorded even
        // when invalid.
        viewModel.getOperationPlatformParams().put("key_remain_capacity", capacityStr);
        return isValidRemainCapacity(capacityStr);
    }

    public final boolean isSegmentChanged(String segment) {
        // Returns false when no signal info has loaded. Otherwise it compares the given segment
        // with the info's current sig value.
        return Optional.ofNullable(networkModeViewModel.getSignalInfoLiveData().getValue())
                .map(new ChargeHostSignalValueFunction())
                .map(item -> isTextChanged(segment, item))
                .orElse(false);
    }

    static class ChargeHostSignalValueFunction implements Function<ChargeHostSignalInfo, String> {
        public String apply(ChargeHostSignalInfo info) {
            return info.getSignalInfo().getSigValue();
        }
    }

    public final boolean isRemainCapacityChanged() {
        // Compares the saved remain capacity with the current field value; two nulls count as
        // equal.
        return !TextUtils.equals(viewModel.getOmPlatformParams().get("key_remain_capacity"),
                viewModel.getRemainCapacity().get());
    }

    public static boolean isTextChanged(String left, String right) {
        return !TextUtils.equals(right, left);
    }

    public final StepController getNextStepController() {
        // Controller at index 1 of the step view model; refreshButtonState enables or disables its
        // forward button.
        return stepViewModel.getStepController(1);
    }

    public final void submitDeviceSetup() {
        // Handles forward on the second page. Capacity must be valid, and when segment info exists
        // the segment must be non-empty with no range error shown. Only changed values become
        // signals: capacity as POWER_UNIT_INPUT_POWER_LIMIT and the segment as
        // POWER_UNIT_NETWORK_SIGMENT_ID.
        if (!checkRemainCapacity()) {
            AppLogger.error(TAG, "setup invalid, remain capacity data error");
            return;
        }

        String segment = Optional.ofNullable(mDataBinding.input2.getText())
                .map(Editable::toString)
                .map(String::trim)
                .orElse("");

        if (networkModeViewModel.getSignalInfoLiveData().getValue() != null
                && (TextUtils.isEmpty(segment)
                || !TextUtils.isEmpty(mDataBinding.tipLayout2.getError()))) {
            AppLogger.error(TAG, "setup invalid, network segment data  error");
            return;
        }

        List<ChargeHostSignalInfo> setups = new ArrayList<>();
        if (isRemainCapacityChanged()) {
            ChargeHostSignalInfo info = SignalInfoHelper.createSignalInfo(SignalDefinition.POWER_UNIT_INPUT_POWER_LIMIT);
            info.getSignalInfo().setSigValue(viewModel.getRemainCapacity().get());
            setups.add(info);
        }

        if (isSegmentChanged(segment)) {
            ChargeHostSignalInfo info = SignalInfoHelper.createSignalInfo(SignalDefinition.POWER_UNIT_NETWORK_SIGMENT_ID);
            info.getSignalInfo().setSigValue(segment);
            setups.add(info);
        }

        // With no changes the controller steps forward without a request; otherwise the outcome
        // arrives in onSetupResult.
        if (Kits.isEmpty(setups)) {
            AppLogger.info(TAG, "no change and forward");
            getStepController().stepForward();
        } else {
            showLoading();
            AppLogger.info(TAG, ListSizeUtils.appendSize(setups, new StringBuilder("setup size is ")));
            networkModeViewModel.setMultipleSignals(setups);
        }
    }

    public final void onSetupResult(boolean success) {
        dismissLoading();
        AppLogger.info(TAG, "step two setup result: " + success);
        if (success) {
            AppToastUtils.show(getString(R.string.set_succ));
            // Saving the params makes the new capacity the baseline for isRemainCapacityChanged.
            saveSettingMap();
            getStepController().stepForward();
            // Updates the stored sig value to the trimmed segment just sent, so a later
            // isSegmentChanged reports no change for it.
            Optional.ofNullable(networkModeViewModel.getSignalInfoLiveData().getValue())
                    .ifPresent((e) -> e.getSignalInfo().setSigValue(mDataBinding.input2.getText().toString().trim()));

        } else {
            AppToastUtils.show(getString(R.string.set_fail));
        }
    }

    public final void showStepSetup() {
        // Does nothing when the first page is already shown; no countdown restarts here.
        if (stepShown) {
            return;
        }

        stepShown = true;
        updateStepUi(true);
    }

    public final void hideStepSetup() {
        // Does nothing when the second page is already shown, so repeated triggers from the timer
        // or the checking live data are harmless.
        if (!stepShown) {
            return;
        }

        stepShown = false;
        updateStepUi(false);
    }

    public final void updateStepUi(boolean readme) {
        // true shows the first page with backward disabled; false shows the second page, stops the
        // countdown and resets the forward label. Forward stays enabled in both cases.
        StepController controller = getStepController();
        controller.setBackwardEnabled(!readme);
        controller.setForwardEnabled(true);

        mDataBinding.row6.setVisibility(readme ? View.GONE : View.VISIBLE);
        mDataBinding.row1.setVisibility(readme ? View.VISIBLE : View.GONE);

        if (!readme) {
            Optional.ofNullable(timerDisposable)
                    .filter(ParamsConfigFragment::isNotDisposedCheck)
                    .ifPresent(it -> it.dispose());
            getStepController().setForwardText(getString(R.string.uikit_next_step));
        }
    }

    public static boolean isNotDisposedCheck(Disposable disposable) {
        return !disposable.isDisposed();
    }

    /**
     * Both methods return true and navigate themselves. Backward returns to the first page;
     * forward validates and submits the current page, then stops the countdown and resets the
     * label.
     */
    public class StepListener implements StepController.StepInterceptor {
        @Override
        public boolean isBackwardIntercepted() {
            showStepSetup();
            return true;
        }

        @Override
        public boolean isForwardIntercepted() {
            if (stepShown) {
                onDisconnected();
            } else {
                submitDeviceSetup();
            }
            Optional.ofNullable(timerDisposable)
                    .filter(new SiteNodePredicate()::test)
                    .ifPresent(it -> it.dispose());
            getStepController().setForwardText(getString(R.string.uikit_next_step));
            return true;
        }
    }

    public final void refreshButtonState() {
        // In network mode 0, any illegal net-config row disables forward. Otherwise forward is
        // disabled when Kits.multiOrLogical returns true for the four error flags, and enabled
        // when it does not.
        if (mDataBinding.spinner2.getSelectedItemPosition() == 0
                && netConfigAdapter.getData().stream().anyMatch((e) -> !e.isLegality())) {
            getNextStepController().setForwardEnabled(false);
            return;
        }

        if (Kits.multiOrLogical(
                !TextUtils.isEmpty(mDataBinding.tipLayout1.getError()),
                !TextUtils.isEmpty(mDataBinding.tipLayout3.getError()),
                !TextUtils.isEmpty(chargingHostBinding.errorTipLayout.getError()),
                !TextUtils.isEmpty(mDataBinding.tipLayout2.getError()))) {
            getNextStepController().setForwardEnabled(false);
            return;
        }
        getNextStepController().setForwardEnabled(true);
    }
}
