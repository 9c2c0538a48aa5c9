/*
 * Holds the package file names and database type as four fields with fluent setters. Each setter
 * returns this, so one expression can fill them all, as in new
 * ConfigFileInfo().setConfigFileName(a).setDbFileName(b). Fields left unset stay null.
 */
package com.velrotia.app.platimpl.serviceconnector.live.bean;

import app.database.DatabaseType;

/**
 * Names inside a live device's configuration package: the monitor configuration, the integrity
 * list, the metadata database and its type.
 */
public class ConfigFileInfo {
    private String configFileName;

    private String verifyFileName;

    private String dbFileName;

    /**
     * dbType is null until setDbType is called, and nothing checks that it matches the file named
     * by dbFileName.
     */
    private DatabaseType dbType;

    public String getConfigFileName() {
        return configFileName;
    }

    public ConfigFileInfo setConfigFileName(String configFileName) {
        this.configFileName = configFileName;
        return this;
    }

    public String getVerifyFileName() {
        return verifyFileName;
    }

    public ConfigFileInfo setVerifyFileName(String verifyFileName) {
        this.verifyFileName = verifyFileName;
        return this;
    }

    public String getDbFileName() {
        return dbFileName;
    }

    public ConfigFileInfo setDbFileName(String dbFileName) {
        this.dbFileName = dbFileName;
        return this;
    }

    public DatabaseType getDbType() {
        return dbType;
    }

    public ConfigFileInfo setDbType(DatabaseType dbType) {
        this.dbType = dbType;
        return this;
    }
}
