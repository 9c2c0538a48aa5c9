package app.configuration.opensite;

import app.opensite.OpenSiteService;

import kj.o_2;

/**
 * Maps an OpenSiteService to its wireless signal strength query (queryDeviceCount, which reads the
 * strength signal). The int constructor argument is ignored.
 */
public final class StrengthResultExtractor implements o_2 {
    public StrengthResultExtractor(int i) {
    }

    @Override
    public Object apply(Object openSiteService) {
        return ((OpenSiteService) openSiteService).queryDeviceCount();
    }
}
