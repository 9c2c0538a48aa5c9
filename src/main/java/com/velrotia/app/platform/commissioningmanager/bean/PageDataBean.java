/*
 * One page of results: a total count and data of type T. T is unbounded, so T may be a list or any
 * other type. The count starts at 0 and the data starts null.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class PageDataBean<T> {

    private int totalNum;
    private T dataList;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public T getDataList() {
        return dataList;
    }

    public void setDataList(T dataList) {
        this.dataList = dataList;
    }
}
