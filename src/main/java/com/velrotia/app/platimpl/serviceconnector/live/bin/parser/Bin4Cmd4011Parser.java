/*
 * Classifies the reply to the 4011 login check. A missing or empty body gives code -1 with the
 * disconnect message. A body of 17 bytes or fewer gives code -3. Anything longer gives code 0,
 * with the whole response as the data.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.R;

import app.bin.protocol.ResponseParser;

/**
 * cmd为4011用户名登录校验 password 发给bin
 */
public class Bin4Cmd4011Parser implements ResponseParser<BaseResponse<Response>> {
    /**
     * A body must be longer than this, so at least 18 bytes, to count as a success.
     */
    private static final int STARTUP_PASSWORD_RESPONSE_INDEX = 17;

    @Override
    public BaseResponse<Response> parseResponse(Response response) throws Throwable {
        BaseResponse<Response> baseResponse = new BaseResponse<>();
        if (response != null && response.getBody() != null && response.getBody().length != 0) {
            if (response.getBody().length <= STARTUP_PASSWORD_RESPONSE_INDEX) {
                baseResponse.setCode(-3);
            } else {
                baseResponse.setCode(0);
                baseResponse.setData(response);
            }
        } else {
            baseResponse.setCode(-1);
            baseResponse.setMsg(Kits.getString(R.string.uikit_tcp_disconnect));
        }
        return baseResponse;
    }
}
