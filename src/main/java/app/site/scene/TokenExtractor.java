package app.site.scene;

import kj.o_2;

import app.opensite.OpenSiteService;

public final class TokenExtractor implements o_2 {
    @Override
    public final Object apply(Object openSiteService) {
        // Maps an OpenSiteService to its token for the next step.
        return ((OpenSiteService) openSiteService).getToken();
    }
}
