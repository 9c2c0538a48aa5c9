/*
 * One charging record: start and stop times, account, device, order and serial identifiers each
 * paired with a length field, mode and reason codes, accumulated fees, total power and time, and a
 * list of ChargeRecordTimeSegmentBean periods with its own count. Values are set one by one with
 * no checks or derived values, and ChargeRecordPageBean carries a list of these records.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.math.BigDecimal;
import java.util.List;

public class ChargeRecordNewBean {
    /**
     * Start and stop times are strings here, unlike the long times of ChargerOrderlyChargingBean.
     */
    private String startTime;
    private String accountId;
    /**
     * accountIdLength is stored apart from accountId; nothing derives it from the string, so the
     * two can disagree if set from different sources.
     */
    private int accountIdLength;
    /**
     * Fee amounts use BigDecimal, which keeps exact decimal digits: 0.10 plus 0.20 gives exactly
     * 0.30, where double arithmetic gives 0.30000000000000004.
     */
    private BigDecimal accumulatedTotalElectricityFee;
    private BigDecimal accumulatedTotalFee;
    private BigDecimal accumulatedTotalReservationFee;
    private BigDecimal accumulatedTotalServiceFee;
    private BigDecimal accumulatedTotalSpaceOccupationFee;
    private int chargeMode;
    private int chargerRecordIndex;
    /**
     * Paired with chargingDeviceNo the same way, with no check that it equals the string length.
     */
    private int chargingDeviceCodeLength;
    private String chargingDeviceNo;
    private int chargingStartMode;
    private int chargingWorkingMode;
    private int feeModel;
    private int gunNumber;
    private String orderNumber;
    /**
     * Set separately from orderNumber; no check ties the two.
     */
    private int orderNumberLength;
    private String serialNumber;
    /**
     * Set separately from serialNumber; no check ties the two.
     */
    private int serialNumberLength;
    private int startReason;
    /**
     * stopReason is an integer code and stopReasonDetail a separate string; setting one leaves the
     * other unchanged.
     */
    private int stopReason;
    private String stopReasonDetail;
    private String stopTime;
    /**
     * Setting this list does not update timeSegmentsNumber, so a list of 3 segments with a count
     * left at 0 is possible.
     */
    private List<ChargeRecordTimeSegmentBean> timeSegmentList;
    private int timeSegmentsNumber;
    /**
     * Stored as given; it is not computed from the fee fields.
     */
    private int totalAccumulatedFeeLength;
    /**
     * Kept as BigDecimal like the fees, while totalTime is an int with no unit given here.
     */
    private BigDecimal totalPower;
    private int totalTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountIdLength(int accountIdLength) {
        this.accountIdLength = accountIdLength;
    }

    public void setAccumulatedTotalElectricityFee(BigDecimal accumulatedTotalElectricityFee) {
        this.accumulatedTotalElectricityFee = accumulatedTotalElectricityFee;
    }

    public void setAccumulatedTotalFee(BigDecimal accumulatedTotalFee) {
        this.accumulatedTotalFee = accumulatedTotalFee;
    }

    public void setAccumulatedTotalReservationFee(BigDecimal accumulatedTotalReservationFee) {
        this.accumulatedTotalReservationFee = accumulatedTotalReservationFee;
    }

    public void setAccumulatedTotalServiceFee(BigDecimal accumulatedTotalServiceFee) {
        this.accumulatedTotalServiceFee = accumulatedTotalServiceFee;
    }

    public void setAccumulatedTotalSpaceOccupationFee(BigDecimal accumulatedTotalSpaceOccupationFee) {
        this.accumulatedTotalSpaceOccupationFee = accumulatedTotalSpaceOccupationFee;
    }

    public void setChargeMode(int chargeMode) {
        this.chargeMode = chargeMode;
    }

    public void setChargerRecordIndex(int chargerRecordIndex) {
        this.chargerRecordIndex = chargerRecordIndex;
    }

    public void setChargingDeviceCodeLength(int chargingDeviceCodeLength) {
        this.chargingDeviceCodeLength = chargingDeviceCodeLength;
    }

    public void setChargingDeviceNo(String chargingDeviceNo) {
        this.chargingDeviceNo = chargingDeviceNo;
    }

    public void setChargingStartMode(int chargingStartMode) {
        this.chargingStartMode = chargingStartMode;
    }

    public void setChargingWorkingMode(int chargingWorkingMode) {
        this.chargingWorkingMode = chargingWorkingMode;
    }

    public void setFeeModel(int feeModel) {
        this.feeModel = feeModel;
    }

    public void setGunNumber(int gunNumber) {
        this.gunNumber = gunNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderNumberLength(int orderNumberLength) {
        this.orderNumberLength = orderNumberLength;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSerialNumberLength(int serialNumberLength) {
        this.serialNumberLength = serialNumberLength;
    }

    public void setStartReason(int startReason) {
        this.startReason = startReason;
    }

    public void setStopReason(int stopReason) {
        this.stopReason = stopReason;
    }

    public void setStopReasonDetail(String stopReasonDetail) {
        this.stopReasonDetail = stopReasonDetail;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setTimeSegmentList(List<ChargeRecordTimeSegmentBean> timeSegmentList) {
        this.timeSegmentList = timeSegmentList;
    }

    public void setTimeSegmentsNumber(int timeSegmentsNumber) {
        this.timeSegmentsNumber = timeSegmentsNumber;
    }

    public void setTotalAccumulatedFeeLength(int totalAccumulatedFeeLength) {
        this.totalAccumulatedFeeLength = totalAccumulatedFeeLength;
    }

    public void setTotalPower(BigDecimal totalPower) {
        this.totalPower = totalPower;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
