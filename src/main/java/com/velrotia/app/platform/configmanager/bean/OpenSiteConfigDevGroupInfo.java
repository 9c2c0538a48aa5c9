/*
 * Represents a named group of signal rows as a section header in the common settings list, and
 * holds the group's rows in paramInfo. Jackson reads and writes the private fields directly
 * because of the field visibility setting.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class OpenSiteConfigDevGroupInfo implements ICommonSettingData {
    private String groupName;
    private List<OpenSiteConfigSigDevInfo> paramInfo;

    @Override
    public Type getConfigItemType() {
        return Type.SECTION;
    }

    @Override
    public String getItemTitle() {
        return groupName;
    }

    /**
     * A header has no value, so this returns an empty string rather than null.
     */
    @Override
    public String getItemValue() {
        return "";
    }

    /**
     * Ignores the value, because a section header keeps nothing to update.
     */
    @Override
    public void updateData(String value) {
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<OpenSiteConfigSigDevInfo> getParamInfo() {
        return paramInfo;
    }

    public void setParamInfo(List<OpenSiteConfigSigDevInfo> paramInfo) {
        this.paramInfo = paramInfo;
    }
}
