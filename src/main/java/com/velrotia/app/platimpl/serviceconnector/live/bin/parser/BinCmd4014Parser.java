/*
 * Reports whether a command 4014 reply succeeded: true only when the body has at least 6 bytes and
 * bytes 4 and 5 read as zero.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;

import java.util.Optional;

import app.log.AppLogger;
import app.bin.protocol.ResponseParser;

/**
 * 4014cmd 的解析类.
 *
 */
public class BinCmd4014Parser implements ResponseParser<Boolean> {
    private static final String TAG = "BinCmd4014Parser";

    static Boolean isTooShort(byte[] body) {
        return body.length < 6;
    }

    /**
     * 解析响应中第4、5字节的返回码
     *
     * @param response response
     * @return 返回是否成功
     */
    @Override
    public Boolean parseResponse(Response response) throws Throwable {
        // A null response or null body leaves the Optional empty, so the reply is treated as too
        // short and yields false.
        if (Optional.ofNullable(response).map(Response::getBody).map(BinCmd4014Parser::isTooShort).orElse(true)) {
            AppLogger.info(TAG, "Invalid response from device for cmd 4014");
            return false;
        }
        byte[] body = response.getBody();
        int result = ByteUtil.bytesToInt(new byte[]{body[4], body[5]});
        if (result != 0) {
            return false;
        }
        return true;
    }
}
