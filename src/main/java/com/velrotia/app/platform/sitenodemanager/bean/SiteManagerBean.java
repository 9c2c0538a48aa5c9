/*
 * Site entry with a name, a dn and parameter values held as a string-to-string map. Only the name
 * can be read back in this class.
 */
package com.velrotia.app.platform.sitenodemanager.bean;

import java.util.Map;

public class SiteManagerBean {
    private String name;
    private String dn;
    private Map<String, String> paramValues;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setParamValues(Map<String, String> paramValues) {
        this.paramValues = paramValues;
    }
}
