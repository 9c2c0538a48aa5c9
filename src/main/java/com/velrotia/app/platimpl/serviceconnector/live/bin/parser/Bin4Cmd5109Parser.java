/*
 * Builds and decodes the binary request and reply for a charger authentication command. The
 * request is the inherited BaseCmdCharging header in mByteBuf plus a 4-byte authentication mode.
 * After the parent's header decoding, the reply holds a 2-byte account ID length, the account ID
 * and a 4-byte authentication response code, and that code also sets the response code.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerOrderlyChargingBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.util.Arrays;

import app.protocol.binary.CodecFactory;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

public class Bin4Cmd5109Parser extends BaseCmdCharging implements ParamsParser<Object[]>, ResponseParser<BaseResponse<ChargerOrderlyChargingBean>> {
    private static final String TAG = "Bin4Cmd5109Parser";

    /**
     * An empty parent result is returned as is. Otherwise param[0] is cast to
     * ChargerOrderlyChargingBean and its authentication mode is appended as 4 bytes.
     */
    @Override
    public byte[] getParamsToByte(Object[] param) {
        byte[] requestDataAll = super.getParamsToByte(param);
        AppLogger.info(TAG, "getParamsToByte Bin4Cmd5109 requestData length = " + requestDataAll.length);
        if (requestDataAll.length == 0) {
            AppLogger.error(TAG, "getParamsToByte Bin4Cmd5109 requestData length = 0.");
            return requestDataAll;
        }
        ChargerOrderlyChargingBean chargerOrderlyChargingBean = (ChargerOrderlyChargingBean) param[0];

        mByteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR,false).encode(chargerOrderlyChargingBean.getAuthenticationMode()));
        AppLogger.debug(TAG, "getParamsToByte getBuffer() = " + ByteUtil.bytesToHexString(mByteBuf.getBuffer()));
        return mByteBuf.getBuffer();
    }

    /**
     * mResponseIndex marks the last consumed byte, so reads start at mResponseIndex + 1. A null
     * parent result becomes a new response with code -1.
     */
    @Override
    public BaseResponse<ChargerOrderlyChargingBean> parseResponse(Response response) throws Throwable {
        BaseResponse<ChargerOrderlyChargingBean> tempBaseResponse = super.parseResponse(response);
        if (tempBaseResponse == null) {
            BaseResponse<ChargerOrderlyChargingBean> baseResponse = new BaseResponse<>();
            AppLogger.error(TAG, "parseResponse Bin4Cmd5109 baseResponse = null.");
            baseResponse.setCode(-1);
            return baseResponse;
        }
        AppLogger.info(TAG, "parseResponse Bin4Cmd5109 mResponseIndex = " + mResponseIndex);
        ChargerOrderlyChargingBean chargerOrderlyChargingBean = tempBaseResponse.getData();
        byte[] hexAccountIdLength = new byte[]{mResponseBody[mResponseIndex + 1], mResponseBody[mResponseIndex + 2]};
        int accountIdLength = ByteUtil.bytesToInt(hexAccountIdLength);
        chargerOrderlyChargingBean.setAccountIdLength(accountIdLength);
        mResponseIndex += 2;
        AppLogger.info(TAG, "parseResponse Bin4Cmd5109 accountIdLength = " + accountIdLength);
        if (accountIdLength != 0) {
            String accountId = ByteUtil.byteToString(Arrays.copyOfRange(mResponseBody, mResponseIndex + 1, mResponseIndex + accountIdLength + 1));
            chargerOrderlyChargingBean.setAccountId(accountId);
            AppLogger.info(TAG, "parseResponse Bin4Cmd5109 accountId = " + accountId);
        } else {
            chargerOrderlyChargingBean.setAccountId("");
        }

        mResponseIndex = mResponseIndex + accountIdLength;
        // The range mResponseIndex + 1 to mResponseIndex + 5 takes exactly four bytes. The index
        // is not advanced afterwards because nothing else is read.
        byte[] queryAuthenticationResponseCode = Arrays.copyOfRange(mResponseBody, 1 + mResponseIndex, mResponseIndex + 5);
        int authenticationResponseCode = ByteUtil.bytesToInt(queryAuthenticationResponseCode);
        AppLogger.info(TAG, "parseResponse Bin4Cmd5109 authenticationResponseCode = " + authenticationResponseCode);
        chargerOrderlyChargingBean.setAuthenticationResponseCode(authenticationResponseCode);

        tempBaseResponse.setData(chargerOrderlyChargingBean);
        // Any nonzero authentication code makes the response code -1 while the bean keeps the raw
        // value. For example, 3 gives code -1 with authenticationResponseCode 3.
        tempBaseResponse.setCode(authenticationResponseCode == 0 ? 0 : -1);
        return tempBaseResponse;
    }
}
