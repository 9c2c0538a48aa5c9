/*
 * Holds the per-language names of an equipment type together with its type id, version id and
 * alias signal id, all as strings. The language getters with English fallback come from
 * BaseUnifyLanguage.
 */
package com.velrotia.app.platform.database.live.entity;

public class EquipTypeRes extends BaseUnifyLanguage {
    private String aliasSigId;
    private String equipTypeId;
    private String versionId;

    public String getAliasSigId() {
        return aliasSigId;
    }

    public void setAliasSigId(String aliasSigId) {
        this.aliasSigId = aliasSigId;
    }

    public String getEquipTypeId() {
        return equipTypeId;
    }

    public void setEquipTypeId(String equipTypeId) {
        this.equipTypeId = equipTypeId;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }
}
