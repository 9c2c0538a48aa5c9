package app.configuration.opensite;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps an OpenSiteService to its wireless signal strength query (queryDeviceCount, which reads the
 * strength signal).
 */
public final class StrengthResultExtractor implements Function {
    public StrengthResultExtractor() {
    }

    @Override
    public Object apply(Object openSiteService) {
        return ((OpenSiteService) openSiteService).queryDeviceCount();
    }
}
