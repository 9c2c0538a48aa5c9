/*
 * Pairs an OauthLoginBean with a list of offering strings for an OAuth login call; both are plain
 * fields with no copying or null checks, and @Keep protects them from code shrinking.
 */
package com.velrotia.upgrade.bean;

import androidx.annotation.Keep;

import com.velrotia.app.platform.downupgrade.OauthLoginBean;

import java.util.List;

/**
 * 调用OAuth登录接口的相关参数组合
 */
@Keep
public class OauthOfferingBean {
    private OauthLoginBean bean;

    private List<String> offerings;


    public OauthLoginBean getBean() {
        return bean;
    }

    public List<String> getOfferings() {
        return offerings;
    }


    public void setBean(OauthLoginBean bean) {
        this.bean = bean;
    }

    public void setOfferings(List<String> offerings) {
        this.offerings = offerings;
    }
}
