/*
 * Passes a 0x0B08 response through unchanged after logging its body as hex. Returns null when the
 * response or body is missing, or when the body has three bytes or fewer.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;

import app.log.AppLogger;
import app.bin.protocol.ResponseParser;

/**
 * CmdId : 0x0B08
 */
public class BinCmd0B08Parser implements ResponseParser<Response> {
    @Override
    public Response parseResponse(Response response) throws Throwable {
        if (response == null || response.getBody() == null || response.getBody().length <= 3) {
            return null;
        }
        AppLogger.debug("BinCmd0B08Parser", "parse response body:" + ByteUtil.bytesToHexStringForPrint(
            response.getBody()));
        return response;
    }
}
