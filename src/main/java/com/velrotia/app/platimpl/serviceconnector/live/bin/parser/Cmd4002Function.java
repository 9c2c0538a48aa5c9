/*
 * Adapts BinCmd4002Parser.hasEmptyBody to a raw Function. apply casts its argument to Response, so
 * any other type throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.platform.common.client.Response;

import java.util.function.Function;

/**
 * 4002 的响应是否为空
 */
public final class Cmd4002Function implements Function {
    public Cmd4002Function() {
    }

    @Override
    public final Object apply(Object t) {
        return BinCmd4002Parser.hasEmptyBody((Response) t);
    }
}
