/*
 * Calls reset on each station bean passed to it, as with forEach; a null bean throws
 * NullPointerException.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;

import java.util.function.Consumer;

/**
 * reset checkable
 */
public final class StationCheckableResetConsumer implements Consumer<OpenSiteStationCheckableBean> {
    public StationCheckableResetConsumer() {
    }

    @Override
    public void accept(OpenSiteStationCheckableBean station) {
        station.reset();
    }
}
