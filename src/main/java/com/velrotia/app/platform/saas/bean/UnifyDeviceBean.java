/*
 * Forms the top of a three-level structure: a list of UnifyDnBean, each holding a list of
 * UnifySignalBean.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class UnifyDeviceBean {
    private List<UnifyDnBean> data;

    public List<UnifyDnBean> getData() {
        return data;
    }
}
