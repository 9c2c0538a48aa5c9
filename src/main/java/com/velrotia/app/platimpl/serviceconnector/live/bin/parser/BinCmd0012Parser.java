/*
 * Passes the raw 0012 Response through as data, or, when it is null, sets code -11 with the
 * generic login-failed message.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.R;

import app.bin.protocol.ResponseParser;

/**
 * BIN协议 0012 响应解析
 *
 */
public class BinCmd0012Parser implements ResponseParser<BaseResponse<Response>> {
    @Override
    public BaseResponse<Response> parseResponse(Response response) throws Throwable {
        BaseResponse<Response> baseResponse = new BaseResponse<>();
        if (response == null) {
            baseResponse.setCode(-11);
            baseResponse.setMsg(BaseApp.getContext().getString(R.string.login_failed_normal));
        } else {
            // No code is set on this path, so it keeps whatever value a new BaseResponse starts
            // with; here success shows as non-null data, not as a code set by this parser.
            baseResponse.setData(response);
        }
        return baseResponse;
    }
}
