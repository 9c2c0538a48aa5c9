/*
 * Adapts BinCmd500EParser.checkErrorState to a raw Function. apply casts its argument to Response,
 * so other types throw ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.platform.common.client.Response;

import java.util.function.Function;

/**
 * 500E 的运行状态
 */
public final class Cmd500EFunction implements Function {
    public Cmd500EFunction() {
    }

    @Override
    public Object apply(Object t) {
        return BinCmd500EParser.checkErrorState((Response) t);
    }
}
