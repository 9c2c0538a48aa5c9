/*
 * Turns a device-information response into a map keyed by device id, choosing the layout from the
 * request that produced it. When the request's device id bytes read as "0xffff", the body holds a
 * flag, a count and variable-length records. Otherwise it holds one fixed record starting at body
 * byte 2.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.HashMap;

import app.bin.protocol.ResponseParser;

/**
 * 解析设备信息，返回以设备id为键的设备表
 *
 */
public class BinCmd0FC5Parser implements ResponseParser<HashMap<String, Device>> {
    // 表示默认的设备id
    private boolean mIsDefaultDeviceId;
    // 设备数量
    private int mDevCount;
    // 真实数据开始解析的位置
    private int mStartIndex;

    /**
     * mIsDefaultDeviceId, mDevCount and mStartIndex are instance fields rewritten by each call
     * that passes the request checks, so calls that overlap on one instance would share them.
     */
    @Override
    public HashMap<String, Device> parseResponse(Response response) throws Throwable {
        HashMap<String, Device> devices = new HashMap<>();
        if (response.getBody() == null || response.getBody().length == 0) {
            return devices;
        }
        byte[] request = response.getRequest().getParams();
        if (request == null) {
            return devices;
        }
        final int beginIndex = 2;
        if (request.length < beginIndex + 2) {
            return devices;
        }
        final int index4 = 4;
        byte[] body = response.getBody();
        // Request bytes 2-3 hold the requested device id, and "0xffff" selects the multi-device
        // layout.
        if ("0xffff".equals(ByteUtil.bytesToHexString(new byte[]{request[beginIndex], request[beginIndex + 1]}))) {
            mIsDefaultDeviceId = true;
            final int index2 = 2;
            if (body.length < index4) {
                return devices;
            }
            // 请求的时候，默认设备id，那么返回的数据中true or false 后紧跟着的是设备个数
            if (ByteUtil.bytesToIntString(new byte[]{body[0], body[1]}) == 0) {
                return devices;
            }
            // A zero in body bytes 0-1 has already returned an empty map. Here bytes 2-3 give the
            // device count, and records start at 4.
            mDevCount = ByteUtil.bytesToIntString(new byte[]{body[index2], body[index2 + 1]});
            mStartIndex = index4;
        } else {
            mIsDefaultDeviceId = false;
            // 如果指定了设备id，那么默认只有一台
            mDevCount = 1;
            // 此时设备数据从第2个字节开始
            mStartIndex = beginIndex;
        }
        final int sixNum = 6;
        final int deviceAll = 8;
        // The first six bytes of a record are device id, type id and a two-byte device number. In
        // the multi-device layout, two more bytes give the length of extra data that is skipped,
        // so a record at 4 with length 3 puts the next record at 15.
        for (int i = 0; i < mDevCount && mStartIndex >= 0 && body.length >= mStartIndex + sixNum; i++) {
            String deviceId = "" + ByteUtil.bytesToHexString(new byte[]{body[mStartIndex], body[mStartIndex + 1]});
            String typeId = "" + ByteUtil.bytesToHexString(new byte[]{body[mStartIndex + beginIndex],
                    body[mStartIndex + beginIndex + 1]});
            String devNo = "" + ByteUtil.bytesToIntString(new byte[]{body[mStartIndex + 4], body[mStartIndex + sixNum
                    - 1]});
            Device device = new Device();
            device.setDeviceTypeId(typeId);
            device.setDeviceId(deviceId);
            device.setDevNo(devNo);
            // A repeated device id replaces the earlier entry.
            devices.put(deviceId, device);
            if (mIsDefaultDeviceId) {
                if (body.length < mStartIndex + deviceAll) {
                    break;
                }
                int dataLength = ByteUtil.bytesToIntString(new byte[]{body[mStartIndex + deviceAll - beginIndex],
                        body[mStartIndex + deviceAll - 1]});
                mStartIndex = mStartIndex + deviceAll + dataLength;
            }
        }
        return devices;
    }
}
