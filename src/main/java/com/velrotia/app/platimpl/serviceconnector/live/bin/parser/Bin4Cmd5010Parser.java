/*
 * Decodes the cmd 5010 site-opening reply into an OpenSiteStationRespBean. parseResponse reads
 * four consecutive 2-byte fields from offset 2 (result code, error code, progress, device type
 * count) through parseIntCodeByPosition, which turns any out-of-range read into 0.
 * getOpenSiteStationDevBeans then reads one 8-byte record per counted type. A null response or a
 * body under 2 bytes returns an empty bean, and a zero count returns before a device list is set.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationDevBean;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;

import app.bin.protocol.ResponseParser;

/**
 * 开站设备信息解析 cmd :5010 BIN 接口
 */

public class Bin4Cmd5010Parser implements ResponseParser<OpenSiteStationRespBean> {
    private static final String TAG = "BinCmd5010Parse";

    /**
     * Each pass first skips fieldLength, so begin always points at the last field read; with begin
     * 8 and length 2 the first record spans 10..18 and the next 18..26. A body too short for a
     * whole record ends the loop with an error log and returns the records read so far.
     */
    private List<OpenSiteStationDevBean> getOpenSiteStationDevBeans(byte[] body, int begin, int fieldLength, int devTypeNum) {
        List<OpenSiteStationDevBean> devList = new ArrayList<>();
        int devWith = 8;
        for (int i = 0; i < devTypeNum; i++) {
            // Math.addExact throws ArithmeticException on int overflow rather than wrapping to a
            // small offset.
            int start = Math.addExact(begin, fieldLength);
            if (body.length < start + devWith) {
                AppLogger.error(TAG, "CMD 5010 response parse device list error");
                break;
            }
            OpenSiteStationDevBean devInfo = new OpenSiteStationDevBean();
            // The mask keeps only the low 16 bits of the type.
            devInfo.setEquipType(parseIntCodeByPosition(body, start, fieldLength) & 0xFFFF);
            start = Math.addExact(start, fieldLength);
            devInfo.setMinNum(parseIntCodeByPosition(body, start, fieldLength));
            start = Math.addExact(start, fieldLength);
            devInfo.setRecNum(parseIntCodeByPosition(body, start, fieldLength));
            begin = Math.addExact(start, fieldLength);
            devInfo.setCurrNum(parseIntCodeByPosition(body, begin, fieldLength));
            devList.add(devInfo);
        }
        return devList;
    }


    /**
     * 从指定位置读取指定长度的整数，越界时返回 0
     *
     * @param bytes 字节数组
     * @return 解析出的整数
     */
    private int parseIntCodeByPosition(final byte[] bytes, final int position, final int fieldLength) {
        // Returns 0 for a negative position, a non-positive length or a field ending past the
        // array, so truncated data reads as 0 instead of throwing.
        if (position < 0 || fieldLength <= 0 || bytes.length < Math.addExact(position, fieldLength)) {
            return 0;
        }

        byte[] temp = new byte[fieldLength];
        System.arraycopy(bytes, position, temp, 0, fieldLength);
        return ByteUtil.bytesToInt(temp);
    }

    @Override
    public OpenSiteStationRespBean parseResponse(Response response) throws Throwable {
        OpenSiteStationRespBean openSiteStationRespBean = new OpenSiteStationRespBean();
        if (response == null) {
            AppLogger.error(TAG, "CMD 5010 response is null");
            return openSiteStationRespBean;
        }
        byte[] body = response.getBody();
        if (body == null || body.length < 2) {
            AppLogger.error(TAG, "CMD 5010 response body is empty");
            return openSiteStationRespBean;
        }
        AppLogger.info(TAG, "CMD 5010 response data length(only data) = " + body.length);
        int labelLen = 2;
        // Offset starts at 2, skipping the first two bytes, and advances by 2 before each later
        // field, reaching 8 where the device type count sits.
        int offset = 2;
        // 结果码
        int resultCode = parseIntCodeByPosition(body, offset, labelLen);
        openSiteStationRespBean.setResultCode(resultCode);
        AppLogger.info(TAG, "CMD 5010 response resultCode = " + resultCode);
        // 错误码信息
        int errCode = parseIntCodeByPosition(body, offset = Math.addExact(offset, labelLen), labelLen);
        openSiteStationRespBean.setErrCode(errCode);
        AppLogger.info(TAG, "CMD 5010 response errorCode = " + errCode);

        // 进 度
        int progress = parseIntCodeByPosition(body, offset = Math.addExact(offset, labelLen), labelLen);
        openSiteStationRespBean.setProgress(progress);
        AppLogger.info(TAG, "CMD 5010 response progress = " + progress);

        // 设备列表
        int devTypeNum = parseIntCodeByPosition(body, offset = Math.addExact(offset, labelLen), labelLen);
        AppLogger.info(TAG, "CMD 5010 response devTypeNum = " + devTypeNum);
        // A count of 0, including one read as 0 because the body is too short, skips the
        // device-list reader.
        if (devTypeNum == 0) {
            return openSiteStationRespBean;
        }
        List<OpenSiteStationDevBean> devList = getOpenSiteStationDevBeans(body, offset, labelLen, devTypeNum);
        openSiteStationRespBean.setDevList(devList);
        return openSiteStationRespBean;
    }
}
