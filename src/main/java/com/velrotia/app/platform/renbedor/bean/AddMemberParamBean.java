/*
 * Request parameter pairing a list of pileEsn entries with an owner user id; the field visibility
 * setting lets Jackson use both private fields directly.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class AddMemberParamBean {
    /**
     * Elements are typed Object, so any JSON value type can appear.
     */
    private List<Object> pileEsnList;
    private String ownerUserId;

    public List<Object> getPileEsnList() {
        return pileEsnList;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }
}
