package app.viewmodel;

import kj.o_2;

import app.opensite.OpenSiteService;

public final class FlagMapper implements o_2 {
    public final boolean flag;

    public FlagMapper(boolean flag) {
        this.flag = flag;
    }

    /**
     * Calls importConfigFile with the constructor flag; the input must be an OpenSiteService.
     */
    @Override
    public final Object apply(Object service) {
        boolean flag = this.flag;
        return ((OpenSiteService) service).importConfigFile(flag);
    }
}
