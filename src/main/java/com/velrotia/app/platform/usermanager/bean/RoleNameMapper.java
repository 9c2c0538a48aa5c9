/*
 * Maps each RoleInfo to its name; a null role throws NullPointerException.
 */
package com.velrotia.app.platform.usermanager.bean;

import java.util.function.Function;

/**
 * 取角色名称
 */
public final class RoleNameMapper implements Function<RoleInfo, String> {
    @Override
    public String apply(RoleInfo roleInfo) {
        return roleInfo.getName();
    }
}
