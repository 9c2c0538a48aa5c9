/*
 * Maps a DeviceCount.CountInfo to its sub-type string through the Function interface, with no
 * checks.
 */
package com.velrotia.app.platform.saas.bean;

import java.util.function.Function;

public final class DeviceSubTypeGetter implements Function<DeviceCount.CountInfo, String> {
    @Override
    public String apply(DeviceCount.CountInfo str) {
        return str.getSubType();
    }
}
