/*
 * Describes one sampled signal of an equipment type. It holds its ids (equipment type, group,
 * signal), the reading details (data type, data length, accuracy), display details (display
 * expression, unit) and its enumeration text. Every field is a string set and read through plain
 * accessors with no conversion, so values such as the data length or accuracy stay text for the
 * caller to parse.
 */
package com.velrotia.app.platform.database.live.entity;

public class SampSig {
    private String accuracy;
    private String dataLength;
    private String dataType;
    private String displayExp;
    /**
     * EntityHelper.getEnumMap turns text of the form "[0=Off][1=On]" into an ordered map and
     * returns an empty map for null.
     */
    private String enumText;
    private String equipTypeId;
    private String groupId;
    private String sigId;
    private String unit;

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getDataLength() {
        return dataLength;
    }

    public void setDataLength(String dataLength) {
        this.dataLength = dataLength;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDisplayExp() {
        return displayExp;
    }

    public void setDisplayExp(String displayExp) {
        this.displayExp = displayExp;
    }

    public String getEnumText() {
        return enumText;
    }

    public void setEnumText(String enumText) {
        this.enumText = enumText;
    }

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

    public String getSigId() {
        return sigId;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
