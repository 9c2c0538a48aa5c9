/*
 * Tests a charge-host signal by delegating to SetupGunNumberFragment.matchesCommFailureStatus,
 * which lets stream filters use that check as a named class.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Predicate;

public final class ChargeHostSignalFilterPredicate implements Predicate<ChargeHostSignalInfo> {
    @Override
    public boolean test(ChargeHostSignalInfo signal) {
        return SetupGunNumberFragment.matchesCommFailureStatus(signal);
    }
}
