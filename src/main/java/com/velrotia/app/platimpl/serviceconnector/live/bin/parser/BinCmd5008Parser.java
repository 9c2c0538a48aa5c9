/*
 * Decodes the binary reply to the appointment-charging start/stop configuration query into an
 * AppointmentConfig wrapped in a BaseResponse. parseResponse reads flags from the body to pick one
 * of three decoders: parseNone for a short reply whose switch flag is not 1, parseSingleData for a
 * single appointment, and the generic DefaultResponseParser for everything else. On the last two
 * paths, bytes 28-29 then set the valid time strategy.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.AppointmentConfig;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.log.AppLogger;
import app.bin.protocol.DefaultResponseParser;
import app.bin.protocol.ResponseFactory;
import app.bin.protocol.ResponseParser;

/**
 * 充电管理-预约充电-充电启停模式预约配置
 */
public class BinCmd5008Parser implements ResponseParser<BaseResponse<AppointmentConfig>> {
    private static final String TAG = "BinCmd5008Parser";

    /**
     * Accepts only a body of exactly 20 bytes. Any other length, such as a 24-byte body, becomes a
     * -1 error response. It fills the six leading fields and fixes the valid time strategy at 1,
     * because the body has no bytes for it.
     */
    private BaseResponse<AppointmentConfig> parseNone(byte[] bytes) {
        if (bytes.length != 20) {
            return new BaseResponse<>(-1, "");
        }
        BaseResponse<AppointmentConfig> response = new BaseResponse<>();
        AppointmentConfig config = new AppointmentConfig();
        config.setDataLength(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 0, 2)));
        config.setChargeGunNumber(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 2, 2)));
        config.setConfigType(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 4, 4)));
        config.setContentLength(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 8, 4)));
        config.setChargingSwitch(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 12, 4)));
        config.setAppointNumber(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 16, 4)));
        config.setValidTimeStrategy(1);
        response.setData(config);
        return response;
    }

    /**
     * Reads a fixed 32-byte layout: two 2-byte fields, then seven 4-byte fields, ending with the
     * start time, end time and ruler at offsets 20, 24 and 28. The two times are decoded as longs
     * and stored as decimal strings.
     */
    private AppointmentConfig parseSingleData(byte[] bytes) {
        AppointmentConfig config = new AppointmentConfig();
        config.setDataLength(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 0, 2)));
        config.setChargeGunNumber(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 2, 2)));
        config.setConfigType(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 4, 4)));
        config.setContentLength(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 8, 4)));
        config.setChargingSwitch(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 12, 4)));
        config.setAppointNumber(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 16, 4)));
        config.setStartUTCTime(ByteUtil.byteToLong(ByteUtil.getBytes(bytes, 20, 4)) + "");
        config.setEndUTCTime(ByteUtil.byteToLong(ByteUtil.getBytes(bytes, 24, 4)) + "");
        config.setRuler(ByteUtil.bytesToIntString(ByteUtil.getBytes(bytes, 28, 4)));
        return config;
    }

    @Override
    public BaseResponse<AppointmentConfig> parseResponse(Response response) throws Throwable {
        if (response == null) {
            return ResponseFactory.errorResponse(TAG, new Object[]{"the response is null"}, -1, "");
        }
        byte[] bytes = response.getBody();
        // A body shorter than 20 bytes cannot hold the flag at 16-19, so it gets an error
        // response.
        if (bytes.length >= 20) {
            int switchFlag = ByteUtil.bytesToIntString(new byte[]{bytes[16], bytes[17], bytes[18], bytes[19]});
            AppLogger.info(TAG, "the switch flag is " + switchFlag);
            // A 20-byte reply with switch flag 0 goes to parseNone and decodes. A 24-byte reply
            // with flag 0 also goes there but fails its exact-length check.
            if (switchFlag != 1 && bytes.length < 32) {
                AppLogger.error(TAG, "the switch is close and response data size less than 32.");
                return parseNone(bytes);
            }
            // These four bytes have two roles: byte 30 selects the decoder, and bytes 28-29 give
            // the valid time strategy.
            byte[] singleFlagBytes = new byte[]{bytes[28], bytes[29], bytes[30], bytes[31]};
            AppLogger.info(TAG, "the single flag is " + singleFlagBytes[2]);
            AppointmentConfig config;
            // byte 30 is the single appointment flag
            if (singleFlagBytes[2] == 1) {
                config = parseSingleData(bytes);
            } else {
                // Non-single replies are mapped onto AppointmentConfig by the generic parser,
                // which is given the whole response rather than just the body.
                DefaultResponseParser parser = new DefaultResponseParser();
                parser.setResponseClass(AppointmentConfig.class);
                config = (AppointmentConfig) parser.parseResponse(response).getData();
            }
            // bytes 28-29 hold the valid time strategy
            byte[] validDataBytes = new byte[]{singleFlagBytes[0], singleFlagBytes[1]};
            int validData = ByteUtil.bytesToInt(validDataBytes);
            AppLogger.info(TAG, "the validData is " + validData);
            // This runs after either decoder, so it replaces any strategy value that decoder set.
            config.setValidTimeStrategy(validData);
            return new BaseResponse<>(config);
        } else {
            return ResponseFactory.errorResponse(TAG,
                    new Object[]{"response data error. response data length less than 20."}, -1, "");
        }
    }
}
