/*
 * RxJava Function that casts its argument to RemoteOperations and returns that object's
 * queryOptions result.
 */
package app.viewmodel;

import battery.operation.RemoteOperations;

import io.reactivex.rxjava3.functions.Function;

// 方法引用
public final class ValueExtractor implements Function {
    @Override
    public final Object apply(Object operations) {
        return ((RemoteOperations)operations).queryOptions();
    }
}
