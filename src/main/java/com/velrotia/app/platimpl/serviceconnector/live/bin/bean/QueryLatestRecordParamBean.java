/*
 * Immutable request parameters for the latest-records query. The constructor takes only the gun
 * number and count, so every instance asks for charge records.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bin.bean;

/**
 * 查询最近充电记录的请求参数 (cmd 4707): gun number, record data type and record count.
 */
public class QueryLatestRecordParamBean {
    /**
     * 数据类型：充电记录
     */
    public static final int DATA_TYPE_CHARGE_RECORD = 0;

    private final int chargeGunNumber;

    private final int dataType;

    private final int count;

    public QueryLatestRecordParamBean(int chargeGunNumber, int count) {
        this.chargeGunNumber = chargeGunNumber;
        // The data type is fixed here rather than passed in, so callers cannot choose another
        // type.
        this.dataType = DATA_TYPE_CHARGE_RECORD;
        this.count = count;
    }

    public int getChargeGunNumber() {
        return chargeGunNumber;
    }

    public int getDataType() {
        return dataType;
    }

    public int getCount() {
        return count;
    }
}
