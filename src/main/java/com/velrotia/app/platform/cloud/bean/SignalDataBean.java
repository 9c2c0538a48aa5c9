/*
 * Extends the shared config bean with a signal name id and minimum and maximum bounds kept as
 * text. Here the bounds have setters only.
 */
package com.velrotia.app.platform.cloud.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class SignalDataBean extends BaseConfigBean {
    private String signalNameId;
    private String maxValue;
    private String minValue;

    /**
     * 以任意 Map 设置枚举, 保留其遍历顺序
     *
     * @param enumMap 枚举
     */
    public void setEnumList(Map<String, String> enumMap) {
        // Copies the entries into a LinkedHashMap so they keep the given map's iteration order; a
        // TreeMap argument, for example, keeps its sorted order. A null map is passed on as null
        // rather than copied.
        setEnumList(enumMap == null ? null : new LinkedHashMap<>(enumMap));
    }

    public String getSignalNameId() {
        return signalNameId;
    }

    public void setSignalNameId(String signalNameId) {
        this.signalNameId = signalNameId;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }
}
