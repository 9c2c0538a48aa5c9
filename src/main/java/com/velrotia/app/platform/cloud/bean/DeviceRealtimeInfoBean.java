/*
 * Wraps a device's realtime signal list. Field visibility ANY lets Jackson fill displayList
 * directly, even though it has no setter.
 */
package com.velrotia.app.platform.cloud.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import java.util.List;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class DeviceRealtimeInfoBean {
    private List<SignalDataBean> displayList;

    public List<SignalDataBean> getDisplayList() {
        return displayList;
    }
}
