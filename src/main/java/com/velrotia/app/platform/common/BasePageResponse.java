/*
 * Paging fields are independent of the inherited data. No constructor takes them, so they stay 0
 * until set, and nothing here checks that pageNo lies within pageCount or that total matches the
 * data.
 */
package com.velrotia.app.platform.common;

/**
 * 服务端分页应答: a BaseResponse with the page number, page count and total
 *
 * @param <T> 分页数据类型
 */
public class BasePageResponse<T> extends BaseResponse<T> {
    public BasePageResponse() {
    }

    public BasePageResponse(T data) {
        super(data);
    }

    /**
     * For failures: data stays null and the paging fields stay 0.
     */
    public BasePageResponse(int code, String msg) {
        super(code, msg);
    }

    private int pageNo;
    private int pageCount;
    private int total;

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
}
