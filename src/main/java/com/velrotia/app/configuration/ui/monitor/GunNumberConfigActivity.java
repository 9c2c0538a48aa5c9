/*
 * Specialises the gun configuration page for custom gun numbers. It requests the number list after
 * the base loading step and turns each config into a row titled with the gun device's name,
 * showing its custom number as the value. Editing goes through the number input dialog, and the
 * confirmed text is written to the gun device under signal "0x2095". The input limit is read from
 * the config, with 3 passed as the default.
 */
package com.velrotia.app.configuration.ui.monitor;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.SignalGroupBean;
import com.velrotia.app.platform.renbedor.bean.GunConfigBean;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import mapper.GunCustomNumberMapper;
import mapper.StringValueMapper;

import app.monitor.model.ToolbarViewModel;

import app.modbus.bytes.StringUtils2;

/**
 * 枪编号配置页面.
 */
@Router(path = "/ui/GunNumberConfigActivity")
public class GunNumberConfigActivity extends CommonGunParamActivity {
    public static final int DEFAULT_NUMBER_LENGTH = 3;

    @Override
    public void onGunItemEdit(GunConfigBean bean, SignalGroupBean signalGroupBean) {
        showNumberInputDialog(bean, signalGroupBean);
    }

    @Override
    public void saveGunParam(GunConfigBean item, String value) {
        // 写入枪编号信号量
        String signalId = "0x2095";
        // The value goes to the gun's own device, whereas the QR page writes to the SPC device.
        mViewModel.setSingleSignal(item.getGunDevice(), signalId, value);
    }

    @Override
    public int getMaxInputLength(GunConfigBean signalItem) {
        // A mapping step that yields null leaves the Optional empty, so a null item or a missing
        // value becomes "", and DEFAULT_NUMBER_LENGTH (3) is given as the fallback. If the mapped
        // text were "5", the filter would allow five characters.
        return StringUtils2.parseIntOrDefault(Optional.ofNullable(signalItem)
                .map(new GunCustomNumberMapper())
                .map(new StringValueMapper())
                .orElse(""), DEFAULT_NUMBER_LENGTH);
    }

    @Override
    public void fetchGunData() {
        super.fetchGunData();
        // The request comes after super, which has already shown the loading view unless a
        // pull-to-refresh is pending.
        mViewModel.requestGunCustomNumberList();
    }

    @Override
    public List<SignalGroupBean> createSignalGroups() {
        // Builds one row per config in list order, keeping the index alignment that itemClick
        // relies on.
        return this.gunConfigs.stream().map(this::createNumberSignalGroup).collect(Collectors.toList());
    }

    public final SignalGroupBean createNumberSignalGroup(GunConfigBean item) {
        SignalGroupBean group = new SignalGroupBean();
        group.setGroupTitle(item.getGunDevice().getDeviceName());
        group.setItemTitle(getString(R.string.cfg_custom_gun_number));
        group.setItemValue(item.getCustomGunNum());
        return group;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return super.getToolBarInfo().setTitleSequence(getString(R.string.cfg_custom_gun_number));
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.tipView.setTitle(getString(R.string.cfg_gun_custom_number_config_tips));
    }
}
