/*
 * A stateless Function that turns a set entry into its key by delegating to
 * OpenSiteSystemSetUtil.buildSigKey; entries that yield equal keys collide in any keyed
 * collection.
 */
package app.opensite.util;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.OpenSiteWiringConfigSetInfo;

import java.util.function.Function;

/**
 * Maps each set entry to the key from OpenSiteSystemSetUtil.buildSigKey.
 */
public final class WiringSetInfoMapper implements Function<OpenSiteWiringConfigSetInfo, String> {
    public WiringSetInfoMapper() {
    }

    @Override
    public String apply(OpenSiteWiringConfigSetInfo t) {
        return OpenSiteSystemSetUtil.buildSigKey(t);
    }
}
