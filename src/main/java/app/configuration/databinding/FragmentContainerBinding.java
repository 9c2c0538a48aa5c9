/*
 * Exposes a layout's single FrameLayout, set once by the constructor. The layout has no bindable
 * variables.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout that FragmentContainerBindingImpl binds.
 */
public abstract class FragmentContainerBinding extends ViewDataBinding {
    /**
     * The field has the same simple name as the class. Inside this class, an unqualified
     * FragmentContainerBinding in an expression refers to the field, so use the type's full name
     * where the type is meant.
     */
    @NonNull
    public final android.widget.FrameLayout FragmentContainerBinding;

    protected FragmentContainerBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout FragmentContainerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.FragmentContainerBinding = FragmentContainerBinding;
    }
}
