/*
 * Mutable key/value pair for one node of a flow display, with a style flag that defaults to the
 * current (non-legacy) style.
 */
package com.velrotia.app.uikit.bean;

/**
 * 通用带流程显示的流程实体
 */
public class FlowViewBean {
    /**
     * 节点的key
     */
    private String key;

    /**
     * 节点的值
     */
    private String value;

    /**
     * 是否是旧版本样式 默认否
     */
    private boolean isLegacyStyle = false;

    /**
     * Leaves isLegacyStyle false, the same as passing false to the three-argument constructor.
     */
    public FlowViewBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public FlowViewBean(String key, String value, boolean isLegacyStyle) {
        this.key = key;
        this.value = value;
        this.isLegacyStyle = isLegacyStyle;
    }

    public boolean isLegacyStyle() {
        return isLegacyStyle;
    }

    public void setLegacyStyle(boolean legacyStyle) {
        isLegacyStyle = legacyStyle;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Produces a readable form with the key and value quoted, for logging.
     */
    @Override
    public String toString() {
        return "FlowViewBean{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", isLegacyStyle=" + isLegacyStyle +
                '}';
    }
}
