/*
 * Concrete binding for the footer layout, whose only view is its root AppCompatTextView, kept in
 * mboundView0. No ids are registered, so mapBindings fills a one-slot array with the root alone.
 * The single variable, item, arrives through setVariable or setItem and is stored in the
 * base-class field. mDirtyFlags is the pending-state flag: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it under the instance lock.
 */
package app.binding.item;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingvars.BR;

public class ItemSettingOrConfigFooterBindingImpl extends ItemSettingOrConfigFooterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view besides the root needs an id-based slot.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView0;

    public ItemSettingOrConfigFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 1 holds only the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemSettingOrConfigFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The trailing 0 selects the base constructor overload that takes the extra int.
        super(bindingComponent, root, 0, 0);
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is nonzero, so hasPendingBindings returns true until executeBindings runs; it
            // also replaces the all-ones initial value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(BR.item, item) stores item and returns true, while any other id
        // leaves the binding unchanged and returns false.
        if (BR.item == variableId) {
            setItem((com.velrotia.app.uikit.bean.multitype.GenericItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velrotia.app.uikit.bean.multitype.GenericItem Item) {
        // Stores only the reference; mDirtyFlags is left as it is and no rebind is requested.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag; no view reads mItem here, so nothing else is updated.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
