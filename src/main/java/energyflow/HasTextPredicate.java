/*
 * Lets the static UpsHmEnergyFlowView.hasText check on a String be passed wherever a
 * Predicate<String> is expected, with no state of its own.
 */
package energyflow;

import com.velrotia.app.monitor.ui.UpsHmEnergyFlowView;

import java.util.function.Predicate;

/**
 * Predicate form of UpsHmEnergyFlowView.hasText.
 */
public final class HasTextPredicate implements Predicate<String> {
    public HasTextPredicate() {}

    @Override
    public final boolean test(String str) {
        return UpsHmEnergyFlowView.hasText(str);
    }
}
