/*
 * Shows an editable list of network settings for the northbound or southbound type passed in the
 * intent, and submits only the rows the user changed. initView reads the type and attaches an
 * empty NetConfigAdapter; loadData asks the view model for the settings and for the conflicting
 * IPs; bindSettingList then fills the adapter. Rows are switches, text inputs or spinners, and
 * edits write straight into each NetworkConfigItemBean and ask the view model to recompute whether
 * saving is allowed, which returns through notifyChangeState to the toolbar. onSubmit checks IP,
 * gateway and mask together, shows problems inline through the adapter's error pairs, and only
 * then sends the changed rows.
 */
package com.velrotia.app.configuration.netconfig;

import app.configuration.databinding.NetInputItemBinding;
import app.configuration.databinding.NetSelectItemBinding;
import app.configuration.databinding.NetworkConfigActivityBinding;
import app.configuration.databinding.NetworkItemBindingBase;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NetworkConfigItemBean;
import com.velrotia.app.configuration.ui.config.BaseChargeConfigActivity;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.renbedor.bean.ConflictIpBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import app.log.AppLogger;
import app.monitor.model.ListDividerDecoration;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import static java.util.Optional.ofNullable;

/**
 * 网络配置界面
 */
@Router(path = "/configuration/netconfig/NetWorkConfigActivity")
public class NetWorkConfigActivity extends BaseChargeConfigActivity<NetworkConfigViewModel, NetworkConfigActivityBinding> {
    private static final String TAG = "NetWorkConfigActivity";

    /**
     * 选中的配置类型
     */
    private int configType = 0;
    private NetConfigAdapter adapter;
    /**
     * Starts empty, so until a successful query result replaces it no IP counts as conflicting;
     * the adapter's conflict check reads whatever list is current.
     */
    private List<String> conflictIps = new ArrayList<>();

    @Override
    public Class<NetworkConfigViewModel> getDefaultVMClass() {
        return NetworkConfigViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_network_config;
    }

    @Override
    public String getLeftTitle() {
        return getString(R.string.cfg_fe_networking_configuration);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The view model's changed flag drives the toolbar's enabled state, and the conflict query
        // result fills conflictIps.
        mViewModel.getChangedLiveData().observe(this, this::notifyChangeState);
        mViewModel.getConflictIpsResult().observe(this, this::onQueryResult);
    }

    /**
     * On failure or missing data the previous conflictIps list is kept and only an error is
     * logged.
     */
    private void onQueryResult(BaseResponse<ConflictIpBean> result) {
        if (result.isSuccess() && result.getData() != null) {
            conflictIps = result.getData().getOperationAndOmPlatformIps();
        } else {
            AppLogger.error(TAG, "getConflictIpsResult error");
        }
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0, which is NORTHBOUND_TYPE, so the northbound title and data
            // are used.
            configType = intent.getIntExtra(NetWorkConfigMenuActivity.NETWORK_CONFIG_TYPE_KEY, 0);
        }
        ListDividerDecoration divider = new ListDividerDecoration(this, DividerItemDecoration.VERTICAL);
        divider.resolveThemeColor();
        mDataBinding.recyclerView.addItemDecoration(divider);
        mDataBinding.recyclerView.setNestedScrollingEnabled(false);
        // The list starts empty; rows arrive later through bindSettingList once the view model has
        // loaded them.
        adapter = new NetConfigAdapter(new ArrayList<>());
        mDataBinding.recyclerView.setAdapter(adapter);
        String title = getConfigTitle();
        mDataBinding.textView.setText(title);
    }

    @Override
    public void loadData() {
        onLoadStateChanged(LoadState.SUCCEED);
        AppLogger.info(TAG, "mConfigType =" + configType);
        showLoading();
        // An empty parameter map is passed; conflictIps stays empty until the second request
        // answers, so IPs typed before that are not checked against it.
        mViewModel.loadSettingData(configType, new HashMap<>());
        mViewModel.queryConflictIps();
    }

    @Override
    public void onSubmit() {
        List<NetworkConfigItemBean> list = adapter.getData();
        if (CollectionUtil.isEmpty(list)) {
            // 没有数据，直接弹窗提示，结束流程
            dismissLoading();
            ToastUtils.show(Kits.getString(R.string.uikit_no_data));
            return;
        }
        // 清除提示信息
        adapter.setErrors(new ArrayList<>());
        // Only rows whose content differs from their old value are sent, each turned into an
        // IpSettingInfo; for example, three rows where only the gateway was edited give a
        // one-element list.
        List<ICommonSettingData> data = list.stream().filter(NetWorkConfigActivity::isItemChanged)
            .map(NetWorkConfigActivity::buildIpSettingInfo)
            .collect(Collectors.toList());
        // The request carries the changed rows in the reverse of their order in the adapter.
        Collections.reverse(data);
        // Validation looks at all rows, not only the changed ones; on failure nothing is sent, no
        // loading is shown, and the errors are left on the rows.
        if (!validateGatewayAndIp(adapter.getData())) {
            return;
        }
        showLoading();
        mViewModel.setSettingData(mViewModel.getNetworkConfigType(this.configType), data, getMapParam());
    }

    @Override
    public void showTipDialog(String title, String content, boolean isShowCancel) {
        super.showTipDialog(title, content, false);
    }

    /**
     * Finds the rows with signal ids 0x2021, 0x2023 and 0x2022, which this method treats as IP,
     * gateway and mask, matching case-insensitively; a later row with the same id replaces an
     * earlier one. Returns false for an empty list and true when neither gateway nor mask was
     * changed. Otherwise it reports missing values first and only then checks that IP and gateway
     * share a segment under the mask.
     */
    private boolean validateGatewayAndIp(List<NetworkConfigItemBean> data) {
        if (CollectionUtil.isEmpty(data)) {
            return false;
        }
        NetworkConfigItemBean ipConfigBean = null;
        NetworkConfigItemBean gatewayConfigBean = null;
        NetworkConfigItemBean maskConfigBean = null;
        for (NetworkConfigItemBean configBean : data) {
            if ("0x2021".equalsIgnoreCase(configBean.getSignalId())) {
                ipConfigBean = configBean;
            }
            if ("0x2023".equalsIgnoreCase(configBean.getSignalId())) {
                gatewayConfigBean = configBean;
            }
            if ("0x2022".equalsIgnoreCase(configBean.getSignalId())) {
                maskConfigBean = configBean;
            }
        }
        String gateway = Optional.ofNullable(gatewayConfigBean)
            .map(NetworkConfigItemBean::getContentValue).orElse("");
        String mask = Optional.ofNullable(maskConfigBean)
            .map(NetworkConfigItemBean::getContentValue).orElse("");
        // 默认网关和掩码不改变，直接返回验证成功
        String oldMask = Optional.ofNullable(maskConfigBean)
                .map(NetworkConfigItemBean::getOldValue).orElse("");
        String oldGareway = Optional.ofNullable(gatewayConfigBean)
                .map(NetworkConfigItemBean::getOldValue).orElse("");
        boolean isChangedGateway = !Kits.isEmptySting(gateway) && !TextUtils.equals(oldGareway, gateway);
        boolean isChangedMask = !Kits.isEmptySting(mask) && !TextUtils.equals(oldMask, mask);
        if (!isChangedGateway && !isChangedMask) {
            return true;
        }
        // A null IP content becomes empty, which buildErrorPairs then reports on the IP row.
        String ip = Optional.ofNullable(ipConfigBean.getContentValue()).orElse("");
        // 判断是否存在错误项
        List<Pair<String, String>> errorPairs = buildErrorPairs(ip, gateway, mask);
        if (CollectionUtil.isNotEmpty(errorPairs)) {
            adapter.setErrors(errorPairs);
            return false;
        }
        // Only reached when no value is missing; a false result puts the invalid-gateway message
        // on the gateway row alone.
        boolean isTheSameSegment = RegexUtils.isTheSameSegment(ip, gateway, mask);
        if (!isTheSameSegment) {
            ArrayList<Pair<String, String>> errorPairs2 = new ArrayList<>();
            errorPairs2.add(new Pair<>("0x2023",
                getString(R.string.cfg_invalid_default_gateway)));
            adapter.setErrors(errorPairs2);
        }
        return isTheSameSegment;
    }

    /**
     * 构建错误对
     *
     * @param ip  ip
     * @param gateway 网关
     * @param mask    掩码
     * @return 错误对
     */
    private List<Pair<String, String>> buildErrorPairs(String ip, String gateway, String mask) {
        // Pairs are signal id and message, and one id can appear twice. Mask set with IP and
        // gateway empty gives gateway then IP. Mask, gateway set and IP empty gives the IP pair
        // twice, from both branches. With no mask, only a gateway without IP is reported.
        // Duplicates do no harm: setErrors redraws each row once, and bindTextItem takes the first
        // match.
        ArrayList<Pair<String, String>> errorPairs = new ArrayList<>();
        if (!Kits.isEmptySting(mask)) {
            if (Kits.isEmptySting(gateway)) {
                errorPairs.add(new Pair<>("0x2023",
                        getString(R.string.cfg_pls_enter_right_ip_domain)));
            }
            if (Kits.isEmptySting(ip)) {
                errorPairs.add(new Pair<>("0x2021",
                        getString(R.string.cfg_pls_enter_right_ip_domain)));
            }
        }
        if (!Kits.isEmptySting(gateway) && Kits.isEmptySting(ip)) {
            errorPairs.add(new Pair<>("0x2021",
                    getString(R.string.cfg_pls_enter_right_ip_domain)));
        }
        return errorPairs;
    }

    @Override
    public void onFinishResult(Boolean isResult) {
        super.onFinishResult(isResult);
        // A null result counts as a failure.
        ToastUtils.show(ofNullable(isResult).orElse(false) ?
                Kits.getString(R.string.setting_success) :
                Kits.getString(R.string.setting_failed));
    }

    /**
     * Binds each bean to one of three layouts chosen by the bean's item type, and keeps the error
     * pairs set by submit validation so text rows can show them when redrawn.
     */
    private class NetConfigAdapter extends BaseMultiItemQuickAdapter<NetworkConfigItemBean, BaseBindingViewHolder> {
        private static final int SWITCH_TYPE = 0;
        private static final int EDITTEXT_TYPE = 1;
        private static final int SPINNER_TYPE = 2;
        /**
         * Replaced as a whole by setErrors and trimmed by clearErrorsFor; read on every text row
         * bind.
         */
        private final List<Pair<String, String>> errorPairs = new ArrayList<>();
        /**
         * Shared by all rows: each text bind overwrites it with that row's error or with empty,
         * and every ContentTextWatcher reads it, so it holds the state of the row bound most
         * recently.
         */
        private String currentError = "";

        public NetConfigAdapter(List<NetworkConfigItemBean> data) {
            super(data);
            addItemType(SWITCH_TYPE, R.layout.cfg_item_config_net_switch);
            addItemType(EDITTEXT_TYPE, R.layout.cfg_item_config_net_input);
            addItemType(SPINNER_TYPE, R.layout.cfg_item_config_net_select);
        }

        @Override
        public void convert(@NonNull BaseBindingViewHolder bindingViewHolder, NetworkConfigItemBean itemBean) {
            switch (bindingViewHolder.getItemViewType()) {
                case SWITCH_TYPE:
                    bindSwitchItem(bindingViewHolder, itemBean);
                    break;
                case EDITTEXT_TYPE:
                    bindTextItem(bindingViewHolder, itemBean);
                    break;
                case SPINNER_TYPE:
                    bindSpinnerItem(bindingViewHolder, itemBean);
                    break;
                // Any other view type is left unbound.
                default:
            }
        }

        private void bindTextItem(BaseBindingViewHolder bindingViewHolder, NetworkConfigItemBean itemBean) {
            NetInputItemBinding itemBinding = (NetInputItemBinding) bindingViewHolder.getBinding();
            itemBinding.setItemBean(itemBean);
            String signalId = itemBean.getSignalId();
            // Reset before the lookup so a row without an error does not inherit one from the row
            // bound before it; the first pair with this row's signal id wins.
            currentError = "";
            for (Pair<String, String> errorPair : errorPairs) {
                if (ofNullable(errorPair.first).orElse("").equals(signalId)) {
                    currentError = ofNullable(errorPair.second).orElse("");
                    break;
                }
            }
            itemBinding.tipLayout.reset();
            itemBinding.tipLayout.setVisibility(itemBean.isEnableVisible() ? View.VISIBLE : View.GONE);
            itemBinding.tipLayout.setError(!Kits.isEmptySting(currentError) ? currentError : "");
            // The enabled flag is false while the row carries an error.
            itemBinding.setEnabledFlag(TextUtils.isEmpty(currentError));
            // A rebound row drops the watcher of its earlier bind, so only this item gets the text.
            Object oldWatcher = itemBinding.input.getTag();
            if (oldWatcher instanceof ContentTextWatcher) {
                itemBinding.input.removeTextChangedListener((ContentTextWatcher) oldWatcher);
            }
            ContentTextWatcher watcher = new ContentTextWatcher(itemBean, itemBinding);
            itemBinding.input.addTextChangedListener(watcher);
            itemBinding.input.setTag(watcher);
            // Posted so that the label has been laid out and has a width, which then becomes the
            // input's left padding so the text starts after the label.
            itemBinding.input.post(() -> itemBinding.input.setPadding(itemBinding.label.getWidth(), 0, 0, 0));
        }

        /**
         * Map keys are the stored content values and map values are the labels shown; the spinner
         * works on labels and converts back to keys.
         */
        private void bindSpinnerItem(BaseBindingViewHolder bindingViewHolder, NetworkConfigItemBean itemBean) {
            NetSelectItemBinding itemBinding = (NetSelectItemBinding) bindingViewHolder.getBinding();
            itemBinding.setItem(itemBean);
            LinkedHashMap<String, String> enumMap = itemBean.getItemEnumMap();
            // With no entries the method returns before setting an adapter or listener, so a
            // recycled spinner keeps what it had.
            if (Kits.isEmpty(enumMap)) {
                AppLogger.error(TAG, "enumMap is empty");
                return;
            }
            // Each spinner row keeps its own labels, in the map's insertion order; the keys are dropped.
            List<String> rowValues = new ArrayList<>(enumMap.values());
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.cfg_layout_spinner_item,
                android.R.id.text1, rowValues) {
            };
            adapter.setDropDownViewResource(R.layout.hwspinner_dropdown_item);
            itemBinding.spinner.setAdapter(adapter);
            // The stored content is a key, and the position of its label is selected; an unknown
            // key gives a null label, indexOf returns -1, and the selection is left unchanged.
            // Duplicate labels resolve to the first position.
            int selectedValueIndex = rowValues.indexOf(enumMap.get(itemBean.getContentValue()));
            if (selectedValueIndex >= 0 && selectedValueIndex < rowValues.size()) {
                itemBinding.spinner.setSelection(selectedValueIndex);
            }
            itemBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
                    AppLogger.info(TAG, "onItemSelected " + index);
                    // The chosen label is mapped back to a key; when several keys share that
                    // label, the first in map order is stored.
                    String selectedValue = rowValues.get(index);
                    ArrayList<String> selectedKeyList = new ArrayList<>();
                    enumMap.forEach((key, value) -> {
                        if (TextUtils.equals(value, selectedValue)) {
                            selectedKeyList.add(key);
                        }
                    });
                    if (!Kits.isEmpty(selectedKeyList)) {
                        itemBean.setContentValue(selectedKeyList.get(0));
                        mViewModel.updateSaveEnabled(getData());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        /**
         * Only the row with signal id 0x2021 can conflict, and only when its value equals an entry
         * of conflictIps exactly.
         */
        private boolean isConflictIp(String signalId, String value) {
            if (!"0x2021".equals(signalId)) {
                return false;
            }
            return conflictIps.stream().anyMatch(msg -> TextUtils.equals(msg, value));
        }

        private void bindSwitchItem(BaseBindingViewHolder bindingViewHolder, NetworkConfigItemBean itemBean) {
            NetworkItemBindingBase switchBinding = (NetworkItemBindingBase) bindingViewHolder.getBinding();
            switchBinding.setItem(itemBean);
            // The listener is removed before setChecked so that restoring a recycled row's state
            // does not run onSwitchChanged.
            switchBinding.selectSwitch.setOnCheckedChangeListener(null);
            switchBinding.selectSwitch.setChecked(itemBean.isSelected());
            switchBinding.selectSwitch.setOnCheckedChangeListener((view, checked) -> onSwitchChanged(itemBean, view, checked));
            switchBinding.tipView.setVisibility(itemBean.isEnableVisible() ? View.VISIBLE : View.GONE);
        }

        private void onSwitchChanged(NetworkConfigItemBean itemBean, CompoundButton view, boolean checked) {
            itemBean.setSelected(checked);
            // Checked stores "1" and unchecked stores "2".
            itemBean.setContentValue(checked ? "1" : "2");
            // The bean is updated either way, but only a pressed switch, a user action, recomputes
            // the save state.
            if (view.isPressed()) {
                mViewModel.updateSaveEnabled(getData());
            }
        }

        private void notifyItemChangedAt(Integer index) {
            notifyItemChanged(index);
        }

        /**
         * Removes every pair carrying this message, whatever its signal id, so one edit clears the
         * message on all rows sharing it; rows are not redrawn here.
         */
        private void clearErrorsFor(String error) {
            errorPairs.removeIf(pair -> ofNullable(pair.second).orElse("").equals(error));
            currentError = "";
        }

        /**
         * Replaces the stored pairs and redraws every row named by at least one pair, once per row
         * even when several pairs name it. An empty list only clears the stored pairs, since no
         * row matches.
         */
        public void setErrors(List<Pair<String, String>> pairs) {
            errorPairs.clear();
            errorPairs.addAll(pairs);
            List<Integer> indexList = new ArrayList<>();
            List<NetworkConfigItemBean> datas = getData();
            for (NetworkConfigItemBean item : datas) {
                // indexOf gives the position of the first equal item in the list.
                int index = getData().indexOf(item);
                for (Pair<String, String> error : errorPairs) {
                    if (ofNullable(error.first).orElse("").equals(item.getSignalId())) {
                        indexList.add(index);
                    }
                }
            }
            List<Integer> collect = indexList.stream().distinct().collect(Collectors.toList());
            collect.forEach(this::notifyItemChangedAt);
        }

        private class ContentTextWatcher extends BaseTextWatcher {
            private final NetworkConfigItemBean bean;
            private final NetInputItemBinding binding;

            private ContentTextWatcher(NetworkConfigItemBean bean, NetInputItemBinding binding) {
                this.bean = bean;
                this.binding = binding;
            }

            @Override
            public void afterTextChanged(Editable content) {
                // While an error from validation is active, the first edit only clears that error
                // and leaves the bean's content as it was. Otherwise the text is stored and counts
                // as legal only when it is IPv4 and not conflicting; a well-formed IP found in
                // conflictIps is illegal.
                if (Kits.isEmptySting(currentError)) {
                    String contentStr = content.toString();
                    bean.setContentValue(contentStr);
                    boolean isIpV4Format = RegexUtils.isIpV4(contentStr);
                    boolean isConflict = isConflictIp(bean.getSignalId(), contentStr);
                    bean.setLegality(isIpV4Format && !isConflict);
                    mViewModel.updateSaveEnabled(getData());
                    binding.setEnabledFlag(isIpV4Format && !isConflict);
                    binding.tipLayout.setError(isIpV4Format ? "" : getString(R.string.cfg_invalid_input_error));
                    // The conflict message replaces the empty error set just above, so a
                    // well-formed but conflicting IP shows only the conflict message.
                    if (isIpV4Format && isConflict) {
                        binding.tipLayout.setError(getString(R.string.cfg_ip_conflict_with_om_or_operation_platform));
                    }
                } else {
                    clearErrorsFor(currentError);
                }
            }
        }

        private class BaseTextWatcher extends DefaultTextWatcher {
        }
    }

    /**
     * Uses TextUtils.equals, so two nulls match while null and an empty string count as a change.
     */
    public static boolean isItemChanged(NetworkConfigItemBean item) {
        return !TextUtils.equals(item.getContentValue(), item.getOldValue());
    }

    static IpSettingInfo buildIpSettingInfo(NetworkConfigItemBean item) {
        IpSettingInfo ipSettingInfo = new IpSettingInfo();
        ipSettingInfo.setTitle(item.getName());
        // Item type 2 gets a text dialog; every other type gets an IP dialog.
        if (item.getType() == 2) {
            ipSettingInfo.setDialogType(IDialogRelatedData.DialogType.TEXT);
        } else {
            ipSettingInfo.setDialogType(IDialogRelatedData.DialogType.IP);
        }
        ipSettingInfo.setValue(item.getContentValue());
        ipSettingInfo.setOldValue(item.getOldValue());
        // The key sent is the item's flag, while the value and old value come from the content
        // fields.
        ipSettingInfo.setKey(item.getItemFlag());
        ipSettingInfo.setTitle(item.getSignalId());
        return ipSettingInfo;
    }

    @Override
    public void bindSettingList(List<ICommonSettingData> dataList) {
        // Conversion is delegated to the view model, and setList replaces all existing rows.
        List<NetworkConfigItemBean> beans = dataList.stream()
                .map(this::toConfigItem)
                .collect(Collectors.toList());
        adapter.setList(beans);
    }

    /**
     * ICommonSettingData to NetworkConfigItemBean
     *
     * @param settingData 公共数据
     * @return NetworkConfigItemBean
     */
    private NetworkConfigItemBean toConfigItem(ICommonSettingData settingData) {
        return mViewModel.toNetworkConfigItem(settingData);
    }

    /**
     * 获取配置界面Title
     *
     * @return 配置界面标题
     */
    private String getConfigTitle() {
        // Any type other than northbound or southbound gives an empty title.
        switch (configType) {
            case NetWorkConfigMenuActivity.NORTHBOUND_TYPE:
                return getString(R.string.cfg_net_north_title);
            case NetWorkConfigMenuActivity.SOUTHBOUND_TYPE:
                return getString(R.string.cfg_net_south_title);
            default:
                return "";
        }
    }

    private void notifyChangeState(Boolean aBoolean) {
        toolBarInfo.setEnabled(aBoolean).notifyChange();
    }
}
