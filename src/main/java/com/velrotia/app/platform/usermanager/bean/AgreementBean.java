/*
 * Agreement title plus a collection of agreement links. getLinks returns that collection as a raw
 * Collection, so callers must cast its elements.
 */
package com.velrotia.app.platform.usermanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.Collection;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class AgreementBean {
    private Collection<AgreementChargeBean> links;
    private String title;

    public Collection getLinks() {
        return links;
    }

    public String getTitle() {
        return title;
    }
}
