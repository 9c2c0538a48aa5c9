package com.velrotia.app.platform.database.live.entity;

public class BaseUnifyLanguage {
    private String nameEn;
    private String nameJa;
    private String nameZh;

    public String getNameEn() {
        return nameEn;
    }

    public String getNameJa() {
        return nameJa;
    }

    public String getNameZh() {
        return nameZh;
    }
}
