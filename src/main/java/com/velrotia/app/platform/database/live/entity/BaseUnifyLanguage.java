/*
 * Stores a display name per supported language and returns it through the UnifyLanguage getters.
 * Chinese, English and Japanese names are returned as stored. Each other language falls back to
 * the English name when its own is null, so a record with only nameEn set still yields a name for
 * German or Polish. Subclasses add the keys that tie these names to signals, alarms, groups and
 * other resources.
 */
package com.velrotia.app.platform.database.live.entity;

/**
 * 多语言资源的公共部分: 各语言名称, 取值规则见 UnifyLanguage.
 */
public abstract class BaseUnifyLanguage implements UnifyLanguage {
    private String nameZh;
    private String nameEn;
    private String nameJa;
    private String nameDe;
    private String nameFr;
    private String nameIt;
    private String namePo;
    private String nameRu;
    private String nameSp;
    private String nameTu;
    private String nameHu;
    private String nameNl;
    private String namePl;

    @Override
    public String getNameZh() {
        // Chinese has no fallback, so a missing nameZh returns null.
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    @Override
    public String getNameEn() {
        // The fallback source for every getter that goes through orEn. If it is null too, those
        // getters return null.
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    @Override
    public String getNameJa() {
        // Japanese has no English fallback either.
        return nameJa;
    }

    public void setNameJa(String nameJa) {
        this.nameJa = nameJa;
    }

    @Override
    public String getNameDe() {
        // For example, nameDe null and nameEn "Voltage" gives "Voltage", while nameDe "Spannung"
        // is returned as is.
        return orEn(nameDe);
    }

    public void setNameDe(String nameDe) {
        this.nameDe = nameDe;
    }

    @Override
    public String getNameFr() {
        return orEn(nameFr);
    }

    public void setNameFr(String nameFr) {
        this.nameFr = nameFr;
    }

    @Override
    public String getNameIt() {
        return orEn(nameIt);
    }

    public void setNameIt(String nameIt) {
        this.nameIt = nameIt;
    }

    @Override
    public String getNamePo() {
        return orEn(namePo);
    }

    public void setNamePo(String namePo) {
        this.namePo = namePo;
    }

    @Override
    public String getNameRu() {
        return orEn(nameRu);
    }

    public void setNameRu(String nameRu) {
        this.nameRu = nameRu;
    }

    @Override
    public String getNameSp() {
        return orEn(nameSp);
    }

    public void setNameSp(String nameSp) {
        this.nameSp = nameSp;
    }

    @Override
    public String getNameTu() {
        return orEn(nameTu);
    }

    public void setNameTu(String nameTu) {
        this.nameTu = nameTu;
    }

    @Override
    public String getNameHu() {
        return orEn(nameHu);
    }

    public void setNameHu(String nameHu) {
        this.nameHu = nameHu;
    }

    @Override
    public String getNameNl() {
        return orEn(nameNl);
    }

    public void setNameNl(String nameNl) {
        this.nameNl = nameNl;
    }

    @Override
    public String getNamePl() {
        return orEn(namePl);
    }

    public void setNamePl(String namePl) {
        this.namePl = namePl;
    }

    /**
     * 未翻译的语言使用英文名称
     */
    private String orEn(String name) {
        // Only null triggers the fallback, and an empty name is returned unchanged.
        return name == null ? nameEn : name;
    }
}
