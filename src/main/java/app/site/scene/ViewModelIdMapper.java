package app.site.scene;

import kj.o_2;

import app.opensite.OpenSiteService;

public final class ViewModelIdMapper implements o_2 {
    @Override
    public final Object apply(Object openSiteService) {
        // Maps an OpenSiteService to the result of its querySignals call.
        return ((OpenSiteService) openSiteService).querySignals();
    }
}
