/*
 * Ties the per-language names from BaseUnifyLanguage to one enumeration entry, keyed by enum id,
 * equipment type id and signal id, all kept as strings.
 */
package com.velrotia.app.platform.database.live.entity;

public class EnumRes extends BaseUnifyLanguage {
    private String enumId;
    private String equipTypeId;
    private String sigId;

    public String getEnumId() {
        return enumId;
    }

    public void setEnumId(String enumId) {
        this.enumId = enumId;
    }

    public String getEquipTypeId() {
        return equipTypeId;
    }

    public void setEquipTypeId(String equipTypeId) {
        this.equipTypeId = equipTypeId;
    }

    public String getSigId() {
        return sigId;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }
}
