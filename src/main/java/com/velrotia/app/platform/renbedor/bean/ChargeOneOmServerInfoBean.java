/*
 * Describes one server entry: a name and a description as SigRes objects, an integer status, and
 * separate string ids for the name and description resources.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.velrotia.app.platform.database.live.entity.SigRes;

public class ChargeOneOmServerInfoBean {
    private SigRes name;

    /**
     * description and descriptionResId are set independently; nothing here keeps them matched with
     * each other or with name and nameId.
     */
    private SigRes description;
    private int status;
    private String descriptionResId;
    private String nameId;

    public SigRes getName() {
        return name;
    }

    public void setName(SigRes name) {
        this.name = name;
    }

    public void setDescription(SigRes description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDescriptionResId(String descriptionResId) {
        this.descriptionResId = descriptionResId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }
}
