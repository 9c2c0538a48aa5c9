/*
 * Encodes charger configuration requests for command 5007 and decodes the reply into a
 * ChargerConfigBean inside a BaseResponse. getParamsToByte picks one of three layouts by feature
 * type: only the switch for 0, a compact appointment layout for 1 whose record size depends on
 * capability 34 in BinCapabilityCache, and a 32-byte-per-record layout for any other type. Each
 * layout starts with a two-byte count of the bytes after it and repeats an inner four-byte length
 * before the switch. appendTime writes the 8 time bytes used by both appointment layouts.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargerConfigBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import app.bin.BinCapabilityCache;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;
import app.iot.signal.IntCodecWriter;
import app.log.AppLogger;
import app.protocol.binary.CodecFactory;

import java.util.Arrays;
import java.util.List;

/**
 * 使用BIN协议充电器配置查询与设置
 */
public class Bin4Cmd5007Parser implements ParamsParser<Object[]>, ResponseParser<BaseResponse<ChargerConfigBean>> {
    private static final String TAG = "Bin4Cmd5007Parser";

    /**
     * Always appends 8 bytes, which the size formulas in both appointment builders rely on.
     */
    private void appendTime(ChargerConfigBean.AppointChargingBean appointChargingBean, ByteBuf byteBuf) {
        // Cyclic entries send start and end as full four-byte integers. Other entries split each
        // value into two digits framed by zero bytes, so a start time of 1830 becomes 0, 18, 30,
        // 0.
        if (appointChargingBean.getCyclic() == 1) {
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                    .encode(appointChargingBean.getStartTime()));
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                    .encode(appointChargingBean.getEndTime()));
        } else {
            byteBuf.appendByte((byte) 0);
            byteBuf.appendByte((byte) (appointChargingBean.getStartTime() / 100));
            byteBuf.appendByte((byte) (appointChargingBean.getStartTime() % 100));
            byteBuf.appendByte((byte) 0);

            byteBuf.appendByte((byte) 0);
            byteBuf.appendByte((byte) (appointChargingBean.getEndTime() / 100));
            byteBuf.appendByte((byte) (appointChargingBean.getEndTime() % 100));
            byteBuf.appendByte((byte) 0);
        }
    }

    /**
     * Each appointment takes 8 time bytes plus 4 one-byte fields, 12 in all, and 4 more when
     * capability 34 is supported.
     */
    private void appointmentCbgParamBuild(ByteBuf byteBuf, ChargerConfigBean chargerConfigBean) {
        List<ChargerConfigBean.AppointChargingBean> appoints = chargerConfigBean.getAppoints();
        // 能力 34 决定是否追加每个预约的最大功率
        boolean isSupportMaxPower = BinCapabilityCache.isCapabilitySupported(34);
        // The leading length counts the 18 header bytes after it (gun 2, type 4, inner length 4,
        // switch 4, count 4) plus the records. With two appointments and max power supported this
        // is 18 + 16 * 2 = 50.
        byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                .encode(18 + (12 + (isSupportMaxPower ? 4 : 0)) * appoints.size()));
        byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                .encode(chargerConfigBean.getGunNumber()));
        byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                .encode(chargerConfigBean.getFeatureType()));
        // The inner length counts only the switch and count (8 bytes) plus the records. The same
        // two appointments give 8 + 32 = 40.
        byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                .encode(8 + (12 + (isSupportMaxPower ? 4 : 0)) * appoints.size()));
        byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                .encode(chargerConfigBean.getFeatureSwitch()));
        // This count, and the record and max-power loops, all use the same appointment list as the
        // size formulas, so those totals match the bytes written.
        byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                .encode(chargerConfigBean.getAppoints().size()));
        for (ChargerConfigBean.AppointChargingBean appointChargingBean : appoints) {
            appendTime(appointChargingBean, byteBuf);
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_ONE, false)
                    .encode(appointChargingBean.getChargingMode()));
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_ONE, false)
                    .encode(appointChargingBean.getEnabled()));
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_ONE, false)
                    .encode(appointChargingBean.getCyclic()));
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_ONE, false)
                    .encode(appointChargingBean.getCyclePeriod()));
        }
        // Max power values are not written inside each record. They follow as a separate block of
        // 4-byte floats, in the same order as the appointments.
        if (isSupportMaxPower) {
            for (ChargerConfigBean.AppointChargingBean appointChargingBean : appoints) {
                byteBuf.appendBytes(CodecFactory.createByType(Float.class, BinLength.LEN_FOUR, false)
                        .encode(appointChargingBean.getMaxPower()));
            }
        }
    }

    /**
     * Each record here is 4 + 4 + 2 + 2 + 2 + 8 + 2 + 8 = 32 bytes, so one appointment gives a
     * leading length of 50 and an inner length of 40.
     */
    private void appointmentParamBuild(ByteBuf byteBuf, ChargerConfigBean chargerConfigBean) {
        List<ChargerConfigBean.AppointChargingBean> appoints = chargerConfigBean.getAppoints();
        byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                .encode(18 + 32 * appoints.size()));
        byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                .encode(chargerConfigBean.getGunNumber()));
        byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                .encode(chargerConfigBean.getFeatureType()));
        byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                .encode(8 + 32 * appoints.size()));
        byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                .encode(chargerConfigBean.getFeatureSwitch()));
        byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                .encode(chargerConfigBean.getAppoints().size()));
        for (ChargerConfigBean.AppointChargingBean appointChargingBean : appoints) {
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                    .encode(appointChargingBean.getOperationType()));
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                    .encode(appointChargingBean.getSerialNumber()));
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                    .encode(appointChargingBean.getEnabled()));
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                    .encode(appointChargingBean.getChargingMode()));
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                    .encode(appointChargingBean.getCyclic()));
            appendTime(appointChargingBean, byteBuf);
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                    .encode(appointChargingBean.getCyclePeriod()));
            // Eight zero bytes finish each record so that it fills its full 32 bytes; changing
            // this breaks the size formulas above.
            byteBuf.appendBytes(new byte[8]);
        }
    }

    @Override
    public byte[] getParamsToByte(Object[] listData) {
        if (listData == null || listData.length == 0 || !(listData[0] instanceof ChargerConfigBean)) {
            AppLogger.info(TAG, "invalid param");
            return new byte[0];
        }
        ByteBuf byteBuf = new ByteBuf();
        ChargerConfigBean chargerConfigBean = (ChargerConfigBean) listData[0];
        // Feature type 0 sends only the switch. The 14 counts gun 2 + type 4 + inner length 4 +
        // switch 4, and the inner 4 counts the switch alone.
        if (chargerConfigBean.getFeatureType() == 0) {
            IntCodecWriter.writeEncodedInt(14, CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false),
                    byteBuf);
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
                    .encode(chargerConfigBean.getGunNumber()));
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                    .encode(chargerConfigBean.getFeatureType()));
            IntCodecWriter.writeEncodedInt(4,
                    CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false), byteBuf);
            byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_FOUR, false)
                    .encode(chargerConfigBean.getFeatureSwitch()));
        } else if (chargerConfigBean.getFeatureType() == 1) {
            appointmentCbgParamBuild(byteBuf, chargerConfigBean);
        } else {
            appointmentParamBuild(byteBuf, chargerConfigBean);
        }
        return byteBuf.getBuffer();
    }

    @Override
    public BaseResponse<ChargerConfigBean> parseResponse(Response response) throws Throwable {
        BaseResponse<ChargerConfigBean> retDataChgCfg = new BaseResponse<>();

        // A reply under 12 bytes sets code -1 and leaves no data, so callers must check the code
        // before reading the bean.
        if (response == null || response.getBody() == null || response.getBody().length < 12) {
            retDataChgCfg.setCode(-1);
            return retDataChgCfg;
        }
        ChargerConfigBean item = parseResponse(response.getBody());
        retDataChgCfg.setData(item);
        return retDataChgCfg;
    }

    /**
     * This overload assumes the length check in the public parseResponse has passed. Bytes 0 and 1
     * are skipped.
     */
    private ChargerConfigBean parseResponse(byte[] body) {
        ChargerConfigBean item = new ChargerConfigBean();
        item.setGunNumber(ByteUtil.bytesToInt(new byte[] {body[2], body[3]}));
        item.setFeatureType(ByteUtil.bytesToInt(Arrays.copyOfRange(body, 4, 8)));
        // The result is read from byte 8 to the end of the body, so its width depends on the reply
        // length (at least 4 bytes given the 12-byte minimum).
        item.setConfigResult(ByteUtil.bytesToInt(Arrays.copyOfRange(body, 8, body.length)));
        return item;
    }
}
