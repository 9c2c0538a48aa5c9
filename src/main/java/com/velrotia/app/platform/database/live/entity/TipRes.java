package com.velrotia.app.platform.database.live.entity;

public class TipRes {
    private String equipTypeId;
    private String languageValue;
    private String sigId;
    private String nameDe;
    private String nameEn;
    private String nameFr;
    private String nameIt;
    private String nameJa;
    private String namePo;
    private String nameRu;
    private String nameSp;
    private String nameTu;
    private String nameZh;

    public String getEquipTypeId() {
        return equipTypeId;
    }

    public void setEquipTypeId(String equipTypeId) {
        this.equipTypeId = equipTypeId;
    }

    public String getLanguageValue() {
        return languageValue;
    }

    public String getSigId() {
        return sigId;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }

    public void setNameDe(String nameDe) {
        this.nameDe = nameDe;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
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

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }
}
