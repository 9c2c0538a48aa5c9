package app.mapper;

import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;
import io.reactivex.rxjava3.functions.Function;

/**
 * Input must be a ChargerDeviceBean; the result comes from toOnlineResponse.
 */
public final class ChargerDeviceMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        ChargerDeviceBean bean = (ChargerDeviceBean) obj;
        return PileSignalSettingViewModel.toOnlineResponse(bean);
    }
}
