/*
 * Groups three SignalDataBean entries, a WLAN enable item and first- and second-priority items,
 * into one holder that only stores and returns the references, with no ordering or validation
 * between them.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.velrotia.app.platform.cloud.bean.SignalDataBean;

/**
 * 网络模式优先级
 */
public class NetworkModePriorityBean {
    /**
     * All three references are null until their setters are called, and the setters accept null.
     */
    private SignalDataBean wlanEnableItem;
    private SignalDataBean firstPriorityItem;
    private SignalDataBean secondPriorityItem;

    public SignalDataBean getFirstPriorityItem() {
        return firstPriorityItem;
    }

    public SignalDataBean getSecondPriorityItem() {
        return secondPriorityItem;
    }

    public SignalDataBean getWlanEnableItem() {
        return wlanEnableItem;
    }

    public void setFirstPriorityItem(SignalDataBean firstPriorityItem) {
        this.firstPriorityItem = firstPriorityItem;
    }

    public void setSecondPriorityItem(SignalDataBean secondPriorityItem) {
        this.secondPriorityItem = secondPriorityItem;
    }

    public void setWlanEnableItem(SignalDataBean wlanEnableItem) {
        this.wlanEnableItem = wlanEnableItem;
    }
}
