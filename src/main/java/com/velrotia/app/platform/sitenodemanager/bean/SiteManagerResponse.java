/*
 * Response holding a list of common-setting data items, filled through the private field.
 */
package com.velrotia.app.platform.sitenodemanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class SiteManagerResponse {
    private List<ICommonSettingData> dataList;

    public List<ICommonSettingData> getDataList() {
        return dataList;
    }
}
