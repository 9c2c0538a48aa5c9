package app.configuration.opensite;

import app.opensite.OpenSiteService;

import kj.o_2;

/**
 * Maps an OpenSiteService to its countAlarms() result. The int constructor argument is ignored.
 */
public final class ResultExtractor implements o_2 {
    public ResultExtractor() {}

    @Override
    public Object apply(Object openSiteService) { return ((OpenSiteService)openSiteService).countAlarms(); }

    public ResultExtractor(int i) {}
}
