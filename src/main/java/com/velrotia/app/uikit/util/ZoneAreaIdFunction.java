package com.velrotia.app.uikit.util;

import com.velrotia.app.uikit.bean.ZoneItemEntity;

import java.util.function.Function;

/**
 * 电站分区对象 - 从 ZoneItemEntity 提取 areaId
 */
public final class ZoneAreaIdFunction implements Function {
    /**
     * The input must be a ZoneItemEntity, or the cast throws.
     */
    public ZoneAreaIdFunction() {}

    @Override
    public Object apply(Object zoneItemEntity) {
        return ((ZoneItemEntity) zoneItemEntity).getAreaId();
    }
}
