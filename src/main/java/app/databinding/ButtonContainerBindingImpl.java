/*
 * Binds the dp_button_container layout, whose only bound view is its root LinearLayout, and
 * declares no variables to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of dp_button_container, one button slot of the combined button widget: its root
 * container. No variables.
 */
public class ButtonContainerBindingImpl extends ButtonContainerBinding {
    /**
     * Null because nothing is included and no other views carry ids, so mapBindings fills only
     * index 0.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public ButtonContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ButtonContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root sits at index 0 of the one-slot array. There are no local fields to observe.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        // Clears the tag that mapBindings used to find the view.
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables there is never anything to rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
