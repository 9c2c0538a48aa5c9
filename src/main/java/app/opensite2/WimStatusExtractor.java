package app.opensite2;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

// Requests the WIM switch status from the service.
public final class WimStatusExtractor implements Function {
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
