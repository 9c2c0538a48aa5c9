/*
 * Consumer that casts each element to OpenSiteStationCheckableBean and passes it to
 * AbsDeviceSelfCheckViewModel.releaseBean, usable directly in forEach.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Consumer;

public final class OpenSiteBeanConsumer implements Consumer {
    public OpenSiteBeanConsumer() {}

    @Override
    public final void accept(Object o1) {
        AbsDeviceSelfCheckViewModel.releaseBean((OpenSiteStationCheckableBean) o1);
    }
}
