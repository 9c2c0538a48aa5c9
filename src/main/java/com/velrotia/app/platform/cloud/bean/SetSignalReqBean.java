/*
 * Request body for writing signal values to a device: the target dn plus a list of
 * ChangeSignalReqBean entries. userName and password default to empty strings, and every field is
 * left out of the JSON while null.
 */
package com.velrotia.app.platform.cloud.bean;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * 设置信号值
 *
 */
public class SetSignalReqBean {
    /**
     * Matches the changeValues property name, so code can refer to that key by a constant.
     */
    public static final String KEY_CHANGE_VALUE = "changeValues";

    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String userName = "";
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String password = "";
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String dn;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<ChangeSignalReqBean> changeValues;

    public SetSignalReqBean() {
    }

    /**
     * Stores the given list reference, so changes made to the list after construction show in the
     * request.
     */
    public SetSignalReqBean(String dn, List<ChangeSignalReqBean> changeValues) {
        this.dn = dn;
        this.changeValues = changeValues;
    }

    public List<ChangeSignalReqBean> getChangeValues() {
        return changeValues;
    }

    public String getDn() {
        return dn;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    public void setChangeValues(List<ChangeSignalReqBean> changeValues) {
        this.changeValues = changeValues;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
