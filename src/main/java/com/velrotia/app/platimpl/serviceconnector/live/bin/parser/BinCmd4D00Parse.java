/*
 * Checks the two-byte result code at the start of a 4D00 reply and, when it is zero, returns the
 * bytes after it. Every failure, whether a null response, a short body or a nonzero code, yields
 * an empty array rather than an exception.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import app.bin.protocol.ResponseParser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;

import app.log.AppLogger;

/**
 * CMD 4D00 中的前2个字节是返回码，如果返回0就是成功，其他值就是对应的错误码，成功时返回剩余的数据
 */
public class BinCmd4D00Parse implements ResponseParser<byte[]> {
    private static final String TAG = "BinCmd4D00Parse";

    @Override
    public byte[] parseResponse(Response response) throws Throwable {
        if (response == null) {
            AppLogger.error(TAG, "CMD 4D00 response is null");
            return new byte[0];
        }

        byte[] resBytes = response.getBody();
        // Bodies under four bytes are rejected, so a successful result always carries at least two
        // data bytes.
        if ((resBytes == null) || (resBytes.length < 4)) {
            AppLogger.error(TAG, "CMD 4D00 response body is empty");
            return new byte[0];
        }

        AppLogger.info(TAG, "CMD 4D00 response data length(only data) = " + resBytes.length);

        byte[] responseCode = new byte[2];
        System.arraycopy(resBytes, 0, responseCode, 0, 2);

        int responseResultValue = ByteUtil.bytesToInt(responseCode);
        if (responseResultValue != 0) {
            AppLogger.info(TAG, "CMD 4D00 responseResultValue = " + responseResultValue);
            return new byte[0];
        }

        // Example: a six-byte body starting with 00 00 returns its last four bytes.
        byte[] resultValueBytes = new byte[resBytes.length - 2];
        System.arraycopy(resBytes, 2, resultValueBytes, 0, resultValueBytes.length);
        return resultValueBytes;
    }
}
