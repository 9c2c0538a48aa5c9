/*
 * Casts each element to OpenSiteStationCheckableBean and calls its clear method, for use with
 * forEach; any other element type throws ClassCastException.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Consumer;

public final class ClearBeanConsumer implements Consumer<Object> {
    public ClearBeanConsumer() {
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((OpenSiteStationCheckableBean) obj).clear();
    }
}
