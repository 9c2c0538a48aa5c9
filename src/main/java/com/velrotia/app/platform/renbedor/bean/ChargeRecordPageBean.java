package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

public class ChargeRecordPageBean {
    private int offset;
    private int pageNo;
    private int pageSize;
    private List<ChargeRecordNewBean> records;
    private int total;

    public int getOffset() {
        return offset;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ChargeRecordNewBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }
}
