/*
 * Lets the static UpsHmEnergyFlowView.hasContent check on a String be passed wherever a
 * Predicate<String> is expected, with no state of its own.
 */
package energyflow;

import com.velrotia.app.monitor.ui.UpsHmEnergyFlowView;

import java.util.function.Predicate;

/**
 * Predicate form of UpsHmEnergyFlowView.hasContent.
 */
public final class HasContentPredicate implements Predicate<String> {
    public HasContentPredicate() {}

    @Override
    public final boolean test(String str) {
        return UpsHmEnergyFlowView.hasContent(str);
    }
}
