/*
 * Turns a binary response body into a list that pairs each device type ID with the signal IDs
 * listed for it. Bytes 6 and 7 hold the count of device types, and the entries follow from byte 8.
 * Each entry is a 2-byte type ID, a 2-byte signal count and that many 2-byte signal IDs; the IDs
 * are kept as hex strings. Parsing stops early, keeping what was already read, when an entry would
 * run past the body.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.AppLogger;
import app.certificate.LogListHelper;
import app.bin.protocol.ResponseParser;

/**
 * 解析设备类型与信号ID的对应关系
 *
 */
public class BinCmd0FC8Parser implements ResponseParser<List<Map<String, ArrayList<String>>>> {
    @Override
    public List<Map<String, ArrayList<String>>> parseResponse(Response response) throws Throwable {
        List<Map<String, ArrayList<String>>> resultList = new ArrayList<>();
        // A missing body, or one shorter than 8 bytes, yields an empty list rather than null.
        if (response.getBody() == null) {
            return resultList;
        }
        byte[] bodyBytes = response.getBody();
        AppLogger.info("BinCmd0FC8Parser length " + bodyBytes.length);
        if (bodyBytes.length < 8) {
            return resultList;
        }
        int devIdNum = ByteUtil.bytesToIntString(new byte[]{bodyBytes[6], bodyBytes[7]});
        int nowIndex = 8;
        for (int i = 0; i < devIdNum; i++) {
            // The 4-byte entry header must fit before its fields are read.
            if (nowIndex + 4 > bodyBytes.length) {
                break;
            }
            Map<String, ArrayList<String>> devIdDataMap = new HashMap<>();
            String devTypeId = ByteUtil.bytesToHexString(new byte[]{bodyBytes[nowIndex], bodyBytes[nowIndex + 1]});
            int sigNo = ByteUtil.bytesToIntString(new byte[]{bodyBytes[nowIndex + 2], bodyBytes[nowIndex + 3]});
            // The whole run of signal IDs must fit too, and the long cast keeps the sum from
            // overflowing int.
            if (sigNo < 0 || (long) nowIndex + 4 + 2L * sigNo > bodyBytes.length) {
                AppLogger.info("BinCmd0FC8Parser invalid sigNo " + sigNo);
                break;
            }
            ArrayList<String> sigIdList = LogListHelper.logAndNewList(
                    "BinCmd0FC8Parser sigNo " + sigNo + " devTypeId " + devTypeId, new Object[0]);
            // nowIndex moves 2 bytes per signal while the reads stay 4 bytes ahead of it, past the
            // header. For example, at nowIndex 8 with 2 signals, bytes 12-13 and 14-15 are read,
            // nowIndex ends at 12, and the +4 below lands on 16, where the next entry starts.
            for (int j = 0; j < sigNo; j++) {
                byte sigIdHigh = bodyBytes[nowIndex + 4];
                byte sigIdLow = bodyBytes[nowIndex + 5];
                sigIdList.add(ByteUtil.bytesToHexString(new byte[]{sigIdHigh, sigIdLow}));
                nowIndex = nowIndex + 2;
            }
            // Each map holds a single type, so a repeated type ID becomes a separate list element
            // rather than being merged.
            devIdDataMap.put(devTypeId, sigIdList);
            nowIndex = nowIndex + 4;
            resultList.add(devIdDataMap);
        }
        return resultList;
    }
}
