/*
 * Reads the header of a device signal query response and keeps the whole body so the signal
 * records can be decoded later.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSignalResponse;

import app.bin.protocol.ResponseParser;

/**
 * 解析设备信号查询的响应数据
 */
public class BinCmd0FC2Parser implements ResponseParser<BinSignalResponse> {
    @Override
    public BinSignalResponse parseResponse(Response response) throws Throwable {
        if (response.getBody() == null
                || response.getBody().length <= 0) {
            return null;
        }
        final int startIndex = 2;
        byte[] bytes = response.getBody();
        // The body needs at least 10 bytes: device type id at 2-3 and device id at 4-5 as hex,
        // then type at 6-7 and signal count at 8-9 as integers. Bytes 0-1 are not read.
        if (bytes.length < startIndex + startIndex + startIndex + startIndex + 2) {
            return null;
        }
        BinSignalResponse signalResponse = new BinSignalResponse();
        signalResponse.setDevTypeId(ByteUtil.bytesToHexString(new byte[]{bytes[startIndex], bytes[startIndex + 1]}));
        signalResponse.setDevId(ByteUtil.bytesToHexString(new byte[]{bytes[startIndex + startIndex],
                bytes[startIndex + startIndex + 1]}));
        signalResponse.setType(ByteUtil.bytesToIntString(new byte[]{bytes[startIndex + startIndex + startIndex],
                bytes[startIndex + startIndex + startIndex + 1]}));
        signalResponse.setSignalNum(ByteUtil.bytesToIntString(new byte[]{
                bytes[startIndex + startIndex + startIndex + startIndex],
                bytes[startIndex + startIndex + startIndex + startIndex + 1]
        }));
        // The full body is stored, header included, so any later offsets into it still count from
        // body byte 0.
        signalResponse.setDataBody(bytes);
        return signalResponse;
    }
}
