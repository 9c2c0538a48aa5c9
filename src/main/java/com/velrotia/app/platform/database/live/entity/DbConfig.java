/*
 * Holds a database version string and a language list string, each set through its own setter.
 */
package com.velrotia.app.platform.database.live.entity;

public class DbConfig {
    private String dbVersion;
    private String languageList;

    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }

    public void setLanguageList(String languageList) {
        this.languageList = languageList;
    }
}
