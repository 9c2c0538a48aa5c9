/*
 * Wraps the indicator's hide call as a Consumer, to pass it as an action.
 */
package steps;

import java.util.function.Consumer;

/**
 * Hides the indicator.
 */
public final class StepIndicatorHider implements Consumer<StepIndicator> {
    public StepIndicatorHider() {
    }

    @Override
    public void accept(StepIndicator indicator) {
        indicator.hide();
    }
}
