package com.velrotia.app.platform.database.live.entity;

public class AlarmSigRes {
    private String alarmCauseResId;
    private String alarmReasonDetailInfo;
    private String displayExp;
    private String equipTypeId;
    private String languageValue;
    private String nameEn;
    private String nameZh;
    private String sigId;
    private String alarmEnable;
    private String nameDe;
    private String nameFr;
    private String nameHu;
    private String nameIt;
    private String nameJa;
    private String nameNl;
    private String namePl;
    private String namePo;
    private String nameRu;
    private String nameSp;
    private String nameTu;

    public String getAlarmCauseResId() {
        return alarmCauseResId;
    }

    public void setAlarmCauseResId(String alarmCauseResId) {
        this.alarmCauseResId = alarmCauseResId;
    }

    public String getAlarmReasonDetailInfo() {
        return alarmReasonDetailInfo;
    }

    public void setAlarmReasonDetailInfo(String alarmReasonDetailInfo) {
        this.alarmReasonDetailInfo = alarmReasonDetailInfo;
    }

    public String getDisplayExp() {
        return displayExp;
    }

    public void setDisplayExp(String displayExp) {
        this.displayExp = displayExp;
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

    public String getSigId() {
        return sigId;
    }

    public void setSigId(String sigId) {
        this.sigId = sigId;
    }

    public void setAlarmEnable(String alarmEnable) {
        this.alarmEnable = alarmEnable;
    }

    public void setNameDe(String nameDe) {
        this.nameDe = nameDe;
    }

    public void setNameFr(String nameFr) {
        this.nameFr = nameFr;
    }

    public void setNameHu(String nameHu) {
        this.nameHu = nameHu;
    }

    public void setNameIt(String nameIt) {
        this.nameIt = nameIt;
    }

    public void setNameJa(String nameJa) {
        this.nameJa = nameJa;
    }

    public void setNameNl(String nameNl) {
        this.nameNl = nameNl;
    }

    public void setNamePl(String namePl) {
        this.namePl = namePl;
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
