package com.velrotia.app.platform.alarmmanager;

public class AlarmSourceType {
    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
