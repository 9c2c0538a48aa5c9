/*
 * One page of charging records as read by Jackson: an offset, page number and page size, the
 * records list and a total count, exposed only through getters.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class ChargeRecordPageBean {
    private int offset;
    private int pageNo;
    private int pageSize;
    private List<ChargeRecordNewBean> records;
    /**
     * Stays 0 when absent; nothing here compares it with the size of records.
     */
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
