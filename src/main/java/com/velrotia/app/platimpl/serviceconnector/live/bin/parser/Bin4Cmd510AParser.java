/*
 * Builds and decodes the binary request and reply for syncing a charger report configuration. The
 * request appends a 4-byte report configuration type to the inherited mByteBuf header. After the
 * parent's header decoding, the reply is read for a single 2-byte synchronization result, with no
 * account ID before it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerOrderlyChargingBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.protocol.binary.CodecFactory;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

public class Bin4Cmd510AParser extends BaseCmdCharging implements ParamsParser<Object[]>, ResponseParser<BaseResponse<ChargerOrderlyChargingBean>> {
    private static final String TAG = "Bin4Cmd510AParser";

    /**
     * An empty parent result is returned unchanged. Otherwise param[0] must be a
     * ChargerOrderlyChargingBean, whose report configuration type is encoded as 4 bytes.
     */
    @Override
    public byte[] getParamsToByte(Object[] param) {
        byte[] requestDataAll = super.getParamsToByte(param);
        AppLogger.info(TAG, "getParamsToByte Bin4Cmd510A requestData length = " + requestDataAll.length);
        if (requestDataAll.length == 0) {
            AppLogger.error(TAG, "getParamsToByte Bin4Cmd510A requestData length = 0.");
            return requestDataAll;
        }

        ChargerOrderlyChargingBean chargerOrderlyChargingBean = (ChargerOrderlyChargingBean) param[0];
        mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR,false).encode(chargerOrderlyChargingBean.getReportConfigurationType()));
        return mByteBuf.getBuffer();
    }

    @Override
    public BaseResponse<ChargerOrderlyChargingBean> parseResponse(Response response) throws Throwable {
        // A null parent result is replaced by a fresh response with code -1 and no data.
        BaseResponse<ChargerOrderlyChargingBean> tempBaseResponse = super.parseResponse(response);
        if (tempBaseResponse == null) {
            BaseResponse<ChargerOrderlyChargingBean> baseResponse = new BaseResponse<>();
            AppLogger.error(TAG, "parseResponse Bin4Cmd510A baseResponse = null.");
            baseResponse.setCode(-1);
            return baseResponse;
        }
        // The two bytes right after mResponseIndex hold the result. The index is left where it is
        // because nothing follows.
        AppLogger.info(TAG, "parseResponse Bin4Cmd510A mResponseIndex = " + mResponseIndex);
        // 同步结果代码：0 表示同步成功
        byte[] hexSynchronizationResults = new byte[]{mResponseBody[mResponseIndex + 1], mResponseBody[mResponseIndex + 2]};
        int synchronizationResult = ByteUtil.bytesToInt(hexSynchronizationResults);
        AppLogger.info(TAG, "parseResponse Bin4Cmd510A synchronizationResult = " + synchronizationResult);
        ChargerOrderlyChargingBean chargerOrderlyChargingBean = tempBaseResponse.getData();
        chargerOrderlyChargingBean.setSynchronizationResultCode(synchronizationResult);
        tempBaseResponse.setData(chargerOrderlyChargingBean);
        // Any value other than 0 yields code -1, and the raw value is kept in the bean.
        tempBaseResponse.setCode(synchronizationResult == 0 ? 0 : -1);
        return tempBaseResponse;
    }
}
