/*
 * One page of month groups with an offset, page number, page size and total. Offset is not
 * computed here from the page number and size, so each value must be set on its own.
 */
package com.velrotia.app.platform.renbedor.bean;

import java.util.List;

public class MonthRecordPageBean {
    private int offset;
    private int pageNo;
    private int pageSize;
    private List<MonthChargeRecordBean> records;
    private int total;

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecords(List<MonthChargeRecordBean> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
