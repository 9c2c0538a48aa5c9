/*
 * Specialises the gun configuration page for gun QR codes. It requests the QR list after the base
 * loading step and turns each config into a row titled with the gun device's name, showing its QR
 * code as the value. Editing goes through the QR dialog, which can also fill the field from a
 * scan. The confirmed, stripped text is written to the SPC device under one of two signals,
 * depending on which gun it is. The input limit is read from the config, with 200 passed as the
 * default.
 */
package com.velrotia.app.configuration.ui.monitor;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SignalGroupBean;
import com.velrotia.app.platform.renbedor.bean.GunConfigBean;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import mapper.GunQrCodeMapper;
import mapper.StringValueMapper;

import app.monitor.model.ToolbarViewModel;

import app.modbus.bytes.StringUtils2;

/**
 * 枪二维码配置页面.
 */
@Router(path = "/ui/GunQrcodeConfigActivity")
public class GunQrcodeConfigActivity extends CommonGunParamActivity {
    public static final String TAG = "GunQrcodeConfigActivity";
    public static final int QRCODE_MAX_LENGTH = 200;

    @Override
    public void onGunItemEdit(GunConfigBean gunConfigBean, SignalGroupBean signalGroupBean) {
        showQrCodeDialog(gunConfigBean, signalGroupBean);
    }

    @Override
    public void saveGunParam(GunConfigBean item, String value) {
        // 写入协议通讯二维码信号量
        String signalId = item.isLeftGunInSpc()
                      ? "0x201b" : "0x201c";
        mViewModel.setSingleSignal(item.getSpcDevice(), signalId, value);
    }

    @Override
    public int getMaxInputLength(GunConfigBean signalItem) {
        // An item that is null or maps to null gives "", and QRCODE_MAX_LENGTH (200) is passed as
        // the fallback limit.
        return StringUtils2.parseIntOrDefault(Optional.ofNullable(signalItem)
                .map(new GunQrCodeMapper())
                .map(new StringValueMapper())
                .orElse(""), QRCODE_MAX_LENGTH);
    }

    @Override
    public void fetchGunData() {
        super.fetchGunData();
        mViewModel.requestGunQrCodeList();
    }

    @Override
    public List<SignalGroupBean> createSignalGroups() {
        // Builds one row per config in list order, so row indices match gunConfigs for itemClick.
        return this.gunConfigs.stream().map(this::createQrSignalGroup).collect(Collectors.toList());
    }

    private SignalGroupBean createQrSignalGroup(GunConfigBean item) {
        SignalGroupBean group = new SignalGroupBean();
        group.setGroupTitle(item.getGunDevice().getDeviceName());
        group.setItemTitle(getString(R.string.cfg_qrcode));
        group.setItemValue(item.getQrCode());
        return group;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return super.getToolBarInfo().setTitleSequence(getString(R.string.cfg_gun_qr_code_setting));
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.tipView.setTitle(getString(R.string.cfg_gun_qrcode_config_tips));
    }
}
