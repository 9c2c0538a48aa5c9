/*
 * Accepts a charge-host signal exactly when SetupGunNumberFragment.matchesSetGunNoSignal accepts
 * it, for use as a stream or Optional filter.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;

import java.util.function.Predicate;

public final class ChargeHostSignalPredicate implements Predicate<ChargeHostSignalInfo> {
    @Override
    public boolean test(ChargeHostSignalInfo signal) {
        return SetupGunNumberFragment.matchesSetGunNoSignal(signal);
    }
}
