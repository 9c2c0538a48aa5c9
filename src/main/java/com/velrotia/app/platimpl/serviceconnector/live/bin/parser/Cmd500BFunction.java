/*
 * Adapts BinCmd500BParser.checkEmptyBody to a raw Function. apply casts its argument to Response,
 * so other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.platform.common.client.Response;

import java.util.function.Function;

/**
 * 500b的响应是否为空
 */
public final class Cmd500BFunction implements Function {
    public Cmd500BFunction() {
    }

    @Override
    public Object apply(Object t) {
        return BinCmd500BParser.checkEmptyBody((Response) t);
    }
}
