/*
 * One page of items plus paging counters, with no code or message, unlike BasePageResponse; the
 * list is stored and returned as given, so callers share the same list object.
 */
package com.velrotia.app.platform.common;

import java.util.List;

/**
 * 分页数据
 *
 * @param <T> 数据项类型
 */
public class PageData<T> {
    private int pageNo;
    private int pageCount;
    private int total;
    private List<T> data;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
