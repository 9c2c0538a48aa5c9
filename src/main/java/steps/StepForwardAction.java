package steps;

import java.util.function.Consumer;

/**
 * Moves the indicator to the next step.
 */
public final class StepForwardAction implements Consumer<StepIndicator> {
    public StepForwardAction() {
    }

    @Override
    public void accept(StepIndicator indicator) {
        indicator.next();
    }
}
