/*
 * Reads a list of signal records from a binary response body into BinBInterfaceSetting objects.
 * Bytes 2 and 3 give the record count, and records start at byte 4. Each record is six 2-byte
 * fields (device type ID, device ID, signal ID, category, type, value length) followed by the
 * value bytes. The three IDs are kept as hex strings, the next three fields as ints, and the value
 * as raw bytes. Parsing stops at the first record that would run past the body and returns the
 * records read so far.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinBInterfaceSetting;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;
import app.bin.protocol.ResponseParser;

/**
 * 解析获取信号的返回
 *
 */
public class BinCmd0FCAParser implements ResponseParser<List<BinBInterfaceSetting>> {
    private static final String TAG = "BinCmd0FCAParser";

    @Override
    public List<BinBInterfaceSetting> parseResponse(Response response) throws Throwable {
        // A null or empty body returns null, while a body of 1 to 3 bytes returns an empty list,
        // so callers see two distinct failure results.
        if (response == null || response.getBody() == null || response.getBody().length <= 0) {
            AppLogger.error(TAG, "0FCA response data is null");
            return null;
        }
        byte[] body = response.getBody();
        // Parsing works on a private copy of the body, so the Response's array is never the one
        // read.
        byte[] tmp = new byte[body.length];
        System.arraycopy(body, 0, tmp, 0, body.length);
        body = tmp;
        if (body.length < 4) {
            AppLogger.error(TAG, "0FCA response data is too short");
            return new ArrayList<>();
        }
        int messageId = 2;
        int messageLength = 2;
        // 解析信号个数
        int signalCount = ByteUtil.bytesToIntString(ByteUtil.getBytes(body, messageId, messageLength));
        // 从第四个字节开始是信号的详细信息
        List<BinBInterfaceSetting> resultSigList = new ArrayList<>();
        messageId = 4;
        for (int i = 1; i <= signalCount; i++) {
            // The 12-byte fixed part of the record must fit before any of its fields is read.
            if (messageId + 12 > body.length) {
                AppLogger.error(TAG, "0FCA response data is incomplete");
                break;
            }
            // 解析设备类型id
            messageLength = 2;
            String deviceTypeId = ByteUtil.bytesToHexString(ByteUtil.getBytes(body, messageId, messageLength));
            messageId = messageId + messageLength;
            // 解析设备id
            messageLength = 2;
            String deviceId = ByteUtil.bytesToHexString(ByteUtil.getBytes(body, messageId, messageLength));
            messageId = messageId + messageLength;
            // 解析信号Id
            messageLength = 2;
            String signalId = ByteUtil.bytesToHexString(ByteUtil.getBytes(body, messageId, messageLength));
            messageId = messageId + messageLength;
            // 解析信号大类
            messageLength = 2;
            int sigCategory = ByteUtil.bytesToIntString(ByteUtil.getBytes(body, messageId, messageLength));
            messageId = messageId + messageLength;
            // 获取信号类型
            messageLength = 2;
            int sigType = ByteUtil.bytesToIntString(ByteUtil.getBytes(body, messageId, messageLength));
            messageId = messageId + messageLength;
            // 获取信号值长度
            messageLength = 2;
            int valueLength = ByteUtil.bytesToIntString(ByteUtil.getBytes(body, messageId, messageLength));
            messageId = messageId + messageLength;
            // 获取信号值
            if (valueLength < 0 || (long) messageId + valueLength > body.length) {
                AppLogger.error(TAG, "0FCA signal value length is invalid");
                break;
            }
            messageLength = valueLength;
            byte[] valueBytes = ByteUtil.getBytes(body, messageId, messageLength);
            messageId = messageId + messageLength;

            BinBInterfaceSetting binBInterfaceSetting = new BinBInterfaceSetting();
            binBInterfaceSetting.setDeviceTypeId(deviceTypeId);
            binBInterfaceSetting.setDeviceId(deviceId);
            binBInterfaceSetting.setSignalId(signalId);
            binBInterfaceSetting.setSigCategory(sigCategory);
            binBInterfaceSetting.setSigType(sigType);
            binBInterfaceSetting.setValueBytes(valueBytes);
            resultSigList.add(binBInterfaceSetting);
        }

        return resultSigList;
    }
}
