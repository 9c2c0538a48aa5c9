/*
 * Two link kinds with fixed ids 1 and 2, so the ids start at 1, not at ordinal 0.
 */
package com.velrotia.app.platform.commonsetting.upbean;

/**
 * 配置项之间的联动类型: 可见性联动, 值相等校验
 */
public enum DataLinkType {
    VISIBLE(1),
    EQUAL(2);

    private final int id;

    DataLinkType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
