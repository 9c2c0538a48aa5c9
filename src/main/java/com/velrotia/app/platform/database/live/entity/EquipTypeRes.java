package com.velrotia.app.platform.database.live.entity;

public class EquipTypeRes {
    private String aliasSigId;
    private String equipTypeId;
    private String languageValue;
    private String nameEn;
    private String nameZh;
    private String versionId;
    private String nameDe;
    private String nameFr;
    private String nameIt;
    private String nameJa;
    private String namePo;
    private String nameRu;
    private String nameSp;
    private String nameTu;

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

    public String getLanguageValue() {
        return languageValue;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public void setNameDe(String nameDe) {
        this.nameDe = nameDe;
    }

    public void setNameFr(String nameFr) {
        this.nameFr = nameFr;
    }

    public void setNameIt(String nameIt) {
        this.nameIt = nameIt;
    }

    public void setNameJa(String nameJa) {
        this.nameJa = nameJa;
    }

    public void setNamePo(String namePo) {
        this.namePo = namePo;
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    public void setNameSp(String nameSp) {
        this.nameSp = nameSp;
    }

    public void setNameTu(String nameTu) {
        this.nameTu = nameTu;
    }
}
