/*
 * Reuses the GalvaRexActivity screen for proprietary communication parameters. submit reads the
 * address, port and device code fields and the inherited connectType, then sends them as one
 * IecSignalData. initView switches the base screen out of OCPP mode and makes its fields editable.
 */
package com.velrotia.app.configuration.ui.om.operation;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.platform.renbedor.bean.IecSignalData;

/**
 * Proprietary communication parameter settings
 */
@Router(path = "/ui/om/operation/CommProprietaryParamActivity")
public class CommProprietaryParamActivity extends GalvaRexActivity {
    @Override
    public void submit() {
        showLoading();
        final String address = mDataBinding.hwInput2.getText().toString().trim();
        final boolean isIp = RegexUtils.isIpV4(address);
        final String domain = isIp ? "" : address;
        final String ip = isIp ? address : "";
        IecSignalData data = new IecSignalData();
        data.setIp(ip);
        data.setDomain(domain);
        data.setPort(mDataBinding.hwInput4.getText().toString().trim());
        data.setDeviceCode(mDataBinding.hwInput1.getText().toString().trim());
        data.setConnectType(connectType);
        mViewModel.submitIecParameter(data);
    }

    @Override
    public void initView() {
        super.initView();
        // Set after super.initView so these values override whatever the base class chose.
        isOcppMode = false;
        mDataBinding.setEditable(true);
    }
}
