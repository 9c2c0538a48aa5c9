/*
 * Abstract base for a row with a selection icon, a label and a value. It has two bindable flags:
 * selected, set through the subclass's setSelected, and editable, set here.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that SignalConfigItemBinding binds.
 */
public abstract class SignalConfigItemBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView selectedIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueView;

    /**
     * Boxed Boolean, so subclass bindings must handle null as a third state besides true and
     * false.
     */
    @Bindable
    @Nullable
    protected java.lang.Boolean selected;

    protected SignalConfigItemBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView selectedIcon, androidx.appcompat.widget.AppCompatTextView labelView, androidx.appcompat.widget.AppCompatTextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.selectedIcon = selectedIcon;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    /**
     * Whether the row's value may be changed (display-only rows may not).
     */
    @Bindable
    protected boolean editable;

    /**
     * Only stores the flag. It neither notifies observers nor calls requestRebind itself.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public abstract void setSelected(@Nullable java.lang.Boolean Selected);
}
