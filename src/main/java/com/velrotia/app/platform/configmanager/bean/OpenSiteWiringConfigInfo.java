package com.velrotia.app.platform.configmanager.bean;

import java.util.List;

public class OpenSiteWiringConfigInfo {
    private List<OpenSiteWiringConfigEquipInfo> equipLists;
    private int groupIdWiringConfig;
    private boolean existTable;
    private String groupName;
    private boolean multipleSelect;

    public List<OpenSiteWiringConfigEquipInfo> getEquipLists() {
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
