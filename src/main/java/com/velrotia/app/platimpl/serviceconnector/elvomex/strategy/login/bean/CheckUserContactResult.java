package com.velrotia.app.platimpl.serviceconnector.elvomex.strategy.login.bean;

/**
 * 联系方式校验结果: the user id a contact (phone or mail) belongs to.
 */
public class CheckUserContactResult {
    private Integer userId;
    private String prepareId;

    public Integer getUserId() {
        return userId;
    }

    public String getPrepareId() {
        return prepareId;
    }
}
