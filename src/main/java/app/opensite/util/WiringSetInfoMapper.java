package app.opensite.util;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.OpenSiteWiringConfigSetInfo;

import java.util.function.Function;

/**
 * Maps each set entry to the key from OpenSiteSystemSetUtil.buildSigKey. The int constructor
 * argument is ignored.
 */
public final class WiringSetInfoMapper implements Function<OpenSiteWiringConfigSetInfo, String> {
    public WiringSetInfoMapper() {
    }

    public WiringSetInfoMapper(int i) {
    }

    @Override
    public String apply(OpenSiteWiringConfigSetInfo t) {
        return OpenSiteSystemSetUtil.buildSigKey(t);
    }
}
