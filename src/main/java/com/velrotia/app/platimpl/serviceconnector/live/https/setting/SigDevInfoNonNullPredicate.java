/*
 * Predicate that is true for any non-null OpenSiteConfigSigDevInfo; null passes the cast and gives
 * false, while another type throws ClassCastException.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;

import java.util.Objects;
import java.util.function.Predicate;

public final class SigDevInfoNonNullPredicate implements Predicate {
    @Override
    public final boolean test(Object t) {
        return Objects.nonNull((OpenSiteConfigSigDevInfo) t);
    }

    public SigDevInfoNonNullPredicate() {
    }
}
