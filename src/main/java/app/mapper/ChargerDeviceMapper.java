package app.mapper;

import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;

/**
 * Input must be a ChargerDeviceBean; the result comes from toOnlineResponse.
 */
public final class ChargerDeviceMapper implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        ChargerDeviceBean bean = (ChargerDeviceBean) obj;
        return PileSignalSettingViewModel.toOnlineResponse(bean);
    }
}
