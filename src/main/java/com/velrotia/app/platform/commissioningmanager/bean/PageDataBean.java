package com.velrotia.app.platform.commissioningmanager.bean;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import java.util.List;

public class PageDataBean<T> {

    private int total;
    private T dataList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public T getDataList() {
        return dataList;
    }

    public void setDataList(T dataList) {
        this.dataList = dataList;
    }
}
