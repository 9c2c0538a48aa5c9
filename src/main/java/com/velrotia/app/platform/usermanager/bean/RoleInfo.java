/*
 * Role with an id, a name, a display name and a byte permission. The id and name can be read and
 * set, the permission can only be read, and the display name can only be set.
 */
package com.velrotia.app.platform.usermanager.bean;

public class RoleInfo {
    private String id;
    private byte permission;
    private String name;
    private String displayName;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public byte getPermission() {
        return permission;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
