/*
 * Builds the request body for command 492A from a Bin4Cmd492AParamBean and decodes the reply into
 * capability beans keyed by function id. getParamsToByte writes a header (a zero word, the device
 * id and an entry count), then one funId, length and params record per requested capability.
 * parseResponse reads the item count at offset 4 and walks 6-byte item headers, each followed by
 * its params, checking every length against the bytes left. Bad input gives an empty byte array or
 * a ResponseFactory error response.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.monitormanager.bean.BinMultiLevelDeviceCapabilityBean;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.Bin4Cmd492AParamBean;

import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseFactory;
import app.bin.protocol.ResponseParser;
import app.iot.signal.IntCodecWriter;
import app.log.AppLogger;
import app.protocol.binary.CodecFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Optional;

/**
 * 使用BIN协议查询单个设备/设备树下可用能力
 */
public class Bin4Cmd492AParser implements ParamsParser<Object[]>,
        ResponseParser<BaseResponse<HashMap<Integer, BinMultiLevelDeviceCapabilityBean>>> {
    private static final String TAG = "Bin4Cmd492AParser";

    @Override
    public byte[] getParamsToByte(Object[] param) {
        if (!checkParamValid(param)) {
            AppLogger.error(TAG, "Invalid param");
            return new byte[0];
        }
        // The cast cannot fail here because checkParamValid already confirmed that param[0] is a
        // Bin4Cmd492AParamBean.
        Bin4Cmd492AParamBean paramBean = (Bin4Cmd492AParamBean) param[0];
        ByteBuf body = new ByteBuf();
        // A null devId or a null or empty capability list skips encoding and falls through to the
        // log and the empty array below.
        if (paramBean.devId != null && paramBean.capabilityList != null && !paramBean.capabilityList.isEmpty()) {
            // 写入 0、deviceId、capabilityList.size，然后每个Bean写入 funId、参数长度、参数
            IntCodecWriter.writeEncodedInt(0, CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false),
                    body); // 4字节 0
            // The string id is converted with StringUtils.strToInt and written in two bytes, so
            // the id must be numeric text.
            body.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                    .encode(StringUtils.strToInt(paramBean.devId))); // deviceId
            body.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                    .encode(paramBean.capabilityList.size()));
            paramBean.capabilityList.forEach(item -> {
                IntCodecWriter.writeEncodedInt(item.funId,
                        CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false), body);
                IntCodecWriter.writeEncodedInt(item.params.length,
                        CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false), body);
                // A capability with no params still writes its two length bytes, here encoding 0.
                if (item.params.length > 0) {
                    body.appendBytes(item.params);
                }
            });
            return body.getBuffer();
        }
        AppLogger.error(TAG, "param devId is : ", paramBean.devId, " capabilityList : ", paramBean.capabilityList);
        return new byte[0];
    }

    private boolean checkParamValid(Object[] param) {
        return param != null && param.length > 0 && param[0] instanceof Bin4Cmd492AParamBean;
    }

    @Override
    public BaseResponse<HashMap<Integer, BinMultiLevelDeviceCapabilityBean>> parseResponse(Response response)
            throws Throwable {
        // A null response, a null body and a body under 6 bytes all end in true: the first two
        // leave the Optional empty, so orElse(true) applies.
        if (Optional.ofNullable(response)
                .map(Response::getBody)
                .map(Bin4Cmd492AParser::isResponseTooShort)
                .orElse(true)) {
            return ResponseFactory.errorResponse(TAG, new Object[]{"Invalid response from device"}, -1,
                    "Invalid response from device for cmd 492A");
        }
        HashMap<Integer, BinMultiLevelDeviceCapabilityBean> results = new HashMap<>();
        byte[] data = response.getBody();
        AppLogger.debug(TAG, "492A result body:", Arrays.toString(data));
        // Bytes 0 to 3 are skipped; only bytes 4 and 5 give the number of items that follow.
        int splitStart = 4;
        int splitEnd = 6;
        int itemNum = ByteUtil.bytesToInt(Arrays.copyOfRange(data, splitStart, splitEnd));
        splitStart = splitEnd;
        for (int i = 0; i < itemNum; i++) {
            // Each item needs at least a 6-byte header (funId, isSupport and params length, two
            // bytes each) before any params are read.
            if (data.length - splitStart < 6) {
                return ResponseFactory.errorResponse(TAG, new Object[]{"Invalid response from device"}, -1,
                        "Invalid response from device for cmd 492A");
            }
            BinMultiLevelDeviceCapabilityBean deviceCapabilityBean = new BinMultiLevelDeviceCapabilityBean();
            int funIdEnd = splitStart + 2;
            deviceCapabilityBean.funId = ByteUtil.bytesToInt(Arrays.copyOfRange(data, splitStart, funIdEnd));
            int isSupportEnd = funIdEnd + 2;
            deviceCapabilityBean.isSupport = ByteUtil.bytesToInt(Arrays.copyOfRange(data, funIdEnd, isSupportEnd));
            // splitStart now points just past the length field, which is where the params begin.
            splitStart = isSupportEnd + 2;
            int paramsLen = ByteUtil.bytesToInt(Arrays.copyOfRange(data, isSupportEnd, splitStart));
            // The params length must fit in what remains. For example, a 15-byte body with one
            // item leaves 15 - 12 = 3 bytes, so a length of 3 passes and 4 fails.
            if (paramsLen < 0 || data.length - splitStart < paramsLen) {
                return ResponseFactory.errorResponse(TAG, new Object[]{"Invalid response from device"}, -1,
                        "Invalid response from device for cmd 492A");
            }
            splitStart += paramsLen;
            // The params start at isSupportEnd + 2, the offset held by splitStart before the
            // length was added.
            deviceCapabilityBean.params = Arrays.copyOfRange(data, isSupportEnd + 2, splitStart);
            // A repeated funId replaces the earlier entry, and any bytes after the last counted
            // item are ignored.
            results.put(deviceCapabilityBean.funId, deviceCapabilityBean);
        }
        return new BaseResponse<>(results);
    }

    /**
     * The result is a Boolean so the method can be used directly in the Optional.map chain of
     * parseResponse.
     */
    static Boolean isResponseTooShort(byte[] body) {
        return body.length < 6;
    }
}
