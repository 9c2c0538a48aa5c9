/*
 * Holds the per-language names of one signal, keyed by equipment type id and signal id, plus a
 * second-level category string. Each language getter falls back to English as BaseUnifyLanguage
 * defines.
 */
package com.velrotia.app.platform.database.live.entity;

public class SigRes extends BaseUnifyLanguage {
    private String equipTypeId;
    private String sigCategory2;
    private String sigId;

    public String getEquipTypeId() {
        return equipTypeId;
    }

    public void setEquipTypeId(String equipTypeId) {
        this.equipTypeId = equipTypeId;
    }

    public String getSigCategory2() {
        return sigCategory2;
    }

    public void setSigCategory2(String sigCategory2) {
        this.sigCategory2 = sigCategory2;
    }

    public String getSigId() {
        return sigId;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }
}
