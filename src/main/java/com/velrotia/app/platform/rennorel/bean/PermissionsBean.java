/*
 * Holds one page of permission results: untyped items, the page number, the page size and the
 * total count. All four have setters and none has a getter, so they are read through Jackson field
 * access.
 */
package com.velrotia.app.platform.rennorel.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class PermissionsBean {
    private List<Object> list;
    private int pageNo;
    private int pageSize;
    private int total;

    public void setList(List<Object> list) {
        this.list = list;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
