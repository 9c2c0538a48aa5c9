/*
 * Holds the fields of one invite record as a plain mutable bean. It has eighteen fields, each with
 * a getter and a setter that store and return the value unchanged, and a toString that prints
 * every field. Because it is Serializable, instances can be written with Java serialization. The
 * @Keep annotation tells the build's shrinker to keep the class and its members.
 */
package com.velrotia.app.platform.rennorel.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class InviteGuideBean implements Serializable {
    /**
     * Changing this value makes streams written before the change fail to deserialize with
     * InvalidClassException, so keep it unless the serialized form is meant to break.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Numeric fields read 0 and reference fields read null until their setter runs; nothing in the
     * class validates or defaults them.
     */
    private int tenantZoneUserId;
    private String tenantZoneId;
    private int inviteeId;
    /**
     * Typed as Object, like the six other Object fields, so any value a deserializer or caller
     * assigns is stored without conversion, and readers must check the runtime type before
     * casting.
     */
    private Object inviteeRoles;
    private Object resources;
    private Object inviteeOu;
    private int usergroupId;
    private String inviterName;
    private int inviterId;
    /**
     * Stored as given with no conversion or range check, so 0 means the value was either never set
     * or was supplied as 0.
     */
    private long createTime;
    private long updateTime;
    private int status;
    private Object accpectURL;
    private Object rejectURL;
    private Object phoneNumber;
    private Object email;
    private int typeId;
    private String inviteCode;

    public Object getAccpectURL() {
        return accpectURL;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Object getEmail() {
        return email;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getInviteeId() {
        return inviteeId;
    }

    public Object getInviteeOu() {
        return inviteeOu;
    }

    public Object getInviteeRoles() {
        return inviteeRoles;
    }

    public int getInviterId() {
        return inviterId;
    }

    public String getInviterName() {
        return inviterName;
    }

    public Object getPhoneNumber() {
        return phoneNumber;
    }

    public Object getRejectURL() {
        return rejectURL;
    }

    public Object getResources() {
        return resources;
    }

    public int getStatus() {
        return status;
    }

    public String getTenantZoneId() {
        return tenantZoneId;
    }

    public int getTenantZoneUserId() {
        return tenantZoneUserId;
    }

    public int getTypeId() {
        return typeId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUsergroupId() {
        return usergroupId;
    }

    public void setAccpectURL(Object accpectURL) {
        this.accpectURL = accpectURL;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteeId(int inviteeId) {
        this.inviteeId = inviteeId;
    }

    public void setInviteeOu(Object inviteeOu) {
        this.inviteeOu = inviteeOu;
    }

    public void setInviteeRoles(Object inviteeRoles) {
        this.inviteeRoles = inviteeRoles;
    }

    public void setInviterId(int inviterId) {
        this.inviterId = inviterId;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public void setPhoneNumber(Object phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRejectURL(Object rejectURL) {
        this.rejectURL = rejectURL;
    }

    public void setResources(Object resources) {
        this.resources = resources;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTenantZoneId(String tenantZoneId) {
        this.tenantZoneId = tenantZoneId;
    }

    public void setTenantZoneUserId(int tenantZoneUserId) {
        this.tenantZoneUserId = tenantZoneUserId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsergroupId(int usergroupId) {
        this.usergroupId = usergroupId;
    }

    @Override
    public String toString() {
        // Builds the text in one StringBuilder chain. String fields are wrapped in single quotes
        // and the others are not. A null prints as null: tenantZoneId set to z1 gives
        // tenantZoneId='z1', and an unset one gives tenantZoneId='null'. Object fields print
        // through their own toString. inviterName, phoneNumber, email and inviteCode appear
        // exactly as stored.
        return new StringBuilder("InviteGuideBean{tenantZoneUserId=").append(tenantZoneUserId)
            .append(", tenantZoneId='")
            .append(tenantZoneId)
            .append("', inviteeId=")
            .append(inviteeId)
            .append(", inviteeRoles=")
            .append(inviteeRoles)
            .append(", resources=")
            .append(resources)
            .append(", inviteeOu=")
            .append(inviteeOu)
            .append(", usergroupId=")
            .append(usergroupId)
            .append(", inviterName='")
            .append(inviterName)
            .append("', inviterId=")
            .append(inviterId)
            .append(", createTime=")
            .append(createTime)
            .append(", updateTime=")
            .append(updateTime)
            .append(", status=")
            .append(status)
            .append(", accpectURL=")
            .append(accpectURL)
            .append(", rejectURL=")
            .append(rejectURL)
            .append(", phoneNumber=")
            .append(phoneNumber)
            .append(", email=")
            .append(email)
            .append(", typeId=")
            .append(typeId)
            .append(", inviteCode='")
            .append(inviteCode)
            .append('\'')
            .append('}')
            .toString();
    }
}
