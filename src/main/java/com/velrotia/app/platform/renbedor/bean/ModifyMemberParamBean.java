/*
 * Request parameter with an owner user id; Jackson reads the private field because of
 * JsonAutoDetect.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class ModifyMemberParamBean {
    private String ownerUserId;

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }
}
