/*
 * Decodes a 0304 signal reply into a BinSignalResponse, or returns null when the body is missing
 * or shorter than six bytes. Byte 0 is skipped, and bytes 1-2 and 3-4 become the device type id
 * and device id as hex strings. Byte 5 is the signal count, and the whole body is kept so the
 * signals can be decoded later.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSignalResponse;

import app.bin.protocol.ResponseParser;

public class BinCmd0304Parser implements ResponseParser<BinSignalResponse> {
    @Override
    public BinSignalResponse parseResponse(Response response) throws Throwable {
        BinSignalResponse binSignalResponse = null;
        if (response != null && response.getBody() != null && response.getBody().length >= 6) {
            binSignalResponse = new BinSignalResponse();
            byte[] body = response.getBody();

            byte[] devTypeId = new byte[]{body[1], body[2]};
            String devTypeIdHexString = ByteUtil.bytesToHexString(devTypeId);
            binSignalResponse.setDevTypeId(devTypeIdHexString);
            // Dev ID
            byte[] devId = new byte[]{body[3], body[4]};
            String devIdHexString = ByteUtil.bytesToHexString(devId);
            binSignalResponse.setDevId(devIdHexString);
            // sig num
            int signalNum = body[5];
            // The int copy of byte 5 is sign-extended, but the cast back to byte gives
            // bytesToIntString the original byte.
            binSignalResponse.setSignalNum(ByteUtil.bytesToIntString(new byte[]{(byte) signalNum}));
            binSignalResponse.setDataBody(body);
        }
        return binSignalResponse;
    }
}
