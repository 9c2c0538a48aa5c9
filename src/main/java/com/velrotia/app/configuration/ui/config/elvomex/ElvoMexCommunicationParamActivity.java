/*
 * Shows and edits a domain name, an IPv4 address and a port as communication parameters. loadData
 * asks the view model for setting data with a fixed request map. bindSettingList turns each
 * returned entry into a NetworkConfigItemBean, stores the list in the view model and fills the
 * three inputs by signal id. Text watchers check each edit on the focused field, then either pass
 * it to applyValue or reset the view model's modified flag. The view model's domain-mode, modified
 * and set-result LiveData drive the binding's enabled flag, the toolbar title centering and the
 * cached conflict IPs. onSubmit sends the view model's display items back with the same request
 * map.
 */
package com.velrotia.app.configuration.ui.config.elvomex;

import app.configuration.databinding.NetworkGalvaRexBinding;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NetworkConfigItemBean;
import com.velrotia.app.configuration.netconfig.IpSettingInfoDefaults;
import com.velrotia.app.configuration.ui.config.BaseChargeConfigActivity;
import app.configuration.support.SwitchTypeDialogUtil;
import app.timepicker.CheckListDialog;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.renbedor.bean.ConflictIpBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import com.velrotia.app.uikit.bean.DefaultTextWatcher;
import com.velrotia.app.uikit.bean.LoadState;
import app.netconfig.ElvoMexIpSettingViewModel;
import app.log.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Elvomex 通信参数设置界面
 *
 */
@Router(path = "/ui/config/elvomex/ElvoMexCommunicationParamActivity")
public class ElvoMexCommunicationParamActivity
        extends BaseChargeConfigActivity<ElvoMexIpSettingViewModel, NetworkGalvaRexBinding> {
    /**
     * Padding in dp for hwInput1's top, bottom and left edges, converted with dp2px; the left edge
     * also gets label2's measured width.
     */
    public static final float PADDING_DP = 12;
    public static final String TAG = "ElvoMexCommunicationParamActivity";

    /**
     * IPs that hwInput2 refuses; stays null until onSetResult stores a successful response, and
     * until then isConflictIp returns false.
     */
    public ConflictIpBean conflictIps;
    /**
     * Holds the last type dialog shown, so onConfigTypeSelected can dismiss it.
     */
    public CheckListDialog dialogFragment;
    /**
     * Built in loadData and passed again unchanged by onSubmit.
     */
    public HashMap<String, String> requestParams;

    @Override
    public Class getDefaultVMClass() {
        return ElvoMexIpSettingViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_elvomex_communication_param;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Domain mode feeds the binding's enabled flag, the modified flag feeds the toolbar title
        // centering, and the set result refreshes conflictIps.
        mViewModel.getDomainMode().observe(this, this::onIpEnableChanged);
        mViewModel.getModified().observe(this, this::onPortEnableChanged);
        mViewModel.getSetResult().observe(this, this::onSetResult);
    }

    private void onSetResult(BaseResponse ps) {
        // Only a successful response with non-null data replaces conflictIps; otherwise the
        // previous value is kept and the error is logged.
        if (ps.isSuccess() && ps.getData() != null) {
            conflictIps = (ConflictIpBean) ps.getData();
        } else {
            AppLogger.error(TAG, "getConflictIpsResult error");
        }
    }

    @Override
    public void initView() {
        super.initView();
        initAddressListeners();
        mDataBinding.label1.setOnClickListener(v -> showConfigTypeDialog());
        // Port watcher; it reacts only while hwInput3 has focus, so text set on an unfocused field
        // by showNetworkConfig is not validated here.
        mDataBinding.hwInput3.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mDataBinding.hwInput3.hasFocus()) {
                    String inputValue = s.toString();
                    // Empty input shows the error and sets the title centering to false directly,
                    // without calling resetModified.
                    if (Kits.isEmptySting(inputValue)) {
                        mDataBinding.tipLayout3.setError(getString(R.string.cfg_invalid_input_error));
                        toolBarInfo.setTitleCentered(false).notifyChange();
                    } else {
                        try {
                            // For example "8080" parses and is applied if checkPort accepts it,
                            // while "80a" or a value too large for an int such as "99999999999"
                            // throws and lands in the catch.
                            if (!RegexUtils.checkPort(Integer.parseInt(inputValue))) {
                                mDataBinding.tipLayout3.setError(getString(R.string.cfg_invalid_input_error));
                                mViewModel.resetModified();
                            } else {
                                // The first argument is false for the port here and true for the
                                // two address watchers.
                                mViewModel.applyValue(false, inputValue);
                                mDataBinding.tipLayout3.setError("");
                            }
                        } catch (NumberFormatException nfe) {
                            mDataBinding.tipLayout3.setError(getString(R.string.cfg_invalid_input_error));
                            toolBarInfo.setTitleCentered(false).notifyChange();
                        }
                    }
                }
            }
        });
        // Measuring with UNSPECIFIED yields label2's own width even before layout, so
        // getMeasuredWidth is usable for the padding below.
        mDataBinding.label2.measure(
                View.MeasureSpec.makeMeasureSpec(
                        View.MeasureSpec.getSize(mDataBinding.label2.getWidth()), View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(
                        View.MeasureSpec.getSize(mDataBinding.label2.getHeight()), View.MeasureSpec.UNSPECIFIED));
        // For example, if 12dp is 36px and label2 measures 100px, hwInput1 gets left 136, top 36,
        // right 0 and bottom 36.
        mDataBinding.hwInput1.setPadding(
                DisplayUtils.dp2px(this, PADDING_DP) + mDataBinding.label2.getMeasuredWidth(),
                DisplayUtils.dp2px(this, PADDING_DP),
                0,
                DisplayUtils.dp2px(this, PADDING_DP));
    }

    /**
     * Sets up the IP and domain watchers; both call applyValue with true, and both act only while
     * their own field has focus.
     */
    public final void initAddressListeners() {
        mDataBinding.hwInput2.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mDataBinding.hwInput2.hasFocus()) {
                    String inputValue = s.toString();
                    // The conflict check comes first, so a well-formed IPv4 equal to a known
                    // conflict IP gets the conflict message. Empty input is applied and clears the
                    // error unless it equals one of those IPs.
                    if (isConflictIp(inputValue)) {
                        mDataBinding.tipLayout2.setError(getString(R.string.cfg_ip_conflict));
                        mViewModel.resetModified();
                    } else if (!RegexUtils.isIpV4(inputValue) && !Kits.isEmptySting(inputValue)) {
                        mDataBinding.tipLayout2.setError(getString(R.string.cfg_invalid_input_error));
                        mViewModel.resetModified();
                    } else {
                        mViewModel.applyValue(true, inputValue);
                        mDataBinding.tipLayout2.setError("");
                    }
                }
            }
        });
        mDataBinding.hwInput1.addTextChangedListener(new DefaultTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mDataBinding.hwInput1.hasFocus()) {
                    String inputValue = s.toString();
                    // Empty text or text that RegexUtils.isDomain accepts is applied; anything
                    // else shows the error and resets the modified flag.
                    if (StringUtils.isEmptySting(inputValue) || RegexUtils.isDomain(inputValue)) {
                        mViewModel.applyValue(true, inputValue);
                        mDataBinding.tipLayout1.setError("");
                    } else {
                        mDataBinding.tipLayout1.setError(getString(R.string.cfg_invalid_input_error));
                        mViewModel.resetModified();
                    }
                }
            }
        });
    }

    /**
     * Exact string match against the two IPs in conflictIps; no trimming or normalisation is done.
     */
    public final boolean isConflictIp(String currentIp) {
        return conflictIps != null
                && (currentIp.equals(conflictIps.getNetworkConfigIp())
                || currentIp.equals(conflictIps.getOperationPlatformIp()));
    }

    public final void showConfigTypeDialog() {
        // Index 0 is the domain-name option and index 1 the IP-address option; index 1 is
        // preselected when the binding's enabled flag is true.
        dialogFragment = SwitchTypeDialogUtil.createSingleCheckDialog(
                getString(R.string.cfg_communication_config_type),
                new String[] {
                    getString(R.string.uikit_domain_name),
                    getString(R.string.uikit_ip_address)
                },
                mDataBinding.getEnabledFlag() ? 1 : 0,
                this::onConfigTypeSelected);
        showDialogFragment(dialogFragment, TAG);
    }

    /**
     * Picking index 1 sets domain mode true and index 0 sets it false, which in turn sets the
     * enabled flag. An unchecked callback leaves the mode alone, and the dialog is dismissed
     * either way.
     */
    public final void onConfigTypeSelected(int position, boolean check) {
        if (check) {
            mViewModel.setDomainMode(position == 1);
        }
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void loadData() {
        // The load state is marked as succeeded before the request is made, and the request uses a
        // fixed section id and fixed device parameters. The modified flag is reset right after the
        // request is issued.
        onLoadStateChanged(LoadState.SUCCEED);
        showLoading();
        requestParams = new HashMap<>();
        requestParams.put("device_id", "20520");
        requestParams.put("device_type_id", "45634");
        mViewModel.loadSettingData(66, requestParams);
        mViewModel.resetModified();
    }

    @Override
    public void bindSettingList(List<ICommonSettingData> data) {
        List<NetworkConfigItemBean> items =
                data.stream()
                        .map(ElvoMexCommunicationParamActivity::castToIpSettingInfo)
                        .map(ElvoMexCommunicationParamActivity::toNetworkConfigItem)
                        .collect(Collectors.toList());
        mViewModel.setConfigItems(items);
        showNetworkConfig(items);
    }

    /**
     * Picks the items with signal ids 0x2001, 0x2002 and 0x2003 for the IP, port and domain
     * fields. If an id repeats, the last one wins.
     */
    private void showNetworkConfig(List<NetworkConfigItemBean> items) {
        NetworkConfigItemBean ipAddressItem = null;
        NetworkConfigItemBean portItem = null;
        NetworkConfigItemBean domainItem = null;
        for (NetworkConfigItemBean bean : items) {
            if (TextUtils.equals(bean.getSignalId(), "0x2001")) {
                ipAddressItem = bean;
            }
            if (TextUtils.equals(bean.getSignalId(), "0x2002")) {
                portItem = bean;
            }
            if (TextUtils.equals(bean.getSignalId(), "0x2003")) {
                domainItem = bean;
            }
        }
        // A missing item becomes an empty bean, so its null content is shown as an empty string
        // below.
        ipAddressItem = Optional.ofNullable(ipAddressItem).orElse(new NetworkConfigItemBean());
        portItem = Optional.ofNullable(portItem).orElse(new NetworkConfigItemBean());
        domainItem = Optional.ofNullable(domainItem).orElse(new NetworkConfigItemBean());
        // Domain mode is true when the loaded IP item's old value is null or empty, for example
        // when no 0x2001 item came back.
        boolean communicationConfigFlag = TextUtils.isEmpty(ipAddressItem.getOldValue());
        String portValue = Optional.ofNullable(portItem.getContentValue()).orElse("");
        String ipValue = Optional.ofNullable(ipAddressItem.getContentValue()).orElse("");
        String domainNameValue = Optional.ofNullable(domainItem.getContentValue()).orElse("");
        mDataBinding.hwInput2.setText(ipValue);
        mDataBinding.hwInput1.setText(domainNameValue);
        mDataBinding.hwInput3.setText(portValue);
        // The mode is set after the three texts, so the enabled flag reflects the freshly loaded
        // data.
        mViewModel.setDomainMode(communicationConfigFlag);
    }

    @Override
    public void onSubmit() {
        showLoading();
        // Sends the view model's display items under the same section id and request map used for
        // loading.
        mViewModel.setSettingData(66, mViewModel.buildDisplayItems(), requestParams);
    }

    public static IpSettingInfo castToIpSettingInfo(ICommonSettingData setting) {
        // Casts the setting to IpSettingInfo, passes the result through
        // IpSettingInfoDefaults.orElseDefaultIpSetting, then casts the returned value back to
        // IpSettingInfo.
        return (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(ClassCastUtils.cast(setting, IpSettingInfo.class));
    }

    /**
     * The title becomes the signal id. The value is stored as both content and old value, so the
     * old value keeps what was loaded while the content follows later edits.
     */
    public static NetworkConfigItemBean toNetworkConfigItem(IpSettingInfo ipSettingInfo) {
        NetworkConfigItemBean bean = new NetworkConfigItemBean();
        bean.setSignalId(ipSettingInfo.getTitle());
        bean.setContentValue(ipSettingInfo.getValue());
        bean.setOldValue(ipSettingInfo.getValue());
        return bean;
    }

    @Override
    public void showTipDialog(String title, String message, boolean cancelable) {
        // The caller's cancelable flag is ignored; the dialog is always shown as not cancelable.
        super.showTipDialog(title, message, false);
    }

    private void onIpEnableChanged(Boolean aBoolean) {
        mDataBinding.setEnabledFlag(aBoolean);
    }

    private void onPortEnableChanged(Boolean aBoolean) {
        // The modified flag from the view model decides the toolbar title centering.
        toolBarInfo.setTitleCentered(aBoolean).notifyChange();
    }

    @Override
    public void onFinishResult(Boolean success) {
        super.onFinishResult(success);
        // A null result counts as failure and shows the failure toast.
        ToastUtils.show(Optional.ofNullable(success).orElse(false)
                ? Kits.getString(R.string.setting_success)
                : Kits.getString(R.string.setting_failed));
    }
}
