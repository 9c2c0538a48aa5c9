/*
 * Parses the 5002 charging reply into a BaseResponse of ChargingStatusInfo. A leading result value
 * of 0x0006 selects direct reading of the gun number and charging status. Any other value hands
 * the whole body to DefaultResponseParser.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import app.bin.protocol.DefaultResponseParser;
import app.bin.protocol.ResponseParser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargingStatusInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

/**
 * 5002充电桩业务
 */
public class BinCmd5002Parser implements ResponseParser<BaseResponse<ChargingStatusInfo>> {
    @Override
    public BaseResponse<ChargingStatusInfo> parseResponse(Response response) throws Throwable {
        BaseResponse<ChargingStatusInfo> result = new BaseResponse<>();
        // A missing body, or one shorter than eight bytes, gives an empty response with code -1.
        // Eight bytes cover the result value, the gun number at offsets 2–3 and the status at 4–7.
        if (response == null || response.getBody() == null || response.getBody().length < 8) {
            result.setCode(-1);
            return result;
        }
        byte[] data = response.getBody();
        byte[] resulValueByte = new byte[2];
        System.arraycopy(data, 0, resulValueByte, 0, 2);

        // 错误码
        int resultValueInt = ByteUtil.bytesToInt(resulValueByte);

        if (resultValueInt == 0x0006) {
            ChargingStatusInfo chargingStatusEntity = new ChargingStatusInfo();
            String chargeGunNumber = String.valueOf(ByteUtil.bytesToIntString(ByteUtil.getBytes(data, 2, 2)));
            String chargingStatus = String.valueOf(ByteUtil.bytesToIntString(ByteUtil.getBytes(data, 4, 4)));
            chargingStatusEntity.setChargeGunNumber(chargeGunNumber);
            chargingStatusEntity.setChargingStatus(chargingStatus);
            result = new BaseResponse<>(chargingStatusEntity);
        } else {
            // The body is wrapped in a new Response so the generic parser can build the
            // BaseResponse, which is then cast back to the ChargingStatusInfo type.
            DefaultResponseParser cmd5010Parser = new DefaultResponseParser();
            cmd5010Parser.setResponseClass(ChargingStatusInfo.class);
            result = (BaseResponse<ChargingStatusInfo>) cmd5010Parser
                    .parseResponse(new Response(null, 0, data));
        }
        return result;
    }
}
