/*
 * Builds an orderly-charging request on top of BaseCmdCharging and reads the reply code that
 * follows the inherited header. getParamsToByte lets the superclass encode first, then appends the
 * switch status and the start and end times to the inherited mByteBuf and returns that buffer.
 * parseResponse reads mResponseBody and mResponseIndex only after the superclass has parsed the
 * reply, taking the two bytes just past that index as the result code.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerOrderlyChargingBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.protocol.binary.CodecFactory;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

/**
 * 解析二进制有序充电请求
 */
public class Bin4Cmd5106Parser extends BaseCmdCharging implements ParamsParser<Object[]>, ResponseParser<BaseResponse<ChargerOrderlyChargingBean>> {

    private static final String TAG = "Bin4Cmd5106Parser";

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // Only the length of the superclass result is checked; the bytes actually returned come
        // from mByteBuf, so the appends below must happen after this call.
        byte[] requestData = super.getParamsToByte(param);
        AppLogger.info(TAG, "getParamsToByte Bin4Cmd5106 requestData length = " + requestData.length);
        // An empty result is returned unchanged, which skips both the appends and the cast of
        // param[0].
        if (requestData.length == 0) {
            AppLogger.error(TAG, "getParamsToByte Bin4Cmd5106 requestData length = 0.");
            return requestData;
        }
        // The switch status is encoded into four bytes, then the start and end times take four
        // bytes each, so 12 bytes are appended in all.
        ChargerOrderlyChargingBean chargerOrderlyChargingBean = (ChargerOrderlyChargingBean) param[0];

        //有序充电开关
        mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                .encode(chargerOrderlyChargingBean.getOrderlyChargingSwitchStatus()));

        //开始时间
        setTimeParam(mByteBuf, chargerOrderlyChargingBean.getStartTime());

        //结束时间
        setTimeParam(mByteBuf, chargerOrderlyChargingBean.getEndTime());

        return mByteBuf.getBuffer();
    }

    /**
     * Packs a time into four bytes: zero, timeData / 100, timeData % 100, zero; 1530 gives 0, 15,
     * 30, 0. The byte cast keeps only the low eight bits of each quotient and remainder.
     */
    private void setTimeParam(final ByteBuf byteBuf, final long timeData) {
        byteBuf.appendByte((byte) 0);
        byteBuf.appendByte((byte) (int) (timeData / 100L));
        byteBuf.appendByte((byte) (int) (timeData % 100L));
        byteBuf.appendByte((byte) 0);
    }

    @Override
    public BaseResponse<ChargerOrderlyChargingBean> parseResponse(Response response) throws Throwable {
        BaseResponse<ChargerOrderlyChargingBean> baseResponse = super.parseResponse(response);
        // A null superclass result becomes a fresh response with code -1 and no data, so this
        // method returns a non-null object on both paths.
        if (baseResponse == null) {
            baseResponse = new BaseResponse<>();
            AppLogger.error(TAG, "parseResponse Bin4Cmd5106 baseResponse = null.");
            baseResponse.setCode(-1);
            return baseResponse;
        }
        AppLogger.info(TAG, "parseResponse Bin4Cmd5106 mResponseIndex = " + mResponseIndex);

        int cursor = mResponseIndex + 1;
        // Reads the two bytes after the header, which ends at mResponseIndex. The post-increments
        // run left to right, so the first byte comes from mResponseIndex + 1.
        int responseCode = ByteUtil.bytesToInt(new byte[] {mResponseBody[cursor++], mResponseBody[cursor++]});
        AppLogger.info(TAG, "parseResponse Bin4Cmd5106 responseCode = " + responseCode);
        ChargerOrderlyChargingBean chargerOrderlyChargingBean = baseResponse.getData();
        chargerOrderlyChargingBean.setChargingResponseCode(responseCode);
        baseResponse.setData(chargerOrderlyChargingBean);

        // Only a reply code of 0 counts as success; every other value maps to -1, while the raw
        // code stays on the bean as its charging response code.
        baseResponse.setCode(responseCode == 0 ? 0 : -1);
        return baseResponse;
    }
}
