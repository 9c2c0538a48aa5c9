package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;

import java.util.function.Function;

/**
 * Sort and de-duplication key of a device signal item: its signal id.
 */
public final class SortKeyFunction implements Function<OpenSiteConfigSigDevInfo, String> {
    public SortKeyFunction() {}

    @Override
    public String apply(OpenSiteConfigSigDevInfo info) {
        return info.getSigId();
    }
}
