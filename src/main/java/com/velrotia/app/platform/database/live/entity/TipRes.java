/*
 * Holds per-language names for one signal, keyed by equipment type id and signal id.
 */
package com.velrotia.app.platform.database.live.entity;

public class TipRes extends BaseUnifyLanguage {
    private String equipTypeId;
    private String sigId;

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
