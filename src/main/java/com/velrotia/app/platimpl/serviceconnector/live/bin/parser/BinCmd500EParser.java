/*
 * Reports whether a command succeeded. A null response or non-zero state becomes a -1 error.
 * Otherwise the data is a Boolean that is true only when the four-byte result at bytes 2-5 is
 * zero.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.util.Arrays;
import java.util.Optional;

import app.bin.protocol.ResponseParser;

/**
 * Cmd500EParser
 *
 */
public class BinCmd500EParser implements ResponseParser<BaseResponse<Object>> {
    static Boolean checkErrorState(Response response) {
        return response.getState() != 0;
    }

    /**
     * Bytes 0-1 are skipped. Any non-zero result, not just one particular code, yields false.
     */
    private boolean parseBody(byte[] body) {
        byte[] resultBytes = Arrays.copyOfRange(body,
                2, 6);
        return ByteUtil.bytesToInt(resultBytes) == 0;
    }

    @Override
    public BaseResponse<Object> parseResponse(Response response) throws Throwable {
        if (Optional.ofNullable(response).map(BinCmd500EParser::checkErrorState).orElse(Boolean.TRUE)) {
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(parseBody(response.getBody()));
    }
}
