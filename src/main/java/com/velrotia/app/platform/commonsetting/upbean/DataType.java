/*
 * The ids equal the ordinals 0 to 5 today, but getId returns the stated value, so reordering the
 * constants would not change it.
 */
package com.velrotia.app.platform.commonsetting.upbean;

/**
 * 上传证书配置项类型, id 也是列表的 item view type
 */
public enum DataType {
    GROUP(0),
    SELECT(1),
    PWD(2),
    SWITCH(3),
    SWITCH_GROUP(4),
    ENUM(5);

    private final int id;

    DataType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
