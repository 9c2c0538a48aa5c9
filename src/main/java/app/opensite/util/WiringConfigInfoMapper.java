/*
 * A stateless Function that forwards each wiring config to OpenSiteSystemSetUtil.equipListStream
 * and returns that stream unchanged, so all the expansion rules live in that utility.
 */
package app.opensite.util;

import com.velrotia.app.platform.configmanager.bean.OpenSiteWiringConfigEquipInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteWiringConfigInfo;

import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Expands one wiring config into its equipment entries for flatMap, via
 * OpenSiteSystemSetUtil.equipListStream.
 */
public final class WiringConfigInfoMapper implements Function<OpenSiteWiringConfigInfo, Stream<OpenSiteWiringConfigEquipInfo>> {
    public WiringConfigInfoMapper() {
    }

    @Override
    public Stream<OpenSiteWiringConfigEquipInfo> apply(OpenSiteWiringConfigInfo t) {
        // No null check here, so null or empty input gets whatever handling equipListStream gives
        // it.
        return OpenSiteSystemSetUtil.equipListStream(t);
    }
}
