/*
 * Maps an OpenSiteService to the result of its countSignals call, as an RxJava mapping function.
 */
package app.configuration.opensite;

import io.reactivex.rxjava3.functions.Function;

import app.opensite.OpenSiteService;

public final class SignalCountFunction implements Function {
    @Override
    public final Object apply(Object connectService) {
        return ((OpenSiteService) connectService).countSignals();
    }
}
