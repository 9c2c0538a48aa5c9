/*
 * Returns a one-item Observable for any throwable, so downstream receives an empty string and then
 * completion.
 */
package app.converters;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

/**
 * 出错时以空字符串继续
 */
public final class EmptyStringSignalMapper implements Function<Throwable, Object> {
    @Override
    public Object apply(Throwable throwable) {
        return Observable.just("");
    }
}
