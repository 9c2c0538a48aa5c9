/*
 * Encodes a list of capabilities for command 4019 and decodes the device's capability table into a
 * map keyed by capability id. The request is a two-byte count, then for each entry a two-byte id,
 * a two-byte length and the value bytes. Each reply entry has an extra two-byte support field
 * between the id and the length. Cmd4019Function first maps the body to a Boolean that marks it
 * invalid, and a missing response or body also counts as invalid. Any truncated entry fails the
 * whole reply.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.monitormanager.bean.BinCapability;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import app.protocol.binary.CodecFactory;

import app.log.AppLogger;

import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

/**
 * bin 4019 指令
 */
public class Bin4Cmd4019Parser implements ParamsParser<Object[]>,
        ResponseParser<BaseResponse<HashMap<Integer, BinCapability>>> {

    private static final String TAG = "BinCmd4019Parser";

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // 数据区个数2个字节 1个id值 对应 param
        if (param.length <= 0) {
            AppLogger.info(TAG, "Invalid param for cmd 4019");
            return new byte[0];
        }
        ByteBuf result = new ByteBuf();
        // If the first element is not a List, nothing is appended and the buffer stays empty. The
        // list elements are cast to BinCapability without a check.
        if (param[0] instanceof List) {
            List<BinCapability> capabilityList = (List<BinCapability>) param[0];
            if (capabilityList.size() == 0) {
                return new byte[0];
            }
            final byte[] binCapabilitySize = CodecFactory
                    .createByType(Integer.class, BinLength.LEN_TWO, false)
                    .encode(capabilityList.size());
            result.appendBytes(binCapabilitySize);
            capabilityList.forEach(binCapability -> {
                // 能力项
                final byte[] capabilityId = CodecFactory
                        .createByType(Integer.class, BinLength.LEN_TWO, false)
                        .encode(binCapability.getId());
                result.appendBytes(capabilityId);

                // 能力值长度 2个字节
                int length = binCapability.getParams().length;
                final byte[] capabilityValueSize = CodecFactory
                        .createByType(Integer.class, BinLength.LEN_TWO, false)
                        .encode(length);
                result.appendBytes(capabilityValueSize);
                // An entry with no params writes only its id and a zero length, which is 4 bytes.
                if (binCapability.getParams().length != 0) {
                    // 具体的能力值
                    result.appendBytes(binCapability.getParams());
                }
            });
        }
        return result.getBuffer();
    }

    @Override
    public BaseResponse<HashMap<Integer, BinCapability>> parseResponse(Response response) throws Throwable {
        // When the response or its body is null, orElse(true) treats it as invalid, so the body is
        // known to be present below.
        final Boolean isInvalidResponse = (Boolean) Optional.ofNullable(response)
                .map(Response::getBody)
                .map(new Cmd4019Function())
                .orElse(true);
        if (isInvalidResponse) {
            AppLogger.info(TAG, "Invalid response from device for cmd 4019");
            return new BaseResponse<>(-1, "Invalid response from device for cmd 4019");
        }
        HashMap<Integer, BinCapability> capabilityHashMap = new HashMap<>();
        byte[] body = response.getBody();
        AppLogger.info(TAG, "4019 result body:" + Arrays.toString(body));
        byte[] capSumBytes = new byte[2];
        System.arraycopy(body, 0, capSumBytes, 0, 2);
        // The entry count comes from bytes 0 and 1.
        int capSum = ByteUtil.bytesToInt(capSumBytes);
        int pos = 2;
        for (int capIndex = 0; capIndex < capSum; capIndex++) {
            // Each entry needs 6 header bytes. For example, in a 10-byte body one entry with no
            // params moves pos from 2 to 8. That leaves only 2 bytes, so a second entry fails the
            // whole reply.
            if (body.length - pos < 6) {
                AppLogger.info(TAG, "Invalid response from device for cmd 4019");
                return new BaseResponse<>(-1, "Invalid response from device for cmd 4019");
            }
            BinCapability binCapability = new BinCapability();
            byte[] capIdBytes = new byte[2];
            System.arraycopy(body, pos, capIdBytes, 0, capIdBytes.length);
            pos += capIdBytes.length;
            int binCapId = ByteUtil.bytesToInt(capIdBytes);
            binCapability.setId(binCapId);
            byte[] paramsIdBytes = new byte[2];
            System.arraycopy(body, pos, paramsIdBytes, 0, paramsIdBytes.length);
            pos += paramsIdBytes.length;
            int isSupport = ByteUtil.bytesToInt(paramsIdBytes);
            binCapability.setIsSupport(isSupport);
            byte[] paramsSizeBytes = new byte[2];
            System.arraycopy(body, pos, paramsSizeBytes, 0, paramsSizeBytes.length);
            pos += paramsSizeBytes.length;
            int paramSize = ByteUtil.bytesToInt(paramsSizeBytes);
            if (paramSize > 0) {
                // Params longer than the bytes that remain fail the reply.
                if (paramSize > body.length - pos) {
                    AppLogger.info(TAG, "Invalid response from device for cmd 4019");
                    return new BaseResponse<>(-1, "Invalid response from device for cmd 4019");
                }
                final byte[] capParam = new byte[paramSize];
                System.arraycopy(body, pos, capParam, 0, capParam.length);
                pos += capParam.length;
                binCapability.setParams(capParam);
            }
            // If an id appears twice, the later entry replaces the earlier one in the map.
            capabilityHashMap.put(binCapId, binCapability);
        }
        return new BaseResponse<>(capabilityHashMap);
    }

    /**
     * Two bytes is the minimum needed to read the entry count.
     */
    public static Boolean isBodyTooShort(byte[] bytes) {
        return bytes.length < 2;
    }
}
