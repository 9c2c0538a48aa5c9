/*
 * Lets BinCmdF003Parser.parseResponse run its empty-body check inside Optional.map by delegating
 * to isEmptyResponse, which is true for a zero-length body.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.platform.common.client.Response;

import java.util.function.Function;

/**
 *  f003 响应是否为空
 */
public final class F003ResponseFunction implements Function {
    public F003ResponseFunction() {
    }

    @Override
    public final Object apply(Object t) {
        return BinCmdF003Parser.isEmptyResponse((Response) t);
    }
}
