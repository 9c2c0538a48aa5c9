/*
 * Holds an application id together with the SubtypeInfo entries that belong to it, and
 * CertificateListBean keeps a list of these beans.
 */
package com.velrotia.app.platform.filemanager;

import java.util.List;

/**
 * ApplicationBean
 */
public class ApplicationBean2 {
    private int applicationId;
    private List<SubtypeInfo> subtypesList;

    public int getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public List<SubtypeInfo> getSubtypesList() {
        return subtypesList;
    }

    /**
     * Stores the list itself without copying it, so later changes made through either reference
     * show up in both, and null is accepted.
     */
    public void setSubtypesList(List<SubtypeInfo> subtypesList) {
        this.subtypesList = subtypesList;
    }
}
