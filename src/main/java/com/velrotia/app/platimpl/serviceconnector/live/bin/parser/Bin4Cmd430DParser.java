/*
 * Decodes the 430D reply into a list of Device objects. The layout is a two-byte return code, a
 * two-byte device count, then 8-byte records. In each record, bytes 0-1 hold the type id, bytes
 * 4-5 the device id and bytes 6-7 the parent id, each stored as a hex string. A non-zero return
 * code gives an empty list. A truncated record ends parsing early, and the list keeps whatever was
 * read.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;

import app.bin.protocol.ResponseParser;

public class Bin4Cmd430DParser implements ResponseParser<List<Device>> {

    private static final String TAG = "Bin4Cmd430DParser";


    private List<Device> parseDeviceList(byte[] body) {
        List<Device> deviceList = new ArrayList<>();

        int returnCode = ByteUtil.bytesToInt(body[0], body[1]);
        AppLogger.info(TAG, "parseResponse, returnCode = " + returnCode);
        int currentPos = 0;
        int len = body.length;
        if (returnCode == 0) {
            // Bytes 2 and 3 are needed to read the count, so a 3-byte body returns an empty list.
            if (len <= currentPos + 3) {
                return deviceList;
            }
            int deviceCount = ByteUtil.bytesToInt(body[currentPos + 2], body[currentPos + 3]);
            AppLogger.info(TAG, "parseResponse, devNum = " + deviceCount);
            currentPos = currentPos + 4;
            Device device;
            for (int i = 0; i < deviceCount; i++) {
                device = new Device();
                if (len <= (currentPos + 1)) {
                    return deviceList;
                }
                // The device is added right after its type id is set, so a record cut off later
                // still appears, with only the fields that were read.
                device.setDeviceTypeId(ByteUtil.bytesToHexString(body[currentPos], body[currentPos + 1]));
                deviceList.add(device);
                if (len <= (currentPos + 5)) {
                    return deviceList;
                }
                device.setDeviceId(ByteUtil.bytesToHexString(body[currentPos + 4], body[currentPos + 5]));

                if (len <= (currentPos + 7)) {
                    return deviceList;
                }
                device.setDeviceFatherId(ByteUtil.bytesToHexString(body[currentPos + 6], body[currentPos + 7]));
                // Bytes 2 and 3 of each record are never read.
                currentPos += 8;
            }
        }
        return deviceList;
    }

    @Override
    public List<Device> parseResponse(Response response) throws Throwable {
        byte[] body = response.getBody();
        // A null body, or one of 2 bytes or fewer, is handed to logAndCreateList, with -1 given as
        // the length when the body is null.
        if (body == null || body.length <= 2) {
            return LogFormatUtils.logAndCreateList(TAG,
                    "parseResponse, response body is null ? " + (body == null), ", len = ",
                    body == null ? -1 : body.length);
        }
        return parseDeviceList(body);
    }
}
