package com.velrotia.app.platform.commissioningmanager.bean;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import java.util.List;

public class PageDataBean {
    private List<ICommonSettingData> dataList;

    public List<ICommonSettingData> getDataList() {
        return dataList;
    }
}
