/*
 * Carries an untyped dns list that Jackson fills from the field; it has only a getter.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class AccessStatusRequestBean {
    private List<Object> dns;

    public List<Object> getDns() {
        return dns;
    }
}
