/*
 * Requests and parses a list of version entries, each with a product family, a product type and a
 * firmware string. The reply holds a two-byte entry count at bytes 4 and 5, followed by entries
 * made of length-prefixed fields that one moving index reads in order; bytes 0 to 3 are not read.
 * Each field gets a fixed three-byte head and is then decoded by SignalValueConverter.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;
import app.iot.signal.SignalValueConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 获取从控版本号命令解析器
 */
public class BinCmd440FParser implements ParamsParser<Object[]>, ResponseParser<List<LinkedHashMap<String, String>>> {
    private static final String TAG = "BinCmd440FParser";

    /**
     * Checks that len bytes starting at index fit inside the body. Comparing against body.length -
     * len avoids computing index + len. For a 10-byte body, index 8 with len 2 passes and index 8
     * with len 3 fails.
     */
    private static boolean isInBody(byte[] body, int index, int len) {
        return index >= 0 && len >= 0 && index <= body.length - len;
    }

    /**
     * Returns a new array holding the head 09 00 00 followed by the field bytes, which is the form
     * handed to SignalValueConverter.convertSettingBean.
     */
    private byte[] getTypeWithValue(byte[] decodeHex) {
        byte[] typeHead = new byte[]{0x09, 0x00, 0x00};
        byte[] typeWithValue = new byte[typeHead.length + decodeHex.length];
        System.arraycopy(typeHead, 0, typeWithValue, 0, typeHead.length);
        System.arraycopy(decodeHex, 0, typeWithValue, typeHead.length, decodeHex.length);
        return typeWithValue;
    }

    @Override
    public byte[] getParamsToByte(Object[] data) {
        BaseCmdChargingParser.ByteBufBuilder byteBufBuilder = new BaseCmdChargingParser.ByteBufBuilder();
        byteBufBuilder.appendData("000000000", 4);
        return byteBufBuilder.build().getBuffer();
    }

    @Override
    public List<LinkedHashMap<String, String>> parseResponse(Response response) throws Throwable {
        // A null reply, or a body that is empty or shorter than 6 bytes, returns the list from
        // LogFormatUtils.logAndCreateList and is not parsed.
        if (response == null || response.getBody() == null || response.getBody().length <= 0) {
            return LogFormatUtils.logAndCreateList(TAG,"parseResponse, invalid response");
        }
        byte[] body = response.getBody();
        if (body.length < 6) {
            return LogFormatUtils.logAndCreateList(TAG,"parseResponse, invalid response");
        }

        List<LinkedHashMap<String, String>> dataList = new ArrayList<>();
        // All conversions in this call share one LiveSignalInfo whose accuracy is "2".
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        liveSignalInfo.setAccuracy("2");
        byte[] numBytes = new byte[]{body[4], body[5]};
        int num = ByteUtil.bytesToInt(numBytes);
        int index = 6;
        // A failed bounds check breaks out of the loop, so a truncated entry is dropped and the
        // entries already completed are returned. A count larger than the body can hold therefore
        // just gives fewer entries.
        for (int i = 0; i < num; i++) {
            LinkedHashMap<String, String> oneItemData = new LinkedHashMap<>();
            if (!isInBody(body, index, 2)) {
                break;
            }
            byte[] productFamilyLenBytes = new byte[]{body[index], body[index + 1]};
            int productFamilyLen = ByteUtil.bytesToInt(productFamilyLenBytes);
            index += 2;
            if (!isInBody(body, index, productFamilyLen)) {
                break;
            }
            byte[] productFamilyBytes = Arrays.copyOfRange(body, index, index + productFamilyLen);
            oneItemData.put("productFamily", SignalValueConverter.convertSettingBean(
                getTypeWithValue(productFamilyBytes), liveSignalInfo));
            index += productFamilyLen;

            if (!isInBody(body, index, 2)) {
                break;
            }
            byte[] productTypeLenBytes = new byte[]{body[index], body[index + 1]};
            int productTypeLen = ByteUtil.bytesToInt(productTypeLenBytes);
            index += 2;
            if (!isInBody(body, index, productTypeLen)) {
                break;
            }
            byte[] productTypeBytes = Arrays.copyOfRange(body, index, index + productTypeLen);
            oneItemData.put("productType", SignalValueConverter.convertSettingBean(
                getTypeWithValue(productTypeBytes), liveSignalInfo));
            index += productTypeLen;

            if (!isInBody(body, index, 2)) {
                break;
            }
            byte[] firmwareLenBytes = new byte[]{body[index], body[index + 1]};
            int firmwareLen = ByteUtil.bytesToInt(firmwareLenBytes);
            index += 2;
            if (!isInBody(body, index, firmwareLen)) {
                break;
            }
            byte[] firmwareBytes = Arrays.copyOfRange(body, index, index + firmwareLen);
            oneItemData.put("firmware", SignalValueConverter.convertSettingBean(
                getTypeWithValue(firmwareBytes), liveSignalInfo));
            index += firmwareLen;

            if (!isInBody(body, index, 2)) {
                break;
            }
            // The reserved field is skipped without checking its content length. If this moves
            // index past the end, the first isInBody check of the next entry fails and the loop
            // ends.
            byte[] reserveLenbytes = new byte[]{body[index], body[index + 1]};
            int reserveLen = ByteUtil.bytesToInt(reserveLenbytes);
            index += 2;
            index += reserveLen;

            dataList.add(oneItemData);
        }

        return dataList;
    }
}
