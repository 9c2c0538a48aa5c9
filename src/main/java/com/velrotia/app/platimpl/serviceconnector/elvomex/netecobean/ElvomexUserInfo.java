/*
 * Describes a cloud user account: id, user name, a stop-use flag, roles, extended contact data and
 * two string-to-string maps for resource and subnet names. UserExtendInfo nests the cellphone,
 * nation code and email. All fields are read-only and are null or zero unless filled by
 * reflection.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import java.util.List;
import java.util.Map;

/**
 * 云端用户信息
 */
public class ElvomexUserInfo {
    private long userId;

    private String username;

    /**
     * stopUse defaults to false when the reply omits it.
     */
    private boolean stopUse;

    private List<ElvomexRoleInfo> roles;

    private UserExtendInfo extendParam;

    /**
     * Both maps may be null. The getters return the held map itself, so a caller who changes it
     * changes this object.
     */
    private Map<String, String> resourceNameMap;

    private Map<String, String> subnetNameMap;

    public long getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean isStopUse() {
        return stopUse;
    }

    public List<ElvomexRoleInfo> getRoles() {
        return roles;
    }

    public UserExtendInfo getExtendParam() {
        return extendParam;
    }

    public Map<String, String> getResourceNameMap() {
        return resourceNameMap;
    }

    public Map<String, String> getSubnetNameMap() {
        return subnetNameMap;
    }

    /**
     * 用户扩展信息
     */
    public static class UserExtendInfo {
        private String cellphone;

        private String nationCode;

        private String email;

        public String getCellphone() {
            return cellphone;
        }

        public String getNationCode() {
            return nationCode;
        }

        public String getEmail() {
            return email;
        }

    }
}
