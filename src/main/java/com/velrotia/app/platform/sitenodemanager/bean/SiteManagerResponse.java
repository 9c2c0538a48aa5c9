package com.velrotia.app.platform.sitenodemanager.bean;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import java.util.List;

public class SiteManagerResponse {
    private List<ICommonSettingData> dataList;

    public List<ICommonSettingData> getDataList() {
        return dataList;
    }
}
