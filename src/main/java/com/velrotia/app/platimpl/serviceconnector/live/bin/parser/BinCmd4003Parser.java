/*
 * Reads the device time settings from a command 4003 reply into a DeviceTimeBean. parseResponse
 * first checks the 2-byte error code in bytes 4 and 5, and only then hands the body to parseBody.
 * parseBody reads an option count from bytes 6 and 7 and walks the options from byte 8. Each
 * option is a 2-byte ID, a 2-byte length and its value, and the ID selects which bean field is
 * filled. Unknown options are logged and skipped by their length, and a malformed option ends the
 * walk with the fields already set.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.DeviceTimeBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.util.Arrays;

import app.log.AppLogger;
import app.bin.protocol.ResponseFactory;
import app.bin.protocol.ResponseParser;

/**
 * 解析4003对应的实体类
 *
 */
public class BinCmd4003Parser implements ResponseParser<BaseResponse<DeviceTimeBean>> {
    public static final String TAG = "BinCmd4003Parser";

    private DeviceTimeBean parseBody(byte[] bodyBytes) {
        DeviceTimeBean deviceTimeBean = new DeviceTimeBean();
        int index;
        // With no room for the option count, the bean is returned with no fields set.
        if (bodyBytes.length < 8) {
            return deviceTimeBean;
        }
        int optionNum = ByteUtil.bytesToInt(new byte[]{bodyBytes[6], bodyBytes[7]});
        index = 8;
        for (int i = 0; i < optionNum; i++) {
            // The 4-byte option header must fit before it is read.
            if (index + 4 > bodyBytes.length) {
                break;
            }
            // 获取optionId
            int optionId = ByteUtil.bytesToInt(new byte[]{bodyBytes[index], bodyBytes[index + 1]});
            index = index + 2;
            // optionLength占2个字节
            int optionLength = ByteUtil.bytesToInt(new byte[]{bodyBytes[index], bodyBytes[index + 1]});
            index = index + 2;
            // This is checked in long so that a large length cannot overflow. For example, an
            // option at 8 with length 4 has its value at bytes 12 to 15, and the next option
            // starts at 16.
            if (optionLength < 0 || (long) index + optionLength > bodyBytes.length) {
                AppLogger.info(TAG, "Invalid option length");
                break;
            }
            if (optionId == 0x01) {
                byte[] optionValue = Arrays.copyOfRange(bodyBytes, index, index + optionLength);
                long totalSecond = ByteUtil.byteToLong(optionValue);
                deviceTimeBean.setSecond(totalSecond);
            } else if (optionId == 0x02) {
                byte[] optionValue = Arrays.copyOfRange(bodyBytes, index, index + optionLength);
                int cityCode = ByteUtil.bytesToInt(optionValue);
                deviceTimeBean.setCityCode(cityCode);
            } else if (optionId == 0x03) {
                byte[] optionValue = Arrays.copyOfRange(bodyBytes, index, index + optionLength);
                int dstEnable = ByteUtil.bytesToInt(optionValue);
                deviceTimeBean.setDstEnabled(dstEnable);
            } else if (optionId == 0x04) {
                byte[] optionValue = Arrays.copyOfRange(bodyBytes, index, index + optionLength);
                int timezoneData = ByteUtil.bytesToInt(optionValue);
                deviceTimeBean.setTimezone(timezoneData);
            } else if (optionId == 0x05 && optionLength >= 22) {
            	AppLogger.info(TAG, "parseBody all" + Arrays.toString(Arrays.copyOfRange(bodyBytes, index, index + optionLength)));
                byte[] offsetDirectionByte = Arrays.copyOfRange(bodyBytes, index + 21, index + 22);
                deviceTimeBean.setOffsetDirection(ByteUtil.bytesToInt(offsetDirectionByte));
                byte[] offsetValueByte = Arrays.copyOfRange(bodyBytes, index + 22, index + optionLength);
                int offsetValue = ByteUtil.bytesToInt(ByteUtil.reverseArray(offsetValueByte));
                deviceTimeBean.setOffset(offsetValue);
            } else {
            	AppLogger.info(TAG, "Unhandled option");
            }
            // Every handled or skipped option advances by its declared length, so the next header
            // is found even after an unknown ID.
            index = index + optionLength;
        }
        return deviceTimeBean;
    }

    /**
     * 解析请求结果 (2 B)
     *
     * @param response response
     * @return BaseResponse
     */
    @Override
    public BaseResponse<DeviceTimeBean> parseResponse(Response response) throws Throwable {
        // A body shorter than 6 bytes cannot hold the error code, so it is reported as an error
        // with code -1.
        if (response == null || response.getBody().length < 6) {
            return ResponseFactory.errorResponse(TAG, new Object[]{"Invalid response"}, -1, "");
        }
        byte[] responseBody = response.getBody();
        int errorCode = ByteUtil.bytesToInt(new byte[]{responseBody[4], responseBody[5]});
        if (errorCode != 0) {
            return ResponseFactory.errorResponse(TAG, new Object[]{"Request failed"}, -1, "");
        }
        return new BaseResponse<>(parseBody(responseBody));
    }
}
