/*
 * Binds a merge layout, so it receives an array of root views rather than one root, and the first
 * root is handed to the base class. Mapping uses one slot, and slot 0 holds the check box, which
 * the base class stores. The constructor clears its mapping tag, tags the roots with this binding
 * and calls invalidateAll; executeBindings only clears the pending flag, as the layout binds no
 * data.
 */
package app.uikit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of uikit_widget_check_box, a merge layout: its only root is the check box, which the
 * wrapping DpCheckBox holds. The layout declares no variable.
 */
public class UikitWidgetCheckBoxBinding extends CheckBoxBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without id-mapped views, mapBindings fills only slot 0 with the check box.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public UikitWidgetCheckBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }

    public UikitWidgetCheckBoxBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding root, matching the check box in slot 0.
        super(bindingComponent, roots[0], 0, (CheckBox) bindings[0]);
        // Clears the mapping tag from the check box before setRootTag stores this binding.
        this.checkBox.setTag(null);
        // The array form tags each root view, so the binding can be found from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit; hasPendingBindings stays true until executeBindings resets it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variable.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
