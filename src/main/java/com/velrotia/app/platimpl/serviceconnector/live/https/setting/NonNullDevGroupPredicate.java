/*
 * A Predicate over device group infos that passes each non-null group, so stream filters can drop
 * null entries.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigDevGroupInfo;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Keeps the device groups that are present.
 */
public final class NonNullDevGroupPredicate implements Predicate<OpenSiteConfigDevGroupInfo> {
    public NonNullDevGroupPredicate() {
    }

    @Override
    public boolean test(OpenSiteConfigDevGroupInfo groupInfo) {
        return Objects.nonNull(groupInfo);
    }
}
