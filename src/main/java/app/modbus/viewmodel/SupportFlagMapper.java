/*
 * java.util.function adapter that casts its input to BinMultiLevelDeviceCapabilityBean and returns
 * Boolean true only when its isSupport field equals 1, via ModbusConfigViewModel.isSupportedBean.
 */
package app.modbus.viewmodel;

import com.velrotia.app.platform.monitormanager.bean.BinMultiLevelDeviceCapabilityBean;

import java.util.function.Function;

public final class SupportFlagMapper implements Function {
    public SupportFlagMapper() {
    }

    @Override
    public final Object apply(Object source) {
        BinMultiLevelDeviceCapabilityBean bean = (BinMultiLevelDeviceCapabilityBean) source;
        return ModbusConfigViewModel.isSupportedBean(bean);
    }
}
