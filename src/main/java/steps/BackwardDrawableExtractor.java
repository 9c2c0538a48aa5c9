package steps;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.function.Function;

/**
 * The icon at the start of the backward action's text (null when it has none).
 */
public final class BackwardDrawableExtractor implements Function<TextView, Drawable> {
    public BackwardDrawableExtractor() {
    }

    @Override
    public Drawable apply(TextView textView) {
        return textView.getCompoundDrawablesRelative()[0];
    }
}
