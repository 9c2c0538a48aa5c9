/*
 * ToIntFunction that casts an item to LooseTextView.TextItem and returns
 * LooseTextView.getItemWidth for it.
 */
package app.monitor.model;

import com.velrotia.app.uikit.views.LooseTextView;

import java.util.function.ToIntFunction;

public final class LooseTextWidthFunction implements ToIntFunction {
    public LooseTextWidthFunction() {}

    @Override
    public final int applyAsInt(Object item) {
        return LooseTextView.getItemWidth((LooseTextView.TextItem) item);
    }
}
