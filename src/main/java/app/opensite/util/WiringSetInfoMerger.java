package app.opensite.util;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.OpenSiteWiringConfigSetInfo;

import java.util.function.BinaryOperator;

/**
 * On a duplicate key the first entry is kept and the second is discarded. The int constructor
 * argument is ignored.
 */
public final class WiringSetInfoMerger implements BinaryOperator<OpenSiteWiringConfigSetInfo> {
    public WiringSetInfoMerger() {
    }

    public WiringSetInfoMerger(int i) {
    }

    @Override
    public OpenSiteWiringConfigSetInfo apply(OpenSiteWiringConfigSetInfo a, OpenSiteWiringConfigSetInfo b) {
        return a;
    }
}
