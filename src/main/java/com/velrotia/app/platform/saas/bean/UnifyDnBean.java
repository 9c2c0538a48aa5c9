/*
 * Holds the read-only list of UnifySignalBean entries nested under UnifyDeviceBean.
 */
package com.velrotia.app.platform.saas.bean;

import java.util.List;

public class UnifyDnBean {
    private List<UnifySignalBean> data;

    public List<UnifySignalBean> getData() {
        return data;
    }
}
