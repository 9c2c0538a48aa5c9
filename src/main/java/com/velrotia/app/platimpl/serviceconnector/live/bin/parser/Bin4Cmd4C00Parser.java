/*
 * Encodes a signal query as device ids, each with its list of signal ids, and decodes the reply
 * into one ordered map per device that pairs each signal id with its value as text.
 * getParamsToByte writes each count as a zero byte plus one count byte and copies ids from hex
 * strings. parseBody reads a status and a device count, then for each device an id and a signal
 * count, and for each signal an id, a type and a length followed by the value. getValueByType
 * turns the value into text by type code, and hasBytes guards each read so truncated input stops
 * parsing early.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.BinSignalParamList;

import app.log.AppLogger;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class Bin4Cmd4C00Parser implements ParamsParser<Object[]>, ResponseParser<List<LinkedHashMap<String, String>>> {
    private static final String TAG = "Bin4Cmd4C00Parser";

    /**
     * Returns "" for type codes outside 0 to 10 and when the float conversion of type 7 throws.
     */
    private String getValueByType(int type, byte[] data) {
        String value = "";
        if (type >= 0 && type <= 6) {
            // Integer types 0 to 6 pass their type to ByteUtil.isNA, so a value that marks "not
            // available" becomes the text NA instead of a number.
            if (ByteUtil.isNA(data, type)) {
                value = "NA";
            } else {
                value = ByteUtil.bytesToIntString(data) + "";
            }
        } else if (7 == type) {
            try {
                value = ByteUtil.bytesToFloat(data, 2);
            } catch (NumberFormatException e) {
                AppLogger.debug(TAG, "SigValueConvert.NumberFormatException:" + e.getMessage());
            }
        } else if (8 == type) {
            value = (ByteUtil.getTime(data));
        } else if (9 == type) {
            // Type 9 is text padded with zero bytes. The scan finds the last nonzero byte, so
            // {0x41, 0x42, 0, 0} gives length 1 and decodes two bytes; an all-zero value stays "".
            int length = -1;
            for (int i = data.length - 1; i >= 0; i--) {
                if (data[i] != 00) {
                    length = i;
                    break;
                }
                length = -1;
            }
            if (length == -1) {
                value = "";
            } else {
                value = new String(data, 0, length + 1, StandardCharsets.UTF_8);
            }
            value = value.trim();
        } else if (10 == type) {
            value = ByteUtil.getIP(data);
        }

        return value;
    }

    /**
     * Each failure path returns the devices completed so far. A device cut off mid-way is dropped,
     * because childMap is added only after all of its signals are read.
     */
    private List<LinkedHashMap<String, String>> parseBody(byte[] body) {
        int index = 0;
        List<LinkedHashMap<String, String>> allChildList = new ArrayList<>();

        if (!hasBytes(body, index, 2)) {
            AppLogger.error(TAG, "response body too short");
            return allChildList;
        }
        int status = ByteUtil.bytesToInt(new byte[] {body[index++], body[index++]});
        // Only status 0 or 3 lets parsing continue; any other status gives an empty list, not
        // null.
        if (status != 0 && status != 3) {
            return allChildList;
        }

        if (!hasBytes(body, index, 2)) {
            AppLogger.error(TAG, "response body too short");
            return allChildList;
        }
        int allSize = ByteUtil.bytesToInt(new byte[] {body[index++], body[index++]});

        // 所有设备
        for (int i = 0; i < allSize; i++) {
            LinkedHashMap<String, String> childMap = new LinkedHashMap<String, String>();

            // Four bytes cover the two-byte device id and the two-byte signal count read next.
            if (!hasBytes(body, index, 4)) {
                AppLogger.error(TAG, "response body truncated in device info");
                return allChildList;
            }
            // 设备id
            String devIdString = ByteUtil.bytesToHexString(new byte[] {body[index++], body[index++]});
            // The fixed key "devid" shares the map with the signal ids. Those are hex strings, and
            // the LinkedHashMap keeps them in the order they arrive.
            childMap.put("devid", devIdString);

            // 当前设备的信号量个数
            int sigsSize = ByteUtil.bytesToInt(new byte[] {body[index++], body[index++]});

            // 单个设备的信号量信息
            for (int j = 0; j < sigsSize; j++) {
                // Each signal needs a six-byte header (id, type and length, two bytes each) before
                // its value.
                if (!hasBytes(body, index, 6)) {
                    AppLogger.error(TAG, "response body truncated in signal info");
                    return allChildList;
                }
                // 信号量id
                String sigidString = ByteUtil.bytesToHexString(new byte[] {body[index++], body[index++]});

                // 信号量类型
                int sigType = ByteUtil.bytesToInt(new byte[] {body[index++], body[index++]});
                // 信号量长度
                int sigLength = ByteUtil.bytesToInt(new byte[] {body[index++], body[index++]});
                // The value length comes from the body itself, so it is checked before copying. A
                // negative length also fails because hasBytes requires count >= 0.
                if (!hasBytes(body, index, sigLength)) {
                    AppLogger.error(TAG, "response body truncated in signal value");
                    return allChildList;
                }

                // 信号量的值
                byte[] value = Arrays.copyOfRange(body, index, index + sigLength);
                // A repeated signal id in one device overwrites the earlier value but keeps its
                // first position in the map.
                childMap.put(sigidString, getValueByType(sigType, value));
                index += sigLength;
            }
            allChildList.add(childMap);
        }

        return allChildList;
    }

    /**
     * Returns true when count bytes remain from index onward. A negative index or count returns
     * false, so the callers never read out of range.
     */
    private static boolean hasBytes(byte[] body, int index, int count) {
        return count >= 0 && index >= 0 && body.length - index >= count;
    }

    @Override
    public byte[] getParamsToByte(Object [] param) {
        // A missing, empty or wrongly typed argument yields an empty payload instead of an
        // exception.
        if (param == null || param.length == 0 || !(param[0] instanceof BinSignalParamList)) {
            AppLogger.info(TAG, "getParamsToByte param = null.");
            return new byte[0];
        }
        BinSignalParamList item = (BinSignalParamList) param[0];
        List<BinSignalParam> signalParamList = item.getSignalParams();
        if (CollectionUtil.isEmpty(signalParamList)) {
            AppLogger.info(TAG, "getParamsToByte signalParamList size = 0.");
            return new byte[0];
        }
        ByteBuf byteBuf = new ByteBuf();
        byteBuf.appendByte((byte) 0x00); // 固定为 0
        // Only the low 8 bits of the size are written, so with the zero byte before it the count
        // reads as two bytes. For example, 3 signal params become 0x00 0x03, and 256 would wrap to
        // 0x00 0x00.
        byteBuf.appendByte((byte) (signalParamList.size() & 0xFF)); // 信号参数个数
        signalParamList.forEach(signalParam -> {
            // The device id goes in as raw bytes decoded from its hex string, so its byte width
            // depends on the length of that string.
            byteBuf.appendBytes(ByteUtil.hexStringToBytes(signalParam.getDevId())); // 设备id
            List<String> sigIdList = signalParam.getSigIds();
            byteBuf.appendByte((byte) 0x00); // 固定为 0
            byteBuf.appendByte((byte) (sigIdList.size() & 0xFF)); // 信号量个数
            sigIdList.forEach(sigId -> byteBuf.appendBytes(ByteUtil.hexStringToBytes(sigId)));
        });
        AppLogger.debug(TAG, "getParamsToByte byteBuf.getBuffer = " + ByteUtil.bytesToHexString(byteBuf.getBuffer()));
        return byteBuf.getBuffer();
    }

    @Override
    public List<LinkedHashMap<String, String>> parseResponse(Response rsp) throws Throwable {
        // A null or empty body returns null, while a body that parseBody rejects returns an empty
        // list, so callers must handle both.
        if (rsp == null || rsp.getBody() == null || rsp.getBody().length <= 0) {
            AppLogger.info(TAG, "invalid response");
            return null;
        }
        byte[] body = rsp.getBody();
        return parseBody(body);
    }
}
