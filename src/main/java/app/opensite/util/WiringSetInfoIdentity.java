package app.opensite.util;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.OpenSiteWiringConfigSetInfo;

import java.util.function.Function;

/**
 * Returns the argument itself, unchanged. The int constructor argument is ignored.
 */
public final class WiringSetInfoIdentity implements Function<OpenSiteWiringConfigSetInfo, OpenSiteWiringConfigSetInfo> {
    public WiringSetInfoIdentity() {
    }

    public WiringSetInfoIdentity(int i) {
    }

    @Override
    public OpenSiteWiringConfigSetInfo apply(OpenSiteWiringConfigSetInfo t) {
        return t;
    }
}
