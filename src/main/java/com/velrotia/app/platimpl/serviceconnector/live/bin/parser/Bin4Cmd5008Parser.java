/*
 * Builds the cmd 5008 charger-configuration request and decodes its reply into a ChargerConfigBean
 * inside a BaseResponse. parseResponse checks the body length, then parseBody reads the fixed
 * header and, when at least 20 bytes are present, passes the body to both appointment decoders.
 * Each decoder acts only for its own feature type (3 for 28-byte records, 1 for 12-byte records),
 * so for one reply at most one of them adds appointments. The 12-byte decoder also reads a
 * trailing max-power block when BinCapabilityCache reports capability 34.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerConfigBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.util.Arrays;

import app.bin.BinCapabilityCache;

import app.protocol.binary.CodecFactory;

import app.log.AppLogger;

import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;

import app.iot.signal.IntCodecWriter;

/**
 * 获取充电桩配置信息接口解析(cmd:5008) (BIN 接口)
 */
public class Bin4Cmd5008Parser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<ChargerConfigBean>> {

    private static final String TAG = "Bin4Cmd5008Parser";

    /**
     * Decodes feature-type-3 appointments: a 4-byte count at offset 16, then 28-byte records from
     * offset 20; any other feature type leaves the list untouched.
     */
    private void analyzeAppoint(byte[] resultByte, ChargerConfigBean bean) {
        // 判断设备能力集，不同设备预约信息不一样
        if (bean.getFeatureType() == 3) {
            int appointEntrySize = ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 16, 20));
            // Caps the count at the whole records the body holds, so an oversized count cannot
            // read past the end; e.g. a 90-byte body allows (90-20)/28 = 2 records even if the
            // count says 5, and a negative count gives no iterations.
            appointEntrySize = Math.min(appointEntrySize, Math.max(0, (resultByte.length - 20) / 28));
            for (int i = 0; i < appointEntrySize; i++) {
                ChargerConfigBean.AppointChargingBean appointChargingBean = new ChargerConfigBean.AppointChargingBean();
                // Layout relative to r = 20 + i*28: serial r..r+4, enabled r+4..r+6, mode
                // r+6..r+8, cyclic flag r+8..r+10, times r+10..r+18, period r+18..r+20; bytes
                // r+20..r+28 are not read.
                appointChargingBean.setSerialNumber(ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * 28, 20 + i * 28 + 4)));
                appointChargingBean.setEnabled(ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * 28 + 4, 20 + i * 28 + 6)));
                appointChargingBean.setChargingMode(ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * 28 + 6, 20 + i * 28 + 8)));
                appointChargingBean.setCyclic(ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * 28 + 8, 20 + i * 28 + 10)));
                // Cyclic entries store start and end as full 4-byte values; any other flag reads
                // single hour and minute bytes from inside those same slots.
                if (appointChargingBean.getCyclic() == 1) {
                    appointChargingBean.setStartTime(ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * 28 + 10, 20 + i * 28 + 14)));
                    appointChargingBean.setEndTime(ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * 28 + 14, 20 + i * 28 + 18)));
                } else {
                    int startHour = ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * 28 + 11, 20 + i * 28 + 12));
                    int startMinute = ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * 28 + 12, 20 + i * 28 + 13));
                    int endHour = ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * 28 + 15, 20 + i * 28 + 16));
                    int endMinute = ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * 28 + 16, 20 + i * 28 + 17));
                    // Packs hour and minute as hour*100+minute, e.g. hour 7 and minute 30 give
                    // 730.
                    appointChargingBean.setStartTime(startHour * 100 + startMinute);
                    appointChargingBean.setEndTime(endHour * 100 + endMinute);
                }
                appointChargingBean.setCyclePeriod(ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * 28 + 18, 20 + i * 28 + 20)));
                bean.getAppoints().add(appointChargingBean);
            }
        }
    }

    /**
     * Decodes feature-type-1 appointments from 12-byte records after the count at offset 16, then
     * optionally 4-byte max-power values that follow the last record.
     */
    private void analyzeAppointCBG(byte[] resultByte, ChargerConfigBean bean) {
        // 根据设备能力级判断充电桩类型
        if (bean.getFeatureType() == 1) {
            // 预约条目数量
            int appointEntrySize = ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 16, 20));
            // 判断功率调度的能力是否存在
            boolean hasScheduling = BinCapabilityCache.isCapabilitySupported(34);
            int cbgAppointLength = 12;
            // Same clamp with 12-byte records, e.g. a 56-byte body allows (56-20)/12 = 3 entries.
            appointEntrySize = Math.min(appointEntrySize, Math.max(0, (resultByte.length - 20) / cbgAppointLength));
            for (int i = 0; i < appointEntrySize; i++) {
                ChargerConfigBean.AppointChargingBean appointChargingBean = new ChargerConfigBean.AppointChargingBean();
                // Layout at r = 20 + i*12: start r..r+4, end r+4..r+8, then one byte each for mode
                // (r+8), enabled (r+9), cyclic flag (r+10) and period (r+11); there is no serial
                // number.
                appointChargingBean.setChargingMode(ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * cbgAppointLength + 8,
                        20 + i * cbgAppointLength + 9)));
                appointChargingBean.setEnabled(ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * cbgAppointLength + 9,
                        20 + i * cbgAppointLength + 10)));
                appointChargingBean.setCyclic(ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * cbgAppointLength + 10,
                        20 + i * cbgAppointLength + 11)));
                appointChargingBean.setCyclePeriod(ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * cbgAppointLength + 11,
                        20 + i * cbgAppointLength + 12)));
                if (appointChargingBean.getCyclic() == 1) {
                    appointChargingBean.setStartTime(ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * cbgAppointLength + 0,
                            20 + i * cbgAppointLength + 4)));
                    appointChargingBean.setEndTime(ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * cbgAppointLength + 4,
                            20 + i * cbgAppointLength + 8)));
                } else {
                    // Non-cyclic times take hour and minute from the second and third byte of each
                    // 4-byte time slot.
                    int startHour = ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * cbgAppointLength + 1,
                            20 + i * cbgAppointLength + 2));
                    int startMinute = ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * cbgAppointLength + 2,
                            20 + i * cbgAppointLength + 3));
                    int endHour = ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * cbgAppointLength + 5,
                            20 + i * cbgAppointLength + 6));
                    int endMinute = ByteUtil.bytesToInt(Arrays.copyOfRange(resultByte, 20 + i * cbgAppointLength + 6,
                            20 + i * cbgAppointLength + 7));
                    appointChargingBean.setStartTime(startHour * 100 + startMinute);
                    appointChargingBean.setEndTime(endHour * 100 + endMinute);
                }
                bean.getAppoints().add(appointChargingBean);
            }
            if (hasScheduling) {
                // The power block starts after the clamped records, e.g. 3 records put values at
                // 56..60, 60..64 and 64..68, so the body needs at least 68 bytes for all three.
                int offset = 20 + appointEntrySize * cbgAppointLength;
                int voltLength = 4;
                int index = 0;
                for (ChargerConfigBean.AppointChargingBean appointConfingBean : bean.getAppoints()) {
                    // Stops at the first value that would run past the body; appointments before
                    // it keep their max power, later ones get none.
                    if (offset + (index + 1) * voltLength > resultByte.length) {
                        AppLogger.info(TAG, "appoint max power data is incomplete");
                        break;
                    }
                    // bytesToFloat returns text here, which is parsed back into a float before
                    // storing.
                    appointConfingBean.setMaxPower(Float.parseFloat(
                            ByteUtil.bytesToFloat(Arrays.copyOfRange(resultByte, offset + index * voltLength,
                                    offset + (index + 1) * voltLength), 1)));
                    index++;
                }
            }
        }
    }

    /**
     * Header: gun number at bytes 2..4, feature type at 4..8, feature switch at 12..16. Bodies
     * under 20 bytes return only these fields with no appointments.
     */
    private ChargerConfigBean parseBody(byte[] body) {
        ChargerConfigBean chargerConfigBean = new ChargerConfigBean();
        chargerConfigBean.setGunNumber(ByteUtil.bytesToInt(new byte[]{body[2], body[3]}));
        chargerConfigBean.setFeatureType(ByteUtil.bytesToInt(Arrays.copyOfRange(body, 4, 8)));
        chargerConfigBean.setFeatureSwitch(ByteUtil.bytesToInt(Arrays.copyOfRange(body, 12, 16)));
        if (body.length < 20) {
            return chargerConfigBean;
        }
        analyzeAppointCBG(body, chargerConfigBean);
        analyzeAppoint(body, chargerConfigBean);
        return chargerConfigBean;
    }


    @Override
    public byte[] getParamsToByte(final Object[] param) {
        if (param == null || param.length == 0 || !(param[0] instanceof ChargerConfigBean)) {
            AppLogger.info(TAG, "invalid param");
            return new byte[0];
        }
        // Request layout: 2-byte constant, 2-byte gun number, 4-byte feature type, then 4 zero
        // bytes, 12 bytes in all; the bean's feature switch is not written.
        ByteBuf buf = new ByteBuf();
        ChargerConfigBean bean = (ChargerConfigBean) param[0];
        // 写入固定值 10
        IntCodecWriter.writeEncodedInt(10, CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false), buf);
        // 桩号
        buf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false).encode(bean.getGunNumber()));
        // 设备能力集类型
        buf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false).encode(bean.getFeatureType()));
        // 设备能力集开关
        byte[] padding = new byte[4];
        buf.appendBytes(padding);
        return buf.getBuffer();
    }

    @Override
    public BaseResponse<ChargerConfigBean> parseResponse(Response response) throws Throwable {
        // Bodies under 10 bytes give code -1 with an empty message instead of a bean.
        if (response == null || response.getBody() == null || response.getBody().length < 10) {
            AppLogger.info(TAG, "invalid response");
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(parseBody(response.getBody()));
    }
}
