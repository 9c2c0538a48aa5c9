/*
 * Builds the binary request for a charging-information query and decodes the matching reply into a
 * ChargingInformationBean. The request carries only the device serial and the gun number, framed
 * with the bean's command version. The reply is read strictly in order with one int cursor:
 * parseResponse2, parseTotalFee and parseVoltageAndCurrent each take the cursor, read their fields
 * and return the advanced position for the next step. The two-byte fee mode becomes a bit string
 * that decides which fee fields exist, both in the totals block and in every time slot, so both
 * readers must test the same bits in the same order.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.parser;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.bytes.ByteBuf;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.renbedor.bean.ChargingInformationBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;

import java.util.ArrayList;

import app.protocol.binary.CodecFactory;
import app.iot.signal.ByteFrameCodec;
import app.log.AppLogger;
import app.bin.protocol.BinLength;
import app.bin.protocol.ParamsParser;
import app.bin.protocol.ResponseParser;
import app.tuple.ParsedField;

/**
 * 解析二进制交流充电请求
 */
public class Bin4Cmd5102Parser implements ParamsParser<Object[]>,
        ResponseParser<BaseResponse<ChargingInformationBean>> {
    public static final String TAG = "Bin4Cmd5102Parser";

    @Override
    public byte[] getParamsToByte(Object[] param) {
        // Null, empty or wrongly typed input yields an empty array rather than an exception, so
        // callers must check the length; only param[0] is used and any extra elements are ignored.
        if (param == null || param.length == 0) {
            AppLogger.error(TAG, "getParamsToByte:error, param null");
            return new byte[0];
        }
        Object obj = param[0];
        if (!(obj instanceof ChargingInformationBean)) {
            AppLogger.error(TAG, "getParamsToByte:error, param type error");
            return new byte[0];
        }
        ChargingInformationBean request = (ChargingInformationBean) obj;
        // The payload is the length-prefixed device serial followed by the gun number as a
        // two-byte integer; buildFrame then turns the payload and the command version into the
        // final bytes.
        ByteBuf byteBuf = new ByteBuf();
        // 桩编码长度
        // 桩编码号码
        ByteFrameCodec.writeString(byteBuf, BinLength.LEN_TWO, request.getDeviceSn());

        // 枪号(2个字节)，int
        byteBuf.appendBytes(CodecFactory.createByType(Integer.class, BinLength.LEN_TWO, false)
            .encode(request.getGunNumber()));
        return ByteFrameCodec.buildFrame(byteBuf, request.getCmdVersion());
    }

    @Override
    public BaseResponse<ChargingInformationBean> parseResponse(Response response) throws Throwable {
        // Each read starts where the previous one stopped, so a field cannot be reordered or
        // skipped without shifting everything after it; a body shorter than the layout makes
        // System.arraycopy throw IndexOutOfBoundsException, which leaves through the declared
        // Throwable.
        ChargingInformationBean baseData = new ChargingInformationBean();
        byte[] bytes = response.getBody();
        int cursor = 0;
        // 协议版本
        // 数据长度
        ParsedField headerField = ByteFrameCodec.readHeader(bytes, cursor);
        // readHeader returns the cursor after the header in first, the protocol version in second
        // and the declared data length in third.
        cursor = (Integer) headerField.first;
        baseData.setCmdVersion((Integer) headerField.second);
        baseData.setDateLen((Integer) headerField.third);

        // 桩编码长度
        // 桩编码号码
        ParsedField deviceSnField = ByteFrameCodec.readString(bytes, cursor);
        // readString follows the same pattern: the new cursor, the length value, then the decoded
        // string.
        cursor = (Integer) deviceSnField.first;
        baseData.setDeviceSnLen((Integer) deviceSnField.second);
        baseData.setDeviceSn((String) deviceSnField.third);
        // The gun number is a fixed two-byte field, unlike the length-prefixed strings around it.
        byte[] gunNumBytes = new byte[2];
        System.arraycopy(bytes, cursor, gunNumBytes, 0, 2);
        baseData.setGunNumber(ByteUtil.bytesToInt(gunNumBytes));
        cursor += 2;
        // Account, gun status, serials, timestamps and electrical readings come next; the returned
        // cursor points at the fee mode.
        cursor = parseResponse2(baseData, bytes, cursor);
        byte[] feeModeBytes = ByteUtil.getBytes(bytes, cursor, 2);
        int feeMode = ByteUtil.bytesToInt(feeModeBytes);
        baseData.setCostMode(feeMode);
        cursor += 2;
        // The binary string is reversed so that charAt(i) is bit i counted from the least
        // significant end; for feeMode 6, toBinaryString gives "110", reversed "011", padded to
        // "0110000000000000", so bits 1 and 2 select the electricity and service fees.
        StringBuilder feeModeStr = new StringBuilder(Integer.toBinaryString(feeMode)).reverse();
        // 计费模型，最大位16位
        if (feeModeStr.length() < 16) {
            int length = 16 - feeModeStr.length();
            for (int i = 0; i < length; i++) {
                feeModeStr.append("0");
            }
        }
        // A zero totals length means no total-fee block is present, so nothing is read and the
        // cursor goes straight to the slot count.
        int totalFeeLen = ByteUtil.bytesToInt(ByteUtil.getBytes(bytes, cursor, 2));
        baseData.setTotalFeeLen(totalFeeLen);
        cursor += 2;
        String feeModeDes = feeModeStr.toString();
        if (totalFeeLen != 0) {
            cursor = parseTotalFee(baseData, bytes, cursor, feeModeDes);
        }
        // Slot count and slot length are two bytes each and come before the slots themselves.
        int timeSlotCount = ByteUtil.bytesToInt(ByteUtil.getBytes(bytes, cursor, 2));
        baseData.setTimeSlotCount(timeSlotCount);
        cursor += 2;
        int timeSlotLen = ByteUtil.bytesToInt(ByteUtil.getBytes(bytes, cursor, 2));
        baseData.setTimeSlotLen(timeSlotLen);
        cursor += 2;
        // The slots are the last part read from the body, so parseTimeSlot's end cursor is not
        // needed; a count of zero leaves the slot list unset on the bean.
        if (timeSlotCount > 0) {
            parseTimeSlot(baseData, bytes, cursor, timeSlotCount, feeModeDes);
        }
        return new BaseResponse<>(baseData);
    }

    /**
     * Reads the run from the account ID through the charge demand and returns the cursor after it;
     * besides the two length-prefixed strings, that run is 44 bytes of fixed fields plus 8 or 24
     * bytes of phase readings.
     */
    private int parseResponse2(ChargingInformationBean baseData, byte[] bytes, int cursor) {
        // 帐号长度
        // 帐号
        ParsedField accountIdField = ByteFrameCodec.readString(bytes, cursor);
        cursor = (Integer) accountIdField.first;
        baseData.setAccountIdLen((Integer) accountIdField.second);
        baseData.setAccountId((String) accountIdField.third);

        byte[] gunStatusBytes = new byte[4];
        System.arraycopy(bytes, cursor, gunStatusBytes, 0, 4);
        // Gun status is read as a four-byte integer but stored as its decimal string.
        baseData.setGunStatus(String.valueOf(ByteUtil.bytesToInt(gunStatusBytes)));
        cursor += 4;

        // 订单流水号长度
        // 订单流水号
        ParsedField orderSerialField = ByteFrameCodec.readString(bytes, cursor);
        cursor = (Integer) orderSerialField.first;
        baseData.setOrderSerialLen((Integer) orderSerialField.second);
        baseData.setOrderSerial((String) orderSerialField.third);

        // 充电流水号长度
        // 充电流水号
        ParsedField chargeSerialField = ByteFrameCodec.readString(bytes, cursor);
        cursor = (Integer) chargeSerialField.first;
        baseData.setChargeSerialLen((Integer) chargeSerialField.second);

        baseData.setChargeSerial((String) chargeSerialField.third);

        // 采样时间(4个字节)
        byte[] timeStampBytes = ByteUtil.getBytes(bytes, cursor, 4);
        // Both timestamps are four bytes converted with byteToLong, while the duration below goes
        // through bytesToInt.
        baseData.setSamplingTime(ByteUtil.byteToLong(timeStampBytes));
        cursor += 4;

        // 启动时间(4个字节)
        byte[] timeStampBytes1 = ByteUtil.getBytes(bytes, cursor, 4);
        baseData.setStartTime(ByteUtil.byteToLong(timeStampBytes1));
        cursor += 4;

        // 充电时长(4个字节)，int
        byte[] chargingDurationBytes = ByteUtil.getBytes(bytes, cursor, 4);
        baseData.setChargingDuration(ByteUtil.bytesToInt(chargingDurationBytes));
        cursor += 4;

        // 充电电量(4个字节)，float
        byte[] chargingCapacityBytes = ByteUtil.getBytes(bytes, cursor, 4);
        // Float fields pass through bytesToFloat with the argument 1 and then Kits.parseDouble
        // before the cast to float; every float field in this class uses the same chain.
        baseData.setChargingCapacity((float) Kits.parseDouble(ByteUtil.bytesToFloat(chargingCapacityBytes, 1)));
        cursor += 4;

        // 启动原因(4个字节)，int
        byte[] startReasonBytes = ByteUtil.getBytes(bytes, cursor, 4);
        baseData.setStartReason(ByteUtil.bytesToInt(startReasonBytes));
        cursor += 4;

        // 启动方式(2个字节)，int
        byte[] startModeBytes = ByteUtil.getBytes(bytes, cursor, 2);
        baseData.setStartMode(ByteUtil.bytesToInt(startModeBytes));
        cursor += 2;

        // 充电方式(2个字节)，int
        byte[] chargingTypeBytes = ByteUtil.getBytes(bytes, cursor, 2);
        // chargingType is kept in a local because it decides how many phase readings follow.
        int chargingType = ByteUtil.bytesToInt(chargingTypeBytes);
        baseData.setChargingType(chargingType);
        cursor += 2;

        // 充电方式为1时解析三相电压和电流，否则只解析A相
        cursor = parseVoltageAndCurrent(baseData, bytes, cursor, chargingType);

        // 功率(4个字节)，float
        byte[] powerBytes = ByteUtil.getBytes(bytes, cursor, 4);
        baseData.setPower((float) Kits.parseDouble(ByteUtil.bytesToFloat(powerBytes, 1)));
        cursor += 4;

        // 最小输出能力(4个字节)，float
        byte[] minOutputPowerBytes = ByteUtil.getBytes(bytes, cursor, 4);
        baseData.setMinOutputPower((float) Kits.parseDouble(ByteUtil.bytesToFloat(minOutputPowerBytes, 1)));
        cursor += 4;

        // 车电池SOC(4个字节)，float
        byte[] carBatterySocBytes = ByteUtil.getBytes(bytes, cursor, 4);
        baseData.setCarBatterySoc((float) Kits.parseDouble(ByteUtil.bytesToFloat(carBatterySocBytes, 1)));
        cursor += 4;

        // 充电需求电量(4个字节)，float
        byte[] chargeDemandPowerBytes = ByteUtil.getBytes(bytes, cursor, 4);
        baseData.setChargeDemandPower((float) Kits.parseDouble(ByteUtil.bytesToFloat(chargeDemandPowerBytes, 1)));
        cursor += 4;
        return cursor;
    }

    /**
     * Each slot is 16 fixed bytes (start, stop, unit price, power) plus 4 for bit 0 and 8 for each
     * of bits 1 to 4 set in the fee mode; with feeMode 6 a slot takes 16 + 8 + 8 = 32 bytes, so
     * three slots span 96 bytes.
     */
    private void parseTimeSlot(ChargingInformationBean baseData, byte[] bytes, int cursor, int timeSlotCount,
            String feeModeDes) {
        ArrayList<ChargingInformationBean.TimeSlotBean> timeSlotBeans = new ArrayList<>();
        for (int index = 0; index < timeSlotCount; index++) {
            ChargingInformationBean.TimeSlotBean timeSlotBean = new ChargingInformationBean.TimeSlotBean();
            // 起始时间(4个字节)
            byte[] startTimeBytes = ByteUtil.getBytes(bytes, cursor, 4);
            timeSlotBean.setStartTime(ByteUtil.byteToLong(startTimeBytes));
            cursor += 4;

            byte[] endTimeBytes = ByteUtil.getBytes(bytes, cursor, 4);
            timeSlotBean.setStopTime(ByteUtil.byteToLong(endTimeBytes));
            cursor += 4;

            // 时段电价(4个字节)，float
            byte[] electricityUnitPriceBytes = ByteUtil.getBytes(bytes, cursor, 4);
            timeSlotBean.setElectricityUnitPrice((float) Kits.parseDouble(ByteUtil.bytesToFloat(
                    electricityUnitPriceBytes, 1)));
            cursor += 4;

            // 时段功率(4个字节)，float
            byte[] timeSlotPowerBytes = ByteUtil.getBytes(bytes, cursor, 4);
            timeSlotBean.setPower((float) Kits.parseDouble(ByteUtil.bytesToFloat(timeSlotPowerBytes, 1)));
            cursor += 4;

            // 总费用(4个字节)，float
            if (feeModeDes.charAt(0) == '1') {
                byte[] totalFeeBytes = ByteUtil.getBytes(bytes, cursor, 4);
                timeSlotBean.setTotalFee((float) Kits.parseDouble(ByteUtil.bytesToFloat(totalFeeBytes, 1)));
                cursor += 4;
            }
            // The optional pairs for bits 1 to 4 are read next, and the returned cursor is where
            // the next slot begins.
            cursor = parseTimeSlotOtherFee(bytes, cursor, feeModeDes, timeSlotBean);
            timeSlotBeans.add(timeSlotBean);
        }
        baseData.setTimeSlotBeans(timeSlotBeans);
    }

    /**
     * Each set bit among 1 to 4 adds a unit price and a fee, 8 bytes, in the fixed order
     * electricity, service, occupancy, reservation; a clear bit adds nothing to the cursor.
     */
    private static int parseTimeSlotOtherFee(byte[] bytes, int cursor, String feeModeDes,
            ChargingInformationBean.TimeSlotBean timeSlotBean) {
        // 电费信息
        if (feeModeDes.charAt(1) == '1') {
            // 时段电价(4个字节)，float
            byte[] electricityUnitPriceBytes1 = ByteUtil.getBytes(bytes, cursor, 4);
            timeSlotBean.setElectricityUnitPrice((float) Kits.parseDouble(
                    ByteUtil.bytesToFloat(electricityUnitPriceBytes1, 1)));
            cursor += 4;
            // 时段电费(4个字节)，float
            byte[] electricityFeeBytes = ByteUtil.getBytes(bytes, cursor, 4);
            timeSlotBean.setElectricityFee((float) Kits.parseDouble(ByteUtil.bytesToFloat(electricityFeeBytes, 1)));
            cursor += 4;
        }
        // 服务费信息
        if (feeModeDes.charAt(2) == '1') {
            // 服务费
            byte[] serviceUnitPriceBytes = ByteUtil.getBytes(bytes, cursor, 4);
            timeSlotBean.setServiceUnitPrice((float) Kits.parseDouble(ByteUtil.bytesToFloat(serviceUnitPriceBytes, 1)));
            cursor += 4;
            // 时段服务费(4个字节)，float
            byte[] serviceFeeBytes = ByteUtil.getBytes(bytes, cursor, 4);
            timeSlotBean.setServiceFee((float) Kits.parseDouble(ByteUtil.bytesToFloat(serviceFeeBytes, 1)));
            cursor += 4;
        }
        // 占位信息
        if (feeModeDes.charAt(3) == '1') {
            // 占位费
            byte[] occupancyUnitPriceBytes = ByteUtil.getBytes(bytes, cursor, 4);
            timeSlotBean.setOccupancyUnitPrice((float) Kits.parseDouble(
                    ByteUtil.bytesToFloat(occupancyUnitPriceBytes, 1)));
            cursor += 4;
            // 时段占位费(4个字节)，float
            byte[] occupancyFeeBytes = ByteUtil.getBytes(bytes, cursor, 4);
            timeSlotBean.setOccupancyFee((float) Kits.parseDouble(ByteUtil.bytesToFloat(occupancyFeeBytes, 1)));
            cursor += 4;
        }

        // 预约信息
        if (feeModeDes.charAt(4) == '1') {
            // 预约费
            byte[] reservationUnitPriceBytes = ByteUtil.getBytes(bytes, cursor, 4);
            timeSlotBean.setReservationUnitPrice((float) Kits.parseDouble(
                    ByteUtil.bytesToFloat(reservationUnitPriceBytes, 1)));
            cursor += 4;
            // 时段预约费(4个字节)，float
            byte[] reservationFeeBytes = ByteUtil.getBytes(bytes, cursor, 4);
            timeSlotBean.setReservationFee((float) Kits.parseDouble(ByteUtil.bytesToFloat(reservationFeeBytes, 1)));
            cursor += 4;
        }
        return cursor;
    }

    /**
     * Reads one four-byte float for each set bit from 0 to 4, in bit order; bits 5 to 15 of the
     * fee mode are never examined. With feeMode 6 it reads the electricity fee and then the
     * service fee, 8 bytes in all.
     */
    private int parseTotalFee(ChargingInformationBean baseData, byte[] bytes, int cursor, String feeModeDes) {
        // 总费用信息
        if (feeModeDes.charAt(0) == '1') {
            byte[] totalFeeBytes = ByteUtil.getBytes(bytes, cursor, 4);
            baseData.setTotalFee((float) Kits.parseDouble(ByteUtil.bytesToFloat(totalFeeBytes, 1)));
            cursor += 4;
        }
        // 电费信息
        if (feeModeDes.charAt(1) == '1') {
            // 总电费
            byte[] electricityFeeBytes = ByteUtil.getBytes(bytes, cursor, 4);
            baseData.setElectricityFee((float) Kits.parseDouble(ByteUtil.bytesToFloat(electricityFeeBytes, 1)));
            cursor += 4;
        }
        // 服务费信息
        if (feeModeDes.charAt(2) == '1') {
            // 总服务费
            byte[] serviceFeeBytes = ByteUtil.getBytes(bytes, cursor, 4);
            baseData.setServiceFee((float) Kits.parseDouble(ByteUtil.bytesToFloat(serviceFeeBytes, 1)));
            cursor += 4;
        }
        // 占位信息
        if (feeModeDes.charAt(3) == '1') {
            // 总占位费
            byte[] occupancyFeeBytes = ByteUtil.getBytes(bytes, cursor, 4);
            baseData.setOccupancyFee((float) Kits.parseDouble(ByteUtil.bytesToFloat(occupancyFeeBytes, 1)));
            cursor += 4;
        }
        // 预约信息
        if (feeModeDes.charAt(4) == '1') {
            // 总预约费
            byte[] reservationFeeBytes = ByteUtil.getBytes(bytes, cursor, 4);
            baseData.setReservationFee((float) Kits.parseDouble(ByteUtil.bytesToFloat(reservationFeeBytes, 1)));
            cursor += 4;
        }
        return cursor;
    }

    /**
     * With chargingType 1 it reads voltages A, B and C and then currents A, B and C, 24 bytes; any
     * other value reads only voltage A and current A, 8 bytes, and leaves the B and C setters
     * uncalled.
     */
    private int parseVoltageAndCurrent(ChargingInformationBean baseData, byte[] bytes, int cursor, int chargingType) {
        // A相电压(4个字节)，float
        byte[] voltageABytes = ByteUtil.getBytes(bytes, cursor, 4);
        baseData.setVoltageA((float) Kits.parseDouble(ByteUtil.bytesToFloat(voltageABytes, 1)));
        cursor += 4;

        if (chargingType == 1) {
            // B相电压(4个字节)，float
            byte[] voltageBBytes = ByteUtil.getBytes(bytes, cursor, 4);
            baseData.setVoltageB((float) Kits.parseDouble(ByteUtil.bytesToFloat(voltageBBytes, 1)));
            cursor += 4;

            // C相电压(4个字节)，float
            byte[] voltageCBytes = ByteUtil.getBytes(bytes, cursor, 4);
            baseData.setVoltageC((float) Kits.parseDouble(ByteUtil.bytesToFloat(voltageCBytes, 1)));
            cursor += 4;
        }

        // A相电流(4个字节)，float
        byte[] currentABytes = ByteUtil.getBytes(bytes, cursor, 4);
        baseData.setCurrentA((float) Kits.parseDouble(ByteUtil.bytesToFloat(currentABytes, 1)));
        cursor += 4;

        if (chargingType == 1) {
            // B相电流(4个字节)，float
            byte[] currentBBytes = ByteUtil.getBytes(bytes, cursor, 4);
            baseData.setCurrentB((float) Kits.parseDouble(ByteUtil.bytesToFloat(currentBBytes, 1)));
            cursor += 4;

            // C相电流(4个字节)，float
            byte[] currentCBytes = ByteUtil.getBytes(bytes, cursor, 4);
            baseData.setCurrentC((float) Kits.parseDouble(ByteUtil.bytesToFloat(currentCBytes, 1)));
            cursor += 4;
        }
        return cursor;
    }
}
