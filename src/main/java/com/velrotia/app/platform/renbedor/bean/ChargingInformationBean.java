/*
 * Carries the data of one charging session for a gun: per-phase electrical readings, power and
 * energy, fees and billing mode, identifiers with their separate length values, timing, and a list
 * of time-slot fee breakdowns. Each value is stored exactly as given and no field is computed from
 * another, so totals, counts and lengths agree only if the code filling the bean makes them agree.
 * Primitive fields read as 0 until set, while the Integer fields read as null.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

public class ChargingInformationBean {
    private float chargingCapacity;
    private int chargingDuration;
    /**
     * cmdVersion is an Integer, unlike the int fields around it, so getCmdVersion returns null
     * until a value is set, and unboxing that result into an int would throw NullPointerException.
     */
    private Integer cmdVersion;
    /**
     * Readings are kept per phase: currentA to currentC and voltageA to voltageC are separate
     * floats, and nothing here sums, averages or checks them.
     */
    private float currentA;
    private String deviceSn;
    private int gunNumber;
    private String gunStatus;
    private float power;
    /**
     * accountId, chargeSerial, deviceSn and orderSerial each have a matching Integer length field
     * that is set on its own; for example, setting accountId to a 6-character string leaves
     * accountIdLen null until its own setter runs.
     */
    private String accountId;
    private Integer accountIdLen;
    private float carBatterySoc;
    private float chargeDemandPower;
    private String chargeSerial;
    private Integer chargeSerialLen;
    /**
     * chargingType, costMode, startMode and startReason are plain ints, and this class enforces no
     * allowed range on them.
     */
    private int chargingType;
    private int costMode;
    private float currentB;
    private float currentC;
    private Integer dateLen;
    private Integer deviceSnLen;
    private float electricityFee;
    private float minOutputPower;
    private float occupancyFee;
    private String orderSerial;
    private Integer orderSerialLen;
    private float reservationFee;
    /**
     * samplingTime and startTime are longs with no unit fixed by this class, and both hold 0
     * before they are set.
     */
    private long samplingTime;
    private float serviceFee;
    private int startMode;
    private int startReason;
    private long startTime;
    /**
     * timeSlotBeans keeps the list reference passed to its setter, so later changes to that list
     * show through this bean; timeSlotCount and timeSlotLen are separate ints and are not updated
     * when the list changes.
     */
    private List<TimeSlotBean> timeSlotBeans;
    private int timeSlotCount;
    private int timeSlotLen;
    /**
     * totalFee is set directly rather than summed from the electricity, service, occupancy and
     * reservation fees, so it can differ from their sum; totalFeeLen is likewise independent of
     * it.
     */
    private float totalFee;
    private int totalFeeLen;
    private float voltageA;
    private float voltageB;
    private float voltageC;

    public float getChargingCapacity() {
        return chargingCapacity;
    }

    public void setChargingCapacity(float chargingCapacity) {
        this.chargingCapacity = chargingCapacity;
    }

    public int getChargingDuration() {
        return chargingDuration;
    }

    public void setChargingDuration(int chargingDuration) {
        this.chargingDuration = chargingDuration;
    }

    public Integer getCmdVersion() {
        return cmdVersion;
    }

    public void setCmdVersion(Integer cmdVersion) {
        this.cmdVersion = cmdVersion;
    }

    public float getCurrentA() {
        return currentA;
    }

    public void setCurrentA(float currentA) {
        this.currentA = currentA;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getGunNumber() {
        return gunNumber;
    }

    public void setGunNumber(int gunNumber) {
        this.gunNumber = gunNumber;
    }

    public String getGunStatus() {
        return gunStatus;
    }

    public void setGunStatus(String gunStatus) {
        this.gunStatus = gunStatus;
    }

    public float getPower() {
        return power;
    }

    public void setPower(float power) {
        this.power = power;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountIdLen(Integer accountIdLen) {
        this.accountIdLen = accountIdLen;
    }

    public void setCarBatterySoc(float carBatterySoc) {
        this.carBatterySoc = carBatterySoc;
    }

    public void setChargeDemandPower(float chargeDemandPower) {
        this.chargeDemandPower = chargeDemandPower;
    }

    public void setChargeSerial(String chargeSerial) {
        this.chargeSerial = chargeSerial;
    }

    public void setChargeSerialLen(Integer chargeSerialLen) {
        this.chargeSerialLen = chargeSerialLen;
    }

    public void setChargingType(int chargingType) {
        this.chargingType = chargingType;
    }

    public void setCostMode(int costMode) {
        this.costMode = costMode;
    }

    public void setCurrentB(float currentB) {
        this.currentB = currentB;
    }

    public void setCurrentC(float currentC) {
        this.currentC = currentC;
    }

    public void setDateLen(Integer dateLen) {
        this.dateLen = dateLen;
    }

    public void setDeviceSnLen(Integer deviceSnLen) {
        this.deviceSnLen = deviceSnLen;
    }

    public void setElectricityFee(float electricityFee) {
        this.electricityFee = electricityFee;
    }

    public void setMinOutputPower(float minOutputPower) {
        this.minOutputPower = minOutputPower;
    }

    public void setOccupancyFee(float occupancyFee) {
        this.occupancyFee = occupancyFee;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public void setOrderSerialLen(Integer orderSerialLen) {
        this.orderSerialLen = orderSerialLen;
    }

    public void setReservationFee(float reservationFee) {
        this.reservationFee = reservationFee;
    }

    public void setSamplingTime(long samplingTime) {
        this.samplingTime = samplingTime;
    }

    public void setServiceFee(float serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setStartMode(int startMode) {
        this.startMode = startMode;
    }

    public void setStartReason(int startReason) {
        this.startReason = startReason;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTimeSlotBeans(List<TimeSlotBean> timeSlotBeans) {
        this.timeSlotBeans = timeSlotBeans;
    }

    public void setTimeSlotCount(int timeSlotCount) {
        this.timeSlotCount = timeSlotCount;
    }

    public void setTimeSlotLen(int timeSlotLen) {
        this.timeSlotLen = timeSlotLen;
    }

    public void setTotalFee(float totalFee) {
        this.totalFee = totalFee;
    }

    public void setTotalFeeLen(int totalFeeLen) {
        this.totalFeeLen = totalFeeLen;
    }

    public void setVoltageA(float voltageA) {
        this.voltageA = voltageA;
    }

    public void setVoltageB(float voltageB) {
        this.voltageB = voltageB;
    }

    public void setVoltageC(float voltageC) {
        this.voltageC = voltageC;
    }

    /**
     * Fee breakdown for one time slot: a unit price and a fee for each of electricity, service,
     * occupancy and reservation, plus power, a total, and start and stop times. Each setter only
     * stores its argument, so no fee is checked against its unit price or against the length of
     * the slot.
     */
    public static class TimeSlotBean {
        private float electricityFee;
        private float electricityUnitPrice;
        private float occupancyFee;
        private float occupancyUnitPrice;
        private float power;
        private float reservationFee;
        private float reservationUnitPrice;
        private float serviceFee;
        private float serviceUnitPrice;
        /**
         * Nothing requires stopTime to be at or after startTime; both are longs stored as given.
         */
        private long startTime;
        private long stopTime;
        private float totalFee;

        public void setElectricityFee(float electricityFee) {
            this.electricityFee = electricityFee;
        }

        public void setElectricityUnitPrice(float electricityUnitPrice) {
            this.electricityUnitPrice = electricityUnitPrice;
        }

        public void setOccupancyFee(float occupancyFee) {
            this.occupancyFee = occupancyFee;
        }

        public void setOccupancyUnitPrice(float occupancyUnitPrice) {
            this.occupancyUnitPrice = occupancyUnitPrice;
        }

        public void setPower(float power) {
            this.power = power;
        }

        public void setReservationFee(float reservationFee) {
            this.reservationFee = reservationFee;
        }

        public void setReservationUnitPrice(float reservationUnitPrice) {
            this.reservationUnitPrice = reservationUnitPrice;
        }

        public void setServiceFee(float serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setServiceUnitPrice(float serviceUnitPrice) {
            this.serviceUnitPrice = serviceUnitPrice;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStopTime(long stopTime) {
            this.stopTime = stopTime;
        }

        public void setTotalFee(float totalFee) {
            this.totalFee = totalFee;
        }
    }
}
