/*
 * Abstract base for a layout with one ScrollView and a bindable text string. The concrete subclass
 * supplies the ScrollView and implements setText.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that ScrollTextBinding binds.
 */
public abstract class ScrollTextBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ScrollView scrollView;

    /**
     * Nullable by declaration, so subclass bindings must handle the case where no text has been
     * set.
     */
    @Bindable
    @Nullable
    protected String text;

    protected ScrollTextBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
    }

    public abstract void setText(@Nullable String text);
}
