/*
 * Turns a command reply into a Boolean that is true only when the two bytes at offsets 2-3 decode
 * to 0 through ByteUtil.bytesToInt.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;

import app.bin.protocol.ResponseParser;

import app.log.AppLogger;

/**
 * 命令的设置结果解析
 */
public class BinCmdSetResultParser implements ResponseParser<Boolean> {
    private static final String TAG = "BinCmdSetResultParser";

    @Override
    public Boolean parseResponse(Response response) throws Throwable {
        // A null response, a null or empty body, and a body under four bytes all return false. So
        // false means either failure or an unusable reply.
        if (response == null || response.getBody() == null || response.getBody().length <= 0) {
            AppLogger.error(TAG, "parseResponse, response is empty.");
            return false;
        }
        byte[] bodyBytes = response.getBody();
        if (bodyBytes.length < 4) {
            AppLogger.error(TAG, "parseResponse, response data error, data length: " + bodyBytes.length);
            return false;
        }
        // 设置结果偏移2，长度2
        byte[] getBytes = ByteUtil.getBytes(bodyBytes, 2, 2);
        return ByteUtil.bytesToInt(getBytes) == 0;
    }
}
