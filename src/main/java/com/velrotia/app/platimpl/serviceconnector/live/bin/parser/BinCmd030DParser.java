/*
 * Turns a device-list response into Device objects. After the first body byte is dropped, a
 * two-byte count is followed by six-byte records of type id, device id and parent id, each stored
 * as a hex string. A body too short for one record gives an empty list, never null.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.ArrayList;
import java.util.List;

import app.bin.protocol.ResponseParser;

/**
 * 设备类型解析类
 */
public class BinCmd030DParser implements ResponseParser<List<Device>> {
    /**
     * 设备类型解析类
     *
     * @param response 返回数据
     * @return 解析之后的数据
     */
    @Override
    public List<Device> parseResponse(Response response) throws Throwable {
        List<Device> deviceList = new ArrayList<>();
        if (response.getBody() == null || response.getBody().length <= 0
                || response.getBody().length <= 3) {
            return deviceList;
        }
        final int index1 = 1;
        // Everything after body byte 0 is copied, so below bytes[0] is body[1]. Together with the
        // 8-byte check this needs a body of at least 9 bytes.
        byte[] bytes = new byte[response.getBody().length - index1];
        System.arraycopy(response.getBody(), index1, bytes, 0, response.getBody().length - index1);
        // 数据至少需要8个字节
        final int index8 = 8;
        if (bytes.length < index8) {
            return deviceList;
        }
        final int index2 = 2;
        final int deviceTypeAndIdLen = 6;
        // The count only sets an upper bound; the loop stops at the first record the buffer cannot
        // hold.
        int listSize = ByteUtil.bytesToIntString(new byte[]{bytes[0], bytes[1]});
        for (int i = 0; i < listSize; i++) {
            // The limit 2+2+2+2-1+6i equals 7+6i, the last index of record i, so a record is read
            // only when all six of its bytes exist; for i = 1 the record spans bytes[8..13] and
            // needs length 14.
            if (bytes.length <= index2 + index2 + index2 + index2 - 1 + i * deviceTypeAndIdLen) {
                break;
            }
            byte[] type = {bytes[i * deviceTypeAndIdLen + index2], bytes[i * deviceTypeAndIdLen + index2 + 1]};
            byte[] deviceId = {bytes[i * deviceTypeAndIdLen + index2 + index2], bytes[i * deviceTypeAndIdLen
                    + index2 + index2 + 1]};
            byte[] fatherId = {bytes[i * deviceTypeAndIdLen + index2 + index2 + index2],
                    bytes[i * deviceTypeAndIdLen + index2 + index2 + index2 + 1]};
            Device device = new Device();
            device.setDeviceTypeId(ByteUtil.bytesToHexString(type));
            device.setDeviceId(ByteUtil.bytesToHexString(deviceId));
            device.setDeviceFatherId(ByteUtil.bytesToHexString(fatherId));
            deviceList.add(device);
        }
        return deviceList;
    }
}
