/*
 * Raw Function that inflates the given ViewStub and returns the inflated view; a stub can be
 * inflated only once.
 */
package app.configuration.functions;

import android.view.ViewStub;

import java.util.function.Function;

/**
 * Inflate View.
 */
public final class ViewStubInflater implements Function {
    public ViewStubInflater() {}

    @Override
    public final Object apply(Object view) {
        return ((ViewStub) view).inflate();
    }
}
