package steps;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.function.Function;

/**
 * The icon at the end of the forward action's text (null when it has none).
 */
public final class ForwardDrawableExtractor implements Function<TextView, Drawable> {
    public ForwardDrawableExtractor() {
    }

    @Override
    public Drawable apply(TextView textView) {
        return textView.getCompoundDrawablesRelative()[2];
    }
}
