/*
 * A stateless identity Function over set entries, usable wherever a typed Function is needed, such
 * as a toMap value mapper.
 */
package app.opensite.util;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.OpenSiteWiringConfigSetInfo;

import java.util.function.Function;

/**
 * Returns the argument itself, unchanged.
 */
public final class WiringSetInfoIdentity implements Function<OpenSiteWiringConfigSetInfo, OpenSiteWiringConfigSetInfo> {
    public WiringSetInfoIdentity() {
    }

    @Override
    public OpenSiteWiringConfigSetInfo apply(OpenSiteWiringConfigSetInfo t) {
        // Returns the same reference, not a copy, so later changes to the entry show wherever the
        // result is kept.
        return t;
    }
}
