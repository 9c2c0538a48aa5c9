/*
 * One tariff period within a charging record: start and stop times in two string forms, the power
 * used, and for electricity, service, reservation and placeholder charges both a unit price and an
 * amount, plus a period total. All amounts are BigDecimal, and they are stored by setters with no
 * arithmetic between them here.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.math.BigDecimal;

public class ChargeRecordTimeSegmentBean {
    /**
     * The bill and its unit price are stored separately; nothing here multiplies periodPower by
     * periodElectricityUnitPrice, so changing the power or the price leaves the bill as it was.
     */
    private BigDecimal periodElectricityBill;
    private BigDecimal periodElectricityUnitPrice;
    private BigDecimal periodPlaceholderFee;
    private BigDecimal periodPlaceholderFeeUnitPrice;
    private BigDecimal periodPower;
    private BigDecimal periodReservationFee;
    private BigDecimal periodReservationFeeUnitPrice;
    /**
     * Service, reservation and placeholder charges follow the same pattern, each amount
     * independent of its unit price.
     */
    private BigDecimal periodServiceCharge;
    private BigDecimal periodServiceChargeUnitPrice;
    /**
     * Each time has a raw form and a Str form that are set independently, so setting one leaves
     * the other unchanged.
     */
    private String periodStartTime;
    private String periodStartTimeStr;
    private String periodStopTime;
    private String periodStopTimeStr;
    /**
     * periodTotalFee is set directly, not summed from the four charge amounts; setting the
     * electricity bill to 5.00 leaves the total at whatever it held before.
     */
    private BigDecimal periodTotalFee;

    public void setPeriodElectricityBill(BigDecimal periodElectricityBill) {
        this.periodElectricityBill = periodElectricityBill;
    }

    public void setPeriodElectricityUnitPrice(BigDecimal periodElectricityUnitPrice) {
        this.periodElectricityUnitPrice = periodElectricityUnitPrice;
    }

    public void setPeriodPlaceholderFee(BigDecimal periodPlaceholderFee) {
        this.periodPlaceholderFee = periodPlaceholderFee;
    }

    public void setPeriodPlaceholderFeeUnitPrice(BigDecimal periodPlaceholderFeeUnitPrice) {
        this.periodPlaceholderFeeUnitPrice = periodPlaceholderFeeUnitPrice;
    }

    public void setPeriodPower(BigDecimal periodPower) {
        this.periodPower = periodPower;
    }

    public void setPeriodReservationFee(BigDecimal periodReservationFee) {
        this.periodReservationFee = periodReservationFee;
    }

    public void setPeriodReservationFeeUnitPrice(BigDecimal periodReservationFeeUnitPrice) {
        this.periodReservationFeeUnitPrice = periodReservationFeeUnitPrice;
    }

    public void setPeriodServiceCharge(BigDecimal periodServiceCharge) {
        this.periodServiceCharge = periodServiceCharge;
    }

    public void setPeriodServiceChargeUnitPrice(BigDecimal periodServiceChargeUnitPrice) {
        this.periodServiceChargeUnitPrice = periodServiceChargeUnitPrice;
    }

    public void setPeriodStartTime(String periodStartTime) {
        this.periodStartTime = periodStartTime;
    }

    public void setPeriodStartTimeStr(String periodStartTimeStr) {
        this.periodStartTimeStr = periodStartTimeStr;
    }

    public void setPeriodStopTime(String periodStopTime) {
        this.periodStopTime = periodStopTime;
    }

    public void setPeriodStopTimeStr(String periodStopTimeStr) {
        this.periodStopTimeStr = periodStopTimeStr;
    }

    public void setPeriodTotalFee(BigDecimal periodTotalFee) {
        this.periodTotalFee = periodTotalFee;
    }
}
