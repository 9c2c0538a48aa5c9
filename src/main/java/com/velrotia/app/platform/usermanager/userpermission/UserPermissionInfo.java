/*
 * Holds one function's rule: its type and its role and permission lists. A null list is replaced
 * by an empty one, so the checks never meet null. A non-null list is kept as passed, not copied.
 * The role check uses only roles and ignores permissions.
 */
package com.velrotia.app.platform.usermanager.userpermission;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个功能的权限规则: 拥有其中任一角色即有权限.
 */
public class UserPermissionInfo {
    private final String type;
    private final List<String> roles;
    private final List<String> permissions;

    public UserPermissionInfo(String type, List<String> roles, List<String> permissions) {
        this.type = type;
        this.roles = roles == null ? new ArrayList<>() : roles;
        this.permissions = permissions == null ? new ArrayList<>() : permissions;
    }

    public String getType() {
        return type;
    }

    public List<String> getRoles() {
        return roles;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public boolean havePermissionByRole(String roleName) {
        // A null role is refused before contains() is called; any other role must match an entry
        // exactly.
        return roleName != null && roles.contains(roleName);
    }
}
