package com.velrotia.app.platform.database.live.entity;

public class SigRes {
    private String equipTypeId;
    private String languageValue;
    private String nameDe;
    private String nameEn;
    private String nameFr;
    private String nameIt;
    private String nameJa;
    private String namePo;
    private String nameSp;
    private String nameTu;
    private String nameZh;
    private String sigCategory2;
    private String sigId;
    private String nameRu;

    public String getEquipTypeId() {
        return equipTypeId;
    }

    public void setEquipTypeId(String equipTypeId) {
        this.equipTypeId = equipTypeId;
    }

    public String getLanguageValue() {
        return languageValue;
    }

    public String getNameDe() {
        return nameDe;
    }

    public void setNameDe(String nameDe) {
        this.nameDe = nameDe;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameFr() {
        return nameFr;
    }

    public void setNameFr(String nameFr) {
        this.nameFr = nameFr;
    }

    public String getNameIt() {
        return nameIt;
    }

    public void setNameIt(String nameIt) {
        this.nameIt = nameIt;
    }

    public String getNameJa() {
        return nameJa;
    }

    public void setNameJa(String nameJa) {
        this.nameJa = nameJa;
    }

    public String getNamePo() {
        return namePo;
    }

    public void setNamePo(String namePo) {
        this.namePo = namePo;
    }

    public String getNameSp() {
        return nameSp;
    }

    public void setNameSp(String nameSp) {
        this.nameSp = nameSp;
    }

    public String getNameTu() {
        return nameTu;
    }

    public void setNameTu(String nameTu) {
        this.nameTu = nameTu;
    }

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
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

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }
}
