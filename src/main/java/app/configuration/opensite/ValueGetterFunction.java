package app.configuration.opensite;

import app.opensite.OpenSiteService;

import kj.o_2;

/**
 * Maps an OpenSiteService to its open-site finish state (countSignals). The int constructor
 * argument is ignored.
 */
public final class ValueGetterFunction implements o_2 {
    public ValueGetterFunction() {}

    public ValueGetterFunction(int i) {}

    @Override
    public Object apply(Object openSiteService) {
        return ((OpenSiteService) openSiteService).countSignals();
    }
}
