/*
 * Reports the outcome of a 0x0FC0 command: TRUE only when the body's first byte is 0. It returns
 * FALSE for any other first byte and for a missing response or empty body.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.platform.common.client.Response;

import app.bin.protocol.ResponseParser;

/**
 * 0FC0响应解析，首字节为0时返回true
 *
 */
public class BinCmd0FC0Parser implements ResponseParser<Boolean> {

    @Override
    public Boolean parseResponse(Response response) throws Throwable {
        if (response == null || response.getBody() == null || response.getBody().length <= 0) {
            return Boolean.FALSE;
        }
        byte[] data = response.getBody();
        final int index = 0;
        if (data.length < index + 1) {
            return Boolean.FALSE;
        }
        return data[index] == 0 ? Boolean.TRUE : Boolean.FALSE;
    }
}
