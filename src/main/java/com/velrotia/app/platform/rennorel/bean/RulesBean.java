/*
 * Holds a list of rule entries, each carrying a role name. The list can be read and replaced,
 * while each entry's roleName is read-only and filled by Jackson.
 */
package com.velrotia.app.platform.rennorel.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class RulesBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    public static class ListBean {
        private String roleName;

        public String getRoleName() {
            return roleName;
        }
    }
}
