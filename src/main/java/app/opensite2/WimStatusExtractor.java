package app.opensite2;

import app.opensite.OpenSiteService;

import kj.o_2;

// Requests the WIM switch status from the service.
public final class WimStatusExtractor implements o_2 {
    public WimStatusExtractor() {
    }

    /**
     * Input must be an OpenSiteService, or the cast throws.
     */
    @Override
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).checkHttpSupport();
    }
}
