package app.configuration.opensite;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps an OpenSiteService to its open-site finish state (countSignals).
 */
public final class ValueGetterFunction implements Function {
    public ValueGetterFunction() {}

    @Override
    public Object apply(Object openSiteService) {
        return ((OpenSiteService) openSiteService).countSignals();
    }
}
