/*
 * Groups charge records under one month, with a month label and a month index, and Jackson binds
 * it through its fields. The index and the label are set separately, and nothing keeps the two in
 * step.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class MonthChargeRecordBean {
    private List<ChargeRecordNewBean> chargingRecordList;
    private String month;
    private int monthIndex;

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<ChargeRecordNewBean> getChargingRecordList() {
        return chargingRecordList;
    }

    public void setChargingRecordList(List<ChargeRecordNewBean> chargingRecordList) {
        this.chargingRecordList = chargingRecordList;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getMonthIndex() {
        return monthIndex;
    }

    public void setMonthIndex(int monthIndex) {
        this.monthIndex = monthIndex;
    }
}
