/*
 * Calls findFirst on a Stream, which consumes the stream and returns an Optional that is empty for
 * an empty stream.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import java.util.function.Function;
import java.util.stream.Stream;

/**
 * 取流中的第一个元素。
 */
public final class StreamFindFirstFunction implements Function {
    public StreamFindFirstFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((Stream) obj).findFirst();
    }
}
