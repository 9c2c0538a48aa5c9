package com.velrotia.app.platform.sitenodemanager.bean;

import com.velrotia.app.platform.usermanager.bean.RoleInfo;
import java.util.List;

public class RoleBean {
    private List<RoleInfo> roles;

    public List<RoleInfo> getRoles() {
        return roles;
    }
}
