/*
 * Predicate that casts each element to ChargeHostSignalInfo and delegates to
 * SetupGunNumberFragment.matchesSoftAddrUnsupported, so stream filter calls can pass it without a
 * lambda.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Predicate;

/**
 * Predicate form of ChargeHostSignalPage.matchesSoftAddrUnsupported.
 */
public final class SignalInfoFilterPredicate implements Predicate {
    public SignalInfoFilterPredicate() {}

    @Override
    public final boolean test(Object o) {
        return SetupGunNumberFragment.matchesSoftAddrUnsupported((ChargeHostSignalInfo) o);
    }
}
