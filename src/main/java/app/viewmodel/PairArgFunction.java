/*
 * RxJava mapping step that asks a given OpenSiteService for an update suggestion, passing the two
 * strings stored at construction in the same order.
 */
package app.viewmodel;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

public final class PairArgFunction implements Function {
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
