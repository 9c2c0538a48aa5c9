/*
 * A role with a long id and a name, read-only; ElvomexUserInfo holds a list of these.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 角色
 */
public class ElvomexRoleInfo {
    private long id;

    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
