package steps;

import java.util.function.Consumer;

/**
 * Moves the indicator to the previous step.
 */
public final class StepBackwardAction implements Consumer<StepIndicator> {
    public StepBackwardAction() {
    }

    @Override
    public void accept(StepIndicator indicator) {
        indicator.previous();
    }
}
