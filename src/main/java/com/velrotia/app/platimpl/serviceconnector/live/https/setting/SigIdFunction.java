/*
 * Java Function mapping an OpenSiteConfigSigDevInfo to its signal id string; a null input throws
 * NullPointerException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;

import java.util.function.Function;

public final class SigIdFunction implements Function<OpenSiteConfigSigDevInfo, String> {
    @Override
    public String apply(OpenSiteConfigSigDevInfo t) {
        return t.getSigId();
    }
}
