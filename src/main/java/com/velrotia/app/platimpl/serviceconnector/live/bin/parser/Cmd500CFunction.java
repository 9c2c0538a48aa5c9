/*
 * Adapts BinCmd500CParser.checkEmptyBody to a raw Function. apply casts its argument to Response,
 * so any other type throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.platform.common.client.Response;

import java.util.function.Function;

/**
 *
 * 500C 的响应是否为空
 *
 */
public final class Cmd500CFunction implements Function {
    public Cmd500CFunction() {
    }

    @Override
    public final Object apply(Object t) {
        return BinCmd500CParser.checkEmptyBody((Response) t);
    }
}
