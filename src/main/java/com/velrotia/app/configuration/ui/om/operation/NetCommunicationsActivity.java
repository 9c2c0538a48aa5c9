/*
 * Edits one network setting whose value selects one of three exclusive options, 0, 1 or 2, shown
 * as radio rows. loadData requests setting type 65 with fixed device parameters. bindSettingList
 * keeps only the item with signal id "0x203f", stores it in the view model and checks the matching
 * radio. Each tap writes the chosen index through updateContentValue. onSubmit sends that single
 * item back under the same type 65. The toolbar flag follows the view model's value-changed
 * LiveData.
 */
package com.velrotia.app.configuration.ui.om.operation;

import android.text.TextUtils;
import android.view.View;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NetworkConfigItemBean;
import com.velrotia.app.configuration.netconfig.IpSettingInfoDefaults;
import com.velrotia.app.configuration.ui.config.BaseChargeConfigActivity;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import com.velrotia.app.uikit.bean.LoadState;

import app.galvarex.NetworkConfigViewModel;

import app.configuration.databinding.NetCommunicationBinding;

import app.log.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 网络通信参数设置
 */
@Router(path = "/ui/om/operation/NetCommunicationsActivity")
public class NetCommunicationsActivity extends BaseChargeConfigActivity<NetworkConfigViewModel, NetCommunicationBinding> {
    public static final String TAG = "NetCommunicationsActivity";

    @Override
    public Class<NetworkConfigViewModel> getDefaultVMClass() {
        return NetworkConfigViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_net_communication;
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The toolbar flag is refreshed whenever the view model reports that the stored value
        // differs.
        mViewModel.getValueChanged().observe(this, this::updateSaveButton);
    }

    @Override
    public void initView() {
        mDataBinding.snmpLabel.setOnClickListener(view -> {
            // The handler acts only when the view reports a pressed state, as during a user tap.
            if (view.isPressed()) {
                setRadioStates(true, false, false);
                // The view model returns an updated item, which is stored back as the current
                // config item.
                mViewModel.setConfigItem(mViewModel.updateContentValue(0));
            }
        });
        mDataBinding.snmpRadio.setOnClickListener(view -> {
            if (view.isPressed()) {
                setRadioStates(true, false, false);
                mViewModel.setConfigItem(mViewModel.updateContentValue(0));
            }
        });
        mDataBinding.dhcpLabel.setOnClickListener(this::onIpClicked);
        mDataBinding.dhcpRadio.setOnClickListener(this::onIpRadioClicked);
        mDataBinding.ntpLabel.setOnClickListener(this::onModeClicked);
        mDataBinding.ntpRadio.setOnClickListener(this::onModeRadioClicked);
    }

    @Override
    public void loadData() {
        onLoadStateChanged(LoadState.SUCCEED);
        showLoading();
        final HashMap<String, String> mapParam = new HashMap<>();
        // These fixed map entries and type 65 identify the setting. onSubmit uses the same type
        // with getMapParam from the base class.
        mapParam.put("device_id", "0x5028");
        mapParam.put("device_type_id", "0xb242");
        mViewModel.loadSettingData(65, mapParam);
    }

    @Override
    public void onFinishResult(Boolean result) {
        super.onFinishResult(result);
        // A null result is treated as a failure.
        ToastUtils.show(Optional.ofNullable(result).orElse(false)
                ? Kits.getString(R.string.setting_success) : Kits.getString(R.string.setting_failed));
    }

    /**
     * 保存按钮更新事件
     *
     * @param enable 是否可以点击保存按钮
     */
    public final void updateSaveButton(Boolean enable) {
        toolBarInfo.setTitleCentered(enable).notifyChange();
    }

    private void onIpClicked(View view) {
        if (view.isPressed()) {
            setRadioStates(false, true, false);
            mViewModel.setConfigItem(mViewModel.updateContentValue(1));
        }
    }

    private void onIpRadioClicked(View view) {
        if (view.isPressed()) {
            setRadioStates(false, true, false);
            mViewModel.setConfigItem(mViewModel.updateContentValue(1));
        }
    }

    private void onModeClicked(View view) {
        if (view.isPressed()) {
            setRadioStates(false, false, true);
            mViewModel.setConfigItem(mViewModel.updateContentValue(2));
        }
    }

    private void onModeRadioClicked(View view) {
        if (view.isPressed()) {
            setRadioStates(false, false, true);
            mViewModel.setConfigItem(mViewModel.updateContentValue(2));
        }
    }

    /**
     * 切换选框状态
     */
    public final void setRadioStates(boolean snmpChecked, boolean ipChecked, boolean modeChecked) {
        // Every caller passes exactly one true flag, so only one option shows as selected.
        mDataBinding.setSnmpEnabled(snmpChecked);
        mDataBinding.setDhcpEnabled(ipChecked);
        mDataBinding.setNtpEnabled(modeChecked);
    }

    @Override
    public void bindSettingList(List<ICommonSettingData> settingList) {
        // Each setting is cast to IpSettingInfo, with a fallback from IpSettingInfoDefaults, then
        // converted. The first item with the wanted signal id is kept; if none matches, an empty
        // bean is stored.
        NetworkConfigItemBean allSettingItems = settingList.stream()
                .map(NetCommunicationsActivity::castToIpInfo)
                .map(NetCommunicationsActivity::convertInfoToBean)
                .filter(NetCommunicationsActivity::isIpSignalId)
                .findFirst().orElse(new NetworkConfigItemBean());
        mViewModel.setConfigItem(allSettingItems);
        final String value = allSettingItems.getContentValue();
        if (TextUtils.isEmpty(value)) {
            // With no value, the radios keep their current state.
            return;
        }
        try {
            // "1" checks the second row. Numbers outside 0..2 leave the radios unchanged, and
            // non-numeric text is caught and logged.
            final int selectType = Integer.parseInt(value);
            switch (selectType) {
                case 0:
                    setRadioStates(true,false,false);
                    break;
                case 1:
                    setRadioStates(false,true,false);
                    break;
                case 2:
                    setRadioStates(false,false,true);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            AppLogger.error(TAG, "number format exception. count: " + value);
        }
    }

    @Override
    public void showTipDialog(String title, String message, boolean isInputTip) {
        // Every tip dialog on this screen is forced to the non-input style, whatever the caller
        // asked for.
        super.showTipDialog(title, message, false);
    }

    @Override
    public void onSubmit() {
        showLoading();
        ArrayList<NetworkConfigItemBean> dataList = new ArrayList<>();
        // Only the single current config item is sent; the list just adapts it to setSettingData.
        dataList.add(mViewModel.getConfigItem());
        final List<IpSettingInfo> paramList = dataList.stream()
                .map(NetCommunicationsActivity::convertBeanToInfo)
                .collect(Collectors.toList());
        mViewModel.setSettingData(65, new ArrayList<>(paramList), getMapParam());
    }

    public static IpSettingInfo convertBeanToInfo(NetworkConfigItemBean data) {
        IpSettingInfo info = new IpSettingInfo();
        info.setTitle(data.getSignalId());
        info.setValue(data.getContentValue());
        return info;
    }

    public static NetworkConfigItemBean convertInfoToBean(IpSettingInfo info) {
        NetworkConfigItemBean configItemBean = new NetworkConfigItemBean();
        configItemBean.setSignalId(info.getTitle());
        configItemBean.setContentValue(info.getValue());
        // The current and old values both start as the loaded value, so a freshly loaded item has
        // no pending change.
        configItemBean.setOldValue(info.getValue());
        return configItemBean;
    }

    public static boolean isIpSignalId(NetworkConfigItemBean item) {
        return TextUtils.equals(item.getSignalId(), "0x203f");
    }

    public static IpSettingInfo castToIpInfo(ICommonSettingData data) {
        // The result of the defaults helper is cast again to IpSettingInfo.
        return (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(ClassCastUtils.cast(data, IpSettingInfo.class));
    }
}
