/*
 * Maps a DeviceCount.CountInfo to its integer count through the Function interface, boxing the
 * result.
 */
package com.velrotia.app.platform.saas.bean;

import java.util.function.Function;

public final class DeviceCountGetter implements Function<DeviceCount.CountInfo, Integer> {
    @Override
    public Integer apply(DeviceCount.CountInfo str) {
        return str.getCount();
    }
}
