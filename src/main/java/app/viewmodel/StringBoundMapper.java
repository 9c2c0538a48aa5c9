/*
 * RxJava function that, given a RemoteOperations, returns fetchByPath called with the path
 * captured at construction.
 */
package app.viewmodel;

import battery.operation.RemoteOperations;

import io.reactivex.rxjava3.functions.Function;

public final class StringBoundMapper implements Function {
    public final String path;

    public StringBoundMapper(String str) {
        this.path = str;
    }

    @Override
    public final Object apply(Object obj) {
        return ((RemoteOperations) obj).fetchByPath(path);
    }
}
