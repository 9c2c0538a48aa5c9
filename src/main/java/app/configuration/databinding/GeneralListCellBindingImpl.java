/*
 * Wraps a layout whose root is a single DPGeneralListCell, which is handed to the superclass as
 * its only view. There are no variables, observed fields or expressions, so the dirty-flag methods
 * only track whether the first pass after invalidateAll has run.
 */
package app.configuration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.jalrevia.list.DPGeneralListCell;

public class GeneralListCellBindingImpl extends DevItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public GeneralListCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root cell itself; the id map is null, so no other views are
        // collected.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public GeneralListCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DPGeneralListCell) bindings[0]
        );
        // Clears the tag mapBindings read from the root cell before setRootTag records this
        // binding on it.
        this.listCell.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts any id without storing it, because the layout declares no variables.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
