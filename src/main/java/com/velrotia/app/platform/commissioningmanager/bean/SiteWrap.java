/*
 * Envelope that Jackson fills with a list of sites; the list stays null if nothing sets the field.
 */
package com.velrotia.app.platform.commissioningmanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class SiteWrap {
    private List<Site> siteModelList;

    public List<Site> getSiteModelList() {
        return siteModelList;
    }
}
