/*
 * Returns the Optional's value, or a blank new IpSettingInfo when it is empty; callers cast the
 * Object result themselves.
 */
package com.velrotia.app.configuration.netconfig;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import java.util.Optional;

public final class IpSettingInfoDefaults  {
    public static Object orElseDefaultIpSetting(Optional netItem) {
        return netItem.orElse(new IpSettingInfo());
    }
}
