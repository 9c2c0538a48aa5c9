package app.viewmodel;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;

import java.util.function.Function;

/**
 * Function adapter for findDhcpSettingData. Input that is not an ICommonSettingData throws
 * ClassCastException.
 */
public final class CommonSettingMapper2 implements Function {
    public CommonSettingMapper2() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object dhcpSettingData) {
        ICommonSettingData findDhcpSettingData;
        findDhcpSettingData = ConnectWlanSettingViewModel.selectDhcpSettingData((ICommonSettingData) dhcpSettingData);
        return findDhcpSettingData;
    }
}
