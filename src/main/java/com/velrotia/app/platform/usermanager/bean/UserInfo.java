package com.velrotia.app.platform.usermanager.bean;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;

import app.startup.OptionalListUtil;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import app.log.AppLogger;

import app.iot.signal.UserSessionUtils;

/**
 * User Information
 */
public class UserInfo {
    private static final String TAG = "UserInfo";

    /**
     * 0  		//正常
     * -1 		//暂停
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_STOP = -1;

    private List<ExtraInfo> extraInfoList;
    private List<RoleInfo> roles;
    private boolean isModifiedPwd;
    private int state;
    private String userId;
    private String userName;

    /**
     * Adds multiple additional information.
     *
     * @param infos Additional information list
     */
    public void addAllExtraInfo(List<ExtraInfo> infos) {
        // A null argument returns at once and does not create the list, so the field may still be
        // null afterwards.
        if (infos == null) {
            return;
        }
        // A null field is replaced through orElseEmptyList before adding, so adding works on a
        // fresh instance or after setExtraInfoList(null).
        extraInfoList = OptionalListUtil.orElseEmptyList(Optional.ofNullable(extraInfoList));
        extraInfoList.addAll(infos);
    }

    /**
     * Add additional information.
     *
     * @param info Additional information. To facilitate subsequent expansion, type and value are used to parse the
     *             information.
     */
    public void addExtraInfo(ExtraInfo info) {
        extraInfoList = OptionalListUtil.orElseEmptyList(Optional.ofNullable(extraInfoList));
        extraInfoList.add(info);
    }

    /**
     * Add Role Information.
     *
     * @param roleInfo Role Information
     */
    public void addRole(RoleInfo roleInfo) {
        this.roles = OptionalListUtil.orElseEmptyList(Optional.ofNullable(roles));
        this.roles.add(roleInfo);
    }

    /**
     * Obtains the role name of the current account.
     *
     * @return All role names
     */
    public String getAllRoleName() {
        if (this.roles == null) {
            AppLogger.error(TAG, "getAllRoleName roles is null");
            return "";
        }
        // Names are joined with commas, e.g. roles "admin" and "guest" give "admin,guest". An
        // empty role list joins to "" and takes the empty branch. A null name is joined as the
        // text "null".
        String roleName = roles.stream().map(RoleInfo::getName).collect(Collectors.joining(","));
        if (Kits.isEmptySting(roleName)) {
            AppLogger.error(TAG, "getAllRoleName roleName is empty");
            return "";
        }
        return roleName;
    }

    /**
     * Obtain the name to be displayed: the first non-empty additional value of the types 7, 2 and 1, otherwise the
     * user name from the session, otherwise the user name of this account.
     *
     * @return User name
     */
    @NonNull
    public String getDisplayName() {
        // Each lookup looks only at the first entry of that type. If that entry's value is empty,
        // the search moves to the next type, even when a later entry of the same type has a value.
        String userName = getExtraValueByType(7);
        if (!StringUtils.isEmptySting(userName)) {
            return userName;
        }
        userName = getExtraValueByType(2);
        if (!StringUtils.isEmptySting(userName)) {
            return userName;
        }
        userName = getExtraValueByType(1);
        if (!StringUtils.isEmptySting(userName)) {
            return userName;
        }
        // The session user name is tried before this object's own userName field.
        userName = UserSessionUtils.getUserName();
        if (!StringUtils.isEmptySting(userName)) {
            return userName;
        }
        return this.userName == null ? "" : this.userName;
    }

    /**
     * Obtains the additional information of the specified type.
     *
     * @param type Information type
     * @return Additional information list
     */
    @NonNull
    public List<ExtraInfo> getExtraInfoByType(int type) {
        // Always returns a new filtered list, never null. It is empty when there are no extras or
        // no entry of the type.
        return OptionalListUtil.orElseEmptyList(Optional.ofNullable(extraInfoList)).stream()
                .filter(item -> item.getType() == type)
                .collect(Collectors.toList());
    }

    /**
     * Returns the field itself, which may be null. Changes made through the returned list change
     * this object.
     */
    public List<ExtraInfo> getExtraInfoList() {
        return extraInfoList;
    }

    /**
     * Obtains the additional information value of the specified type.
     *
     * @param type Information type
     * @return Additional information value
     */
    public String getExtraValueByType(int type) {
        // Returns null when no entry of the type exists, and also when the first entry's value is
        // null.
        return getExtraInfoByType(type).stream()
                .findFirst()
                .map(ExtraInfo::getValue)
                .orElse(null);
    }

    public List<RoleInfo> getRoles() {
        return roles;
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isModifiedPwd() {
        return isModifiedPwd;
    }

    public void setExtraInfoList(List<ExtraInfo> extraInfoList) {
        this.extraInfoList = extraInfoList;
    }

    public void setModifiedPwd(boolean modifiedPwd) {
        isModifiedPwd = modifiedPwd;
    }

    public void setRoles(List<RoleInfo> roles) {
        this.roles = roles;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
