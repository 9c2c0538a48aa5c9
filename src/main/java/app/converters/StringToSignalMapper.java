/*
 * Wraps each string in a one-item Observable that emits it and then completes, so a plain value
 * can be used where an Observable is required.
 */
package app.converters;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

public final class StringToSignalMapper implements Function<String, Observable<String>> {
    public StringToSignalMapper() {
    }

    @Override
    public Observable<String> apply(String jsonBody) {
        return Observable.just(jsonBody);
    }
}
