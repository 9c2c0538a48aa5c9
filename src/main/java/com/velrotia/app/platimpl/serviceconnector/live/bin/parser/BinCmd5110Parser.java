/*
 * Sends a device check request and decodes the reply into a CheckDeviceResultBean holding the
 * declared check count and a list of per-item results. The reply's fixed part ends with the count
 * at bytes 16-17. After it come 8-byte entries of id, result, error code and progress, two bytes
 * each. A count of zero or less, or list bytes that cannot be extracted, yields a success with an
 * empty list. A body under 18 bytes fails.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.base.util.ListSizeUtils;
import com.velrotia.app.platform.renbedor.bean.CheckDeviceResultBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.util.ArrayList;
import java.util.List;

import app.bin.helper.BinDeviceCheckHelper;
import app.log.AppLogger;
import app.certificate.LogListHelper;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

/**
 * CMD 5110 Parser
 */
public class BinCmd5110Parser extends BaseCmdChargingParser implements ParamsParser<Object[]>,
        ResponseParser<BaseResponse<CheckDeviceResultBean>> {
    private static final String TAG = "BinCmd5110Parser";

    /**
     * Minimum body length: the fixed part ends with the two-byte check count at bytes 16-17.
     */
    private static final int MIN_LENGTH_AC_PILE_CHECK_DATA = 18;

    @Override
    public byte[] getParamsToByte(Object[] param) {
        if (param == null || param.length == 0 || !(param[0] instanceof BinDeviceCheckHelper.CheckParam)) {
            return new byte[0];
        }
        BinDeviceCheckHelper.CheckParam checkParam = (BinDeviceCheckHelper.CheckParam) param[0];
        ByteBufBuilder byteBuf = new ByteBufBuilder();
        // data length
        byteBuf.appendData(Math.addExact(6, checkParam.getDevCodeLength()), 2);
        // dev code length
        byteBuf.appendData(checkParam.getDevCodeLength(), 2);
        // dev code
        byteBuf.appendData(checkParam.getDevCode(), checkParam.getDevCodeLength());
        // check type
        byteBuf.appendData(checkParam.getCheckType(), 2);
        // check sub type
        byteBuf.appendData(checkParam.getCheckSubType(), 2);
        return byteBuf.build().getBuffer();
    }

    @Override
    public BaseResponse<CheckDeviceResultBean> parseResponse(Response response) throws Throwable {
        byte[] body = response.getBody();
        if (body == null || body.length < MIN_LENGTH_AC_PILE_CHECK_DATA) {
            AppLogger.error(TAG, "parseResponse, response error.");
            return BaseResponse.fail();
        }
        CheckDeviceResultBean checkDeviceResultBean = new CheckDeviceResultBean();
        int index = 16;
        // The count is logged and stored as read, even when it disagrees with the number of
        // entries parsed below.
        int checkNum = ByteUtil.bytesToInt(ByteUtil.getBytes(body, index, 2));
        AppLogger.info(TAG, "parseResponse, check pile num: " + checkNum);
        checkDeviceResultBean.setCheckNum(checkNum);
        // Returns before touching the list area, so a count of 0 succeeds even when trailing bytes
        // are present.
        if (checkNum <= 0) {
            checkDeviceResultBean.setListDevice(new ArrayList<>());
            return BaseResponse.succeed(checkDeviceResultBean);
        }
        index = Math.addExact(index, 2);
        // Takes every byte from 18 to the end. A null result is treated as having no entries
        // rather than as an error.
        byte[] checkListByte = ByteUtil.getBytes(body, index, Math.subtractExact(body.length, index));
        if (checkListByte == null) {
            AppLogger.info(TAG, "parseResponse, request checkList failed.");
            checkDeviceResultBean.setListDevice(new ArrayList<>());
            return BaseResponse.succeed(checkDeviceResultBean);
        }
        // The helper receives the size message and supplies the list that the entries are added
        // to.
        List<CheckDeviceResultBean.CheckEntryResult> listDevice = LogListHelper.logAndNewList(TAG,
                new Object[]{"parseResponse, request checklist data size: " + checkListByte.length});
        // The number of entries follows the byte length, not checkNum. A 38-byte body leaves 20
        // list bytes, which gives two entries and four ignored trailing bytes.
        for (int i = 0; i + 8 <= checkListByte.length; i = Math.addExact(i, 8)) {
            // id
            int id = ByteUtil.bytesToInt(ByteUtil.getBytes(checkListByte, i, 2));
            int checkResult = ByteUtil.bytesToInt(ByteUtil.getBytes(checkListByte,
                    Math.addExact(i, 2), 2));
            int errorCode = ByteUtil.bytesToInt(ByteUtil.getBytes(checkListByte,
                    Math.addExact(i, 4), 2));
            int checkProgress = ByteUtil.bytesToInt(ByteUtil.getBytes(checkListByte,
                    Math.addExact(i, 6), 2));
            CheckDeviceResultBean.CheckEntryResult checkEntryResult =
                    new CheckDeviceResultBean.CheckEntryResult();
            checkEntryResult.setId(id);
            checkEntryResult.setCheckResult(checkResult);
            checkEntryResult.setErrorCode(errorCode);
            checkEntryResult.setProgress(checkProgress);
            listDevice.add(checkEntryResult);
        }
        AppLogger.info(TAG, ListSizeUtils.appendSize(listDevice,
                new StringBuilder("parseResponse, request checklist size: ")));
        checkDeviceResultBean.setListDevice(listDevice);
        return BaseResponse.succeed(checkDeviceResultBean);
    }
}
