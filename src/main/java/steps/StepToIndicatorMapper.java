package steps;

import java.util.function.Function;

/**
 * A step as the indicator shows it: its title.
 */
public final class StepToIndicatorMapper implements Function<StepItem, String> {
    public StepToIndicatorMapper() {
    }

    @Override
    public String apply(StepItem item) {
        return item.getTitle();
    }
}
