/*
 * Sends a device check request and decodes the reply into an OpenSiteStationRespBean with a result
 * code, error code, progress and a list of OpenSiteStationDevBean entries. parseResponse walks the
 * body with a running index. It skips a variable-length section whose length it reads from the
 * body, then hands the device count's position to getOpenSiteStationDevBeans. Each device entry is
 * four two-byte fields. If the body runs out, reading stops early and keeps the entries already
 * read.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationDevBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.bin.helper.BinDeviceCheckHelper;
import app.log.AppLogger;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

/**
 * CMD 5110 V2 Parser
 */
public class BinCmd5110V2Parser extends BaseCmdChargingParser implements ParamsParser<Object[]>,
        ResponseParser<BaseResponse<OpenSiteStationRespBean>> {
    private static final String TAG = "BinCmd5110V2Parser";

    /**
     * Minimum response body length.
     */
    private static final int MIN_LENGTH_AC_PILE_CHECK_DATA = 18;

    private static final int NUM_FOUR = 4;
    private static final int NUM_SIX = 6;

    private static final int LEN_TWO = 2;
    private static final int LEN_FOUR = 4;
    private static final int LEN_EIGHT = 8;

    @Override
    public byte[] getParamsToByte(Object[] param) {
        if (param == null || param.length == 0 || !(param[0] instanceof BinDeviceCheckHelper.CheckParam)) {
            AppLogger.error(TAG, "param is empty");
            return new byte[0];
        }
        BinDeviceCheckHelper.CheckParam checkParam = (BinDeviceCheckHelper.CheckParam) param[0];
        ByteBufBuilder byteBuf = new ByteBufBuilder();
        // data length
        byteBuf.appendData(Math.addExact(NUM_SIX, checkParam.getDevCodeLength()), 2);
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
    public BaseResponse<OpenSiteStationRespBean> parseResponse(Response response) throws Throwable {
        byte[] body = response.getBody();
        if (body == null || body.length < MIN_LENGTH_AC_PILE_CHECK_DATA) {
            AppLogger.error(TAG, "parseResponse, response error.");
            return BaseResponse.fail();
        }
        OpenSiteStationRespBean respBean = new OpenSiteStationRespBean();
        // Parsing starts at byte 4; bytes 0-3 are not read.
        int currentIndex = 4;
        // two bytes at offset 4 are read but not used
        ByteUtil.bytesToInt(ByteUtil.getBytes(body, currentIndex, 2));
        currentIndex = Math.addExact(currentIndex, 2);
        // This is the length of the variable section, stored at bytes 6-7. The index then jumps
        // over the section, so the fixed fields are read from wherever it ends.
        int len = ByteUtil.bytesToInt(ByteUtil.getBytes(body, currentIndex, 2));
        currentIndex = Math.addExact(currentIndex, 2);
        currentIndex = Math.addExact(currentIndex, len);
        // Example: with len 8 the index moves from 8 to 16. The result code is then at 16-17, the
        // error code at 18-19, progress at 20-21, and the device count at 22-23.
        respBean.setResultCode(ByteUtil.bytesToInt(ByteUtil.getBytes(body, currentIndex, 2)));
        currentIndex = Math.addExact(currentIndex, 2);
        respBean.setErrCode(ByteUtil.bytesToInt(ByteUtil.getBytes(body, currentIndex, 2)));
        currentIndex = Math.addExact(currentIndex, 2);
        respBean.setProgress(ByteUtil.bytesToInt(ByteUtil.getBytes(body, currentIndex, 2)));
        currentIndex = Math.addExact(currentIndex, 2);

        int typeNum = ByteUtil.bytesToInt(ByteUtil.getBytes(body, currentIndex, 2));
        List<OpenSiteStationDevBean> list;
        if (typeNum <= 0) {
            list = new ArrayList<>();
        } else {
            // currentIndex still points at the count itself, and 2 is the count's width. The
            // helper steps past the count before reading the first entry.
            list = getOpenSiteStationDevBeans(body, currentIndex, 2, typeNum);
        }
        respBean.setDevList(list);
        AppLogger.info(TAG, respBean.toString());
        return BaseResponse.succeed(respBean);
    }

    /**
     * Advances by bytesLength at the top of every pass: the first time past the count, later past
     * the previous entry's last field. With the count at 22, entries start at 24, then 32, and so
     * on.
     */
    private List<OpenSiteStationDevBean> getOpenSiteStationDevBeans(byte[] data, int currentIndex,
                                                                    int bytesLength, int byteNum) {
        ArrayList<OpenSiteStationDevBean> list = new ArrayList<>();
        for (int i = 0; i < byteNum; i++) {
            currentIndex = Math.addExact(currentIndex, bytesLength);
            // Each entry needs 8 bytes from its start. When the body is shorter, the loop stops
            // and returns the partial list, so the result can hold fewer than typeNum entries.
            if (data.length < currentIndex + LEN_EIGHT) {
                AppLogger.error(TAG, "CMD 5110 response parse device list error");
                break;
            }
            OpenSiteStationDevBean bean = new OpenSiteStationDevBean();
            // The mask keeps the value within 0-65535.
            bean.setEquipType(parseIntCodeByPosition(data, currentIndex, bytesLength) & 0xffff);
            currentIndex = Math.addExact(currentIndex, bytesLength);
            bean.setMinNum(parseIntCodeByPosition(data, currentIndex, bytesLength));
            currentIndex = Math.addExact(currentIndex, bytesLength);
            bean.setRecNum(parseIntCodeByPosition(data, currentIndex, bytesLength));
            currentIndex = Math.addExact(currentIndex, bytesLength);
            bean.setCurrNum(parseIntCodeByPosition(data, currentIndex, bytesLength));
            AppLogger.debug(TAG, "5010 bean:" + bean.toString());
            list.add(bean);
        }
        return list;
    }

    /**
     * Returns 0 instead of throwing when the range falls outside the array, or when start is
     * negative or length is not positive.
     */
    private int parseIntCodeByPosition(byte[] all, int start, int length) {
        if (start < 0 || length <= 0 || all.length < Math.addExact(start, length)) {
            return 0;
        }
        return ByteUtil.bytesToInt(Arrays.copyOfRange(all, start, Math.addExact(start, length)));
    }
}
