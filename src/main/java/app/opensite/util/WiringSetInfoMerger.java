package app.opensite.util;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.OpenSiteWiringConfigSetInfo;

import java.util.function.BinaryOperator;

/**
 * On a duplicate key the first entry is kept and the second is discarded.
 */
public final class WiringSetInfoMerger implements BinaryOperator<OpenSiteWiringConfigSetInfo> {
    public WiringSetInfoMerger() {
    }

    @Override
    public OpenSiteWiringConfigSetInfo apply(OpenSiteWiringConfigSetInfo a, OpenSiteWiringConfigSetInfo b) {
        return a;
    }
}
