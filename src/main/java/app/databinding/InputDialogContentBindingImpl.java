/*
 * Completes the input dialog binding. The layout has no ids to map and no includes, so the
 * one-slot binding array holds only the root, which becomes the editText field. Binding state is a
 * single dirty bit. invalidateAll sets it and requests a rebind, and executeBindings clears it
 * with nothing else to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class InputDialogContentBindingImpl extends InputDialogContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings records only the root, in slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public InputDialogContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public InputDialogContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velrotia.jalrevia.edittext.DPEditText) bindings[0]
            );
        // Clears the plain tag on the root. setRootTag then records this binding on that view.
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every notice reports no change.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
