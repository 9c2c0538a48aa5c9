/*
 * Wraps the role list of a JSON response, which Jackson fills through the private field.
 */
package com.velrotia.app.platform.sitenodemanager.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.velrotia.app.platform.usermanager.bean.RoleInfo;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class RoleBean {
    private List<RoleInfo> roles;

    public List<RoleInfo> getRoles() {
        return roles;
    }
}
