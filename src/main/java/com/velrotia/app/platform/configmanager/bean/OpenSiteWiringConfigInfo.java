/*
 * Describes one named group of the wiring configuration as a section of the common settings list.
 * It reports the SECTION type, uses the group name as its title, and carries the group id and the
 * equipment entries under it. Callers fill it through the setters, and the title stays null until
 * setGroupName runs.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import java.util.List;

public class OpenSiteWiringConfigInfo implements ICommonSettingData {
    private List<OpenSiteWiringConfigEquipInfo> equipLists;
    private int groupIdWiringConfig;
    private boolean existTable;
    private String groupName;
    private boolean multipleSelect;

    @Override
    public Type getConfigItemType() {
        // Reported as a section, while value rows such as SiteInfo report ITEM.
        return Type.SECTION;
    }

    @Override
    public String getItemTitle() {
        return groupName;
    }

    @Override
    public String getItemValue() {
        return "";
    }

    @Override
    public void updateData(String value) {
    }

    public List<OpenSiteWiringConfigEquipInfo> getEquipLists() {
        // Returns the list reference stored by setEquipLists, or null if none was set.
        return equipLists;
    }

    public void setEquipLists(List<OpenSiteWiringConfigEquipInfo> equipLists) {
        this.equipLists = equipLists;
    }

    public int getGroupIdWiringConfig() {
        return groupIdWiringConfig;
    }

    public void setGroupIdWiringConfig(int groupIdWiringConfig) {
        this.groupIdWiringConfig = groupIdWiringConfig;
    }

    public void setExistTable(boolean existTable) {
        this.existTable = existTable;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMultipleSelect(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }
}
