/*
 * Site record that Jackson fills straight into its private fields; code reads the site id and
 * local signature path and can write a project id and signature file id, which have no getters, so
 * outside this class they are read only by field access such as Jackson's.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class Site {
    private String localSignaturePath;
    private String siteId;
    private String projectId;
    private String signatureFileId;

    public String getLocalSignaturePath() {
        return localSignaturePath;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSignatureFileId(String signatureFileId) {
        this.signatureFileId = signatureFileId;
    }
}
