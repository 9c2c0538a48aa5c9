/*
 * Decodes a parameter-query response into one ordered map per device, mapping "devid" to the
 * device id and each signal id to its converted value. parseResponse checks a status byte in the
 * rebuilt frame and passes the remainder to paseData. paseData walks the device and signal records
 * and stops at the first truncated one.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.iot.signal.SignalValueConverter;

import app.bin.protocol.ResponseParser;

/**
 * 批量可设参数设置/参数值查询
 *
 */
public class BinCmd0C00Parser implements ResponseParser<List<LinkedHashMap<String, String>>> {
    /**
     * Layout: a two-byte device count, then per device a two-byte id, a two-byte signal count and
     * the signal records. A null or one-byte body gives null.
     */
    private ArrayList<LinkedHashMap<String, String>> paseData(byte[] databody) {
        if (databody == null) {
            return null;
        }
        if (databody.length < 2) {
            return null;
        }
        ArrayList<LinkedHashMap<String, String>> mapList = new ArrayList<LinkedHashMap<String, String>>();
        int index = 0;
        int devNum = ByteUtil.bytesToIntString(new byte[]{databody[index], databody[index + 1]});
        index = index + 2;
        for (int i = 0; i < devNum; i++) {
            if (databody.length < index + 4) {
                break;
            }
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            // 设备id
            map.put("devid", ByteUtil.bytesToHexString(new byte[]{databody[index], databody[index + 1]}));
            index = index + 2;
            // 当前设备下信号数量
            int signalNum = ByteUtil.bytesToIntString(new byte[]{databody[index], databody[index + 1]});
            index = index + 2;
            for (int j = 0; j < signalNum; j++) {
                // A signal header needs five bytes. Setting index to the end also makes the outer
                // loop stop once this device's map has been added.
                if (databody.length < index + 5) {
                    index = databody.length;
                    break;
                }
                // 信号记录：信号id(2) + 类型(1) + 长度(2) + 值
                int valueLength = ByteUtil.bytesToIntString(new byte[]{databody[index + 3], databody[index + 4]
                }) + 3;
                if (valueLength < 3 || databody.length - (index + 2) < valueLength) {
                    index = databody.length;
                    break;
                }
                byte[] value = new byte[valueLength];
                // 截取信号值
                System.arraycopy(databody, index + 2, value, 0, value.length);
                LiveSignalInfo signalBidBean = new LiveSignalInfo();
                signalBidBean.setSignalId(ByteUtil.bytesToHexString(new byte[]{databody[index], databody[index + 1]
                }));
                signalBidBean.setAccuracy("2");
                String settingValue = SignalValueConverter.convertSettingBean(value, signalBidBean);
                // If a signal id repeats within one device, the later value overwrites the earlier
                // one and the entry keeps its first position.
                map.put(ByteUtil.bytesToHexString(new byte[]{databody[index + 0], databody[index + 1]}), settingValue);
                index = index + 2 + value.length;
            }
            mapList.add(map);
        }
        return mapList;
    }

    @Override
    public List<LinkedHashMap<String, String>> parseResponse(Response response) {
        if (response == null || response.getBody() == null || response.getBody().length <= 0) {
            return null;
        }
        final int add = 9;
        ByteBuf buf = new ByteBuf();
        buf.appendBytes(response.getCmdId());
        buf.appendBytes(response.getHandleId());
        buf.appendBytes(response.getBody());
        byte[] data = buf.getBuffer();
        byte[] bytes = new byte[data.length + add];
        System.arraycopy(data, 0, bytes, 7, data.length);
        final int range = 5;
        // Because of the seven leading zero bytes, bytes[11] is data[4], which must be 0. databody
        // is data from index 5 to the end.
        if (bytes.length > 12 && bytes[11] == 0 && data.length >= range) {
            byte[] databody = new byte[data.length - range];
            System.arraycopy(bytes, 12, databody, 0, data.length - 5);
            return paseData(databody);
        }
        return null;
    }
}
