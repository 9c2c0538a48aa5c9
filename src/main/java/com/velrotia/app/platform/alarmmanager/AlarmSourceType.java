/*
 * Names one alarm source type by id and display name.
 */
package com.velrotia.app.platform.alarmmanager;

public class AlarmSourceType {
    private String typeId;
    private String typeName;

    public AlarmSourceType() {
    }

    /**
     * Argument order is name first, then id, the reverse of the field order.
     */
    public AlarmSourceType(String typeName, String typeId) {
        this.typeName = typeName;
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
