/*
 * Completes the radio list bottom binding. With no id table and no includes, mapBindings fills a
 * single slot with the root, and that root becomes the button field. One dirty bit tracks pending
 * work. invalidateAll sets it and requests a rebind, and executeBindings clears it with nothing
 * further to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RadioListDialogBottomBindingImpl extends RadioListDialogBottomBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so only the root is mapped, into slot 0.
        sViewsWithIds = null;
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public RadioListDialogBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public RadioListDialogBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velrotia.jalrevia.button.DPButton) bindings[0]
            );
        // Clears the plain tag of the root button. setRootTag then records this binding on the
        // same view.
        this.button.setTag(null);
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
        // The local field count is 0, so there is nothing to observe and every notice reports no
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
