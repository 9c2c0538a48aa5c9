package com.velrotia.app.platform.common;

/**
 * 服务端分页应答
 *
 * @param <T> 分页数据类型
 */
public class BasePageResponse<T> {
    public BasePageResponse() {
    }

    public BasePageResponse(T data) {
        this.data = data;
    }

    private int pageNo;
    private int pageCount;
    private int total;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
