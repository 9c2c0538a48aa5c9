package app.configsync;

import app.opensite.OpenSiteService;

import kj.o_2;

public final class ConfigListFunction implements o_2 {
    public ConfigListFunction() {
    }

    @Override
    public Object apply(Object o) {
        // Always queries type 0. The input must be an OpenSiteService or the cast fails.
        return ((OpenSiteService) o).queryIpdConfig(0);
    }
}
