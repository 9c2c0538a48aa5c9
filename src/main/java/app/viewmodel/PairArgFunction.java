package app.viewmodel;

import app.opensite.OpenSiteService;

import kj.o_2;

/**
 * Calls queryUpdateSuggestion with both stored strings, in order, on an OpenSiteService argument.
 */
public final class PairArgFunction implements o_2 {
    public final String firstArg;
    public final String secondArg;

    public PairArgFunction(String firstArg, String secondArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).queryUpdateSuggestion(this.firstArg, this.secondArg);
    }
}
