/*
 * Holds the per-language names of one signal group, keyed by equipment type id and group id.
 */
package com.velrotia.app.platform.database.live.entity;

public class GroupRes extends BaseUnifyLanguage {
    private String equipTypeId;
    private String groupId;

    public String getEquipTypeId() {
        return equipTypeId;
    }

    public void setEquipTypeId(String equipTypeId) {
        this.equipTypeId = equipTypeId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
