/*
 * Encodes orderly-charging configuration requests and decodes the device reply into a
 * ChargerOrderlyChargingBean inside a BaseResponse. getParamsToByte checks the first array element
 * and passes it to buildRequestParams. That method writes a 4-byte zero prefix, then the length
 * fields and values, and records the payload size in mParamDataLength. parseResponse resets
 * mResponseIndex to 3 and calls baseParseBody, which moves that index forward as it reads each
 * field. The buffer, the response body and the index are instance fields that persist between
 * calls, so each parse depends on that reset.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerOrderlyChargingBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.protocol.binary.CodecFactory;

import app.connector.ByteHexUtil;

import app.log.AppLogger;

import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

import app.iot.signal.IntCodecWriter;

/**
 * 下发充电指令类BaseCmdCharging
 */
public class BaseCmdCharging implements ParamsParser<Object[]>, ResponseParser<BaseResponse<ChargerOrderlyChargingBean>> {
    private static final String TAG = "BaseCmdCharging";

    /**
     * 有序充电授权配置
     */
    public static final int TYPE_AUTHENTICATION_CONFIGURATION = 0;

    /**
     * 定时充电配置
     */
    public static final int TYPE_TIMED_CHARGING_CONFIGURATION = 1;

    /**
     * 行程充电配置
     */
    public static final int TYPE_NEXT_TRIP_CHARGING_CONFIGURATION = 3;

    /**
     * Holds the request built by the most recent buildRequestParams call; each call replaces it.
     */
    protected ByteBuf mByteBuf;

    /**
     * Param Data长度
     */
    protected int mParamDataLength;

    /**
     * response bytes
     */
    protected byte[] mResponseBody;

    /**
     * 响应返回索引，取出相关的值后移动位置
     */
    protected int mResponseIndex = 3;

    /**
     * 解析响应内容
     *
     * @param body body
     * @return 解析后的结果
     */
    private BaseResponse<ChargerOrderlyChargingBean> baseParseBody(byte[] body) {
        mResponseBody = body;
        AppLogger.debug(TAG, ByteHexUtil.appendHexTo(body, new StringBuilder("baseParseBody body = ")));

        // The starting index is 3, so the body must be longer than 7 bytes before bytes 4 to 7 can
        // be read.
        if (mResponseBody.length <= mResponseIndex + 4) {
            AppLogger.error(TAG, "baseParseBody body length is invalid.");
            return null;
        }
        BaseResponse<ChargerOrderlyChargingBean> baseResponse = new BaseResponse<>();
        ChargerOrderlyChargingBean orderlyChargingBean = new ChargerOrderlyChargingBean();
        // dataLength comes from bytes 4 to 5 and the device-code length from bytes 6 to 7.
        // dataLength is only logged and does not limit any later read.
        final int dataLength = ByteUtil.bytesToInt(mResponseBody[mResponseIndex + 1], mResponseBody[mResponseIndex + 2]);
        final int chargingDeviceCodeLength = ByteUtil.bytesToInt(
                mResponseBody[mResponseIndex + 3], mResponseBody[mResponseIndex + 4]);
        AppLogger.info(TAG, "baseParseBody dataLength = " + dataLength + " chargingDeviceCodeLength = "
                + chargingDeviceCodeLength);
        // The index now points at byte 7, the last byte of the code-length field, so the device
        // code starts at index+1.
        mResponseIndex = mResponseIndex + 4;
        // Leaves room for the code plus the two-byte gun number. For example, with a 20-byte body
        // and index 7, the code can be at most 10 bytes: it fills bytes 8 to 17 and the gun number
        // fills bytes 18 and 19.
        if (chargingDeviceCodeLength > mResponseBody.length - mResponseIndex - 3) {
            AppLogger.error(TAG, "baseParseBody chargingDeviceCodeLength exceeds body length.");
            return null;
        }
        if (chargingDeviceCodeLength != 0) {
            final byte[] dataCharging = Arrays.copyOfRange(mResponseBody,
                    mResponseIndex + 1, mResponseIndex + chargingDeviceCodeLength + 1);
            orderlyChargingBean.setChargingDeviceCode(ByteUtil.byteToString(dataCharging));
        } else {
            orderlyChargingBean.setChargingDeviceCode("");
        }
        orderlyChargingBean.setChargingDeviceCodeLength(chargingDeviceCodeLength);
        mResponseIndex += chargingDeviceCodeLength;
        // The gun number is stored as a hex string of its two bytes, not as an integer.
        String chargingGunNo = ByteUtil.bytesToHexString(
                mResponseBody[mResponseIndex + 1], mResponseBody[mResponseIndex + 2]);
        orderlyChargingBean.setChargingGunNo(chargingGunNo);
        mResponseIndex += 2;
        AppLogger.info(TAG, "baseParseBody mResponseIndex = "
                + mResponseIndex + " chargingGunNo = " + chargingGunNo);
        baseResponse.setData(orderlyChargingBean);
        return baseResponse;
    }

    /**
     * 生成Signal命令参数
     *
     * @param chargingBean 协议内容
     * @return byte
     */
    private byte[] buildRequestParams(ChargerOrderlyChargingBean chargingBean) {
        if (chargingBean == null) {
            AppLogger.error(TAG, "buildRequestParams chargingBean = null.");
            return new byte[0];
        }
        // A fresh buffer is created on every call, so bytes from an earlier request never carry
        // over.
        mByteBuf = new ByteBuf();
        for (int index = 0; index < 4; index++) {
            mByteBuf.appendByte((byte) 0x00);
        }
        final byte[] dataLength = CodecFactory
                .createByType(Integer.class, BinLength.LEN_TWO, false).encode(chargingBean.getDataLength());
        mByteBuf.appendBytes(dataLength);
        final int chargingDeviceCodeLength = chargingBean.getChargingDeviceCodeLength();
        // The code length is written with the same two-byte integer codec used by the other length
        // fields.
        IntCodecWriter.writeEncodedInt(chargingDeviceCodeLength, CodecFactory
                .createByType(Integer.class, BinLength.LEN_TWO, false), mByteBuf);
        // The length written just before comes from the bean, not from these bytes, so the two
        // must agree for the receiver to split the fields correctly.
        final byte[] chargingDeviceCode = chargingBean.getChargingDeviceCode().getBytes(StandardCharsets.UTF_8);
        mByteBuf.appendBytes(chargingDeviceCode);
        final byte[] chargingGunNo = CodecFactory
                .createByType(Integer.class, BinLength.LEN_TWO, false).encode(chargingBean.getChargingGunNo());
        mByteBuf.appendBytes(chargingGunNo);
        // The account-id length also comes from the bean and is written before the UTF-8 account
        // id.
        final int accountIdLength = chargingBean.getAccountIdLength();
        final byte[] accountIdLengthByte = CodecFactory
                .createByType(Integer.class, BinLength.LEN_TWO, false).encode(accountIdLength);
        mByteBuf.appendBytes(accountIdLengthByte);
        final String accountId = chargingBean.getAccountId();
        AppLogger.info(TAG, "buildRequestParams accountIdLength = " + accountIdLength + " accountId = " + accountId);
        final byte[] accountIdByte = accountId.getBytes(StandardCharsets.UTF_8);
        mByteBuf.appendBytes(accountIdByte);
        // The 8 counts the four two-byte fields: data length, code length, gun number and account
        // length. The 4-byte prefix is not included. For example, a 10-byte code and a 6-byte
        // account id give 24.
        mParamDataLength = 8 + chargingDeviceCodeLength + accountIdLength;
        return mByteBuf.getBuffer();
    }

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // Only the first element is used. A null array, an empty array or a first element of
        // another type gives an empty payload instead of an exception.
        if (param == null || param.length <= 0 || !(param[0] instanceof ChargerOrderlyChargingBean)) {
            AppLogger.error(TAG, "getParamsToByte param = null, or param length <= 0.");
            return new byte[0];
        }
        return buildRequestParams((ChargerOrderlyChargingBean) param[0]);
    }

    @Override
    public BaseResponse<ChargerOrderlyChargingBean> parseResponse(Response response) throws Throwable {
        if (response != null && response.getBody() != null && response.getBody().length > 0) {
            // baseParseBody leaves the index advanced past the previous reply, so without this
            // reset a second parse would start in the middle of the body.
            mResponseIndex = 3;
            return baseParseBody(response.getBody());
        } else {
            AppLogger.error(TAG, "parseResponse response = null, or getBody = null.");
            return null;
        }
    }
}
