/*
 * Wraps the raw Response unchanged: code -1 when it is null, otherwise code 0 with the Response as
 * data, leaving body decoding to the caller.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.bin.protocol.ResponseParser;

public class BinCmd0011Parser implements ResponseParser<BaseResponse<Response>> {
    @Override
    public BaseResponse<Response> parseResponse(Response response) throws Throwable {
        BaseResponse<Response> data = new BaseResponse<>();
        if (response == null) {
            data.setCode(-1);
        } else {
            data.setCode(0);
            data.setData(response);
        }
        return data;
    }
}
