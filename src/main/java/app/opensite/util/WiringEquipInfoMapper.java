/*
 * A stateless Function that forwards each equipment entry to
 * OpenSiteSystemSetUtil.channelSetInfoStream and returns the resulting stream unchanged.
 */
package app.opensite.util;

import com.velrotia.app.platform.configmanager.bean.OpenSiteWiringConfigEquipInfo;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.OpenSiteWiringConfigSetInfo;

import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Expands one equipment entry into its set entries for flatMap, via
 * OpenSiteSystemSetUtil.configListStream.
 */
public final class WiringEquipInfoMapper implements Function<OpenSiteWiringConfigEquipInfo, Stream<OpenSiteWiringConfigSetInfo>> {
    public WiringEquipInfoMapper() {
    }

    @Override
    public Stream<OpenSiteWiringConfigSetInfo> apply(OpenSiteWiringConfigEquipInfo t) {
        // The first argument is fixed at false for every call; a caller that needs true must call
        // channelSetInfoStream directly.
        return OpenSiteSystemSetUtil.channelSetInfoStream(false, t);
    }
}
