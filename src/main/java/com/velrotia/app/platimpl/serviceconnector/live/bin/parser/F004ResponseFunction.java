/*
 * Lets BinCmdF004Parser.parseResponse run its empty-body check inside Optional.map by delegating
 * to isEmptyResponse, which is true for a zero-length body.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.platform.common.client.Response;

import java.util.function.Function;

/**
 * f004的响应是否为空
 */
public final class F004ResponseFunction implements Function {
    public F004ResponseFunction() {
    }

    @Override
    public final Object apply(Object t) {
        return BinCmdF004Parser.isEmptyResponse((Response) t);
    }
}
