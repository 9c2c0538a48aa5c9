package app.configuration.opensite;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps an OpenSiteService to its open-site finish state (countSignals). The int constructor
 * argument is ignored.
 */
public final class ValueGetterFunction implements Function {
    public ValueGetterFunction() {}

    public ValueGetterFunction(int i) {}

    @Override
    public Object apply(Object openSiteService) {
        return ((OpenSiteService) openSiteService).countSignals();
    }
}
