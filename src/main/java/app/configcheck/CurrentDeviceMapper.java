/*
 * A java.util.function mapper, usable in streams, that casts each value to CurrentDeviceBean and
 * returns CheckDeviceViewModel.copyDeviceBean applied to it.
 */
package app.configcheck;

import com.velrotia.app.platform.configmanager.bean.OpenSiteStationDevBean;

import java.util.function.Function;

public final class CurrentDeviceMapper implements Function {
    @Override
    public final Object apply(Object obj) {
                return CheckDeviceViewModel.copyDeviceBean((OpenSiteStationDevBean.CurrentDeviceBean) obj);}


    public CurrentDeviceMapper() {
    }
}
