/*
 * Queries charging records. The request packs a gun number, a data type and a count into four, two
 * and two bytes. The reply is a two-byte status, a two-byte record count, then records that each
 * have four skipped bytes, a four-byte length and that many data bytes. Only records of exactly
 * 106 bytes are decoded into ChargingRecordItem by DefaultResponseParser.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargingRecordItem;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.QueryLatestRecordParamBean;
import app.log.AppLogger;
import app.bin.protocol.DefaultResponseParser;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询充电记录
 */
public class BinCmd4707Parse extends BaseCmdChargingParser implements ParamsParser<Object[]>,
        ResponseParser<BaseResponse<List<ChargingRecordItem>>> {
    private static final String TAG = "BinCmd4707Parse";

    @Override
    public byte[] getParamsToByte(Object[] listData) {
        // The first argument must be a QueryLatestRecordParamBean; otherwise an empty body is
        // returned.
        if (listData == null || listData.length == 0 || !(listData[0] instanceof QueryLatestRecordParamBean)) {
            return new byte[0];
        }
        QueryLatestRecordParamBean paramBean = (QueryLatestRecordParamBean) listData[0];
        BaseCmdChargingParser.ByteBufBuilder byteBufBuilder = new ByteBufBuilder();
        byteBufBuilder
                .appendData(paramBean.getChargeGunNumber(), 4)
                .appendData(paramBean.getDataType(), 2)
                .appendData(paramBean.getCount(), 2);

        return byteBufBuilder.build().getBuffer();
    }

    @Override
    public BaseResponse<List<ChargingRecordItem>> parseResponse(Response response) throws Throwable {
        if (response == null || response.getBody() == null || response.getBody().length < 2) {
            return new BaseResponse<>(-1, "response data exception.");
        }

        byte[] body = response.getBody();
        byte[] bytes = new byte[2];
        System.arraycopy(body, 0, bytes, 0, bytes.length);
        if (ByteUtil.bytesToInt(bytes) != 0) {
            return new BaseResponse<>(-1, "query data failed.");
        }

        if (body.length < 4) {
            return new BaseResponse<>(-1, "get record num failed.");
        }

        List<ChargingRecordItem> chargingRecordItems = new ArrayList<>();
        // offset starts at the first record, and the loop increment adds len, the previous
        // record's data length. For a 118-byte body with one record, offset 4 becomes 8 and the
        // length 106 is read from bytes 8 to 11. offset then becomes 12, 106 fits in the 106 bytes
        // left, and the increment moves offset to 118, which ends the loop.
        for (int offset = 4, len = 0; offset < body.length; offset += len) {
            offset += 4;
            byte[] dataLenBts = new byte[4];
            if (offset > body.length - dataLenBts.length) {
                break;
            }
            System.arraycopy(body, offset, dataLenBts, 0, dataLenBts.length);
            int dataLen = ByteUtil.bytesToInt(dataLenBts);

            offset += dataLenBts.length;
            // A negative length, or one that runs past the body, stops parsing; records already
            // decoded are kept.
            if (dataLen < 0 || dataLen > body.length - offset) {
                break;
            }
            len = dataLen;

            // 充电记录长度为106
            if (dataLen == 106) {
                byte[] dataBts = new byte[dataLen];
                System.arraycopy(body, offset, dataBts, 0, dataBts.length);
                DefaultResponseParser defaultResponseParser = new DefaultResponseParser();
                defaultResponseParser.configure(ChargingRecordItem.class, true);
                BaseResponse<ChargingRecordItem> baseResponse = (BaseResponse<ChargingRecordItem>) defaultResponseParser
                        .parseResponse(new Response(null, 0, dataBts));
                if (baseResponse.isSuccess() && baseResponse.getData() instanceof ChargingRecordItem) {
                    ChargingRecordItem data = baseResponse.getData();
                    chargingRecordItems.add(data);
                }
            }
        }

        // Once the status is 0 the result code is 0 whether or not the header count matches the
        // list. A mismatch only changes the message and logs it as an error.
        byte[] recordNumBytes = new byte[2];
        System.arraycopy(body, 2, recordNumBytes, 0, recordNumBytes.length);
        int recordNum = ByteUtil.bytesToInt(recordNumBytes);
        String errMsg;
        if (recordNum == chargingRecordItems.size()) {
            errMsg = "Data obtained successfully.";
            AppLogger.info(TAG, errMsg);
        } else {
            errMsg = "Data exception, parsing some data fails.";
            AppLogger.error(TAG, errMsg);
        }
        return new BaseResponse<>(0, errMsg, chargingRecordItems);
    }
}
