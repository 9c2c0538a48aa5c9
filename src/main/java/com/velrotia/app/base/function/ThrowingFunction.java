package com.velrotia.app.base.function;

/**
 * The base module's name for RxJava's Function: the network setting mappers implement it and chains
 * pass it to map/flatMap.
 */
public interface ThrowingFunction<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
