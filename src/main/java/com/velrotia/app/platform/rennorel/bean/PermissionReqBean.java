/*
 * Models a permission request as a list of users, each identified only by an id string; Jackson
 * fills both levels through the private fields.
 */
package com.velrotia.app.platform.rennorel.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class PermissionReqBean {
    private List<UserBean> users;

    public List<UserBean> getUsers() {
        return users;
    }

    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    public static class UserBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
