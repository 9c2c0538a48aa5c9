/*
 * Concrete binding for a list cell layout holding one DPGeneralListCell inside a ConstraintLayout
 * root. The two-argument constructor maps two slots, the root and the cell, and passes both to
 * BranchItemBinding. It has no bound data, so invalidateAll sets a pending flag that
 * executeBindings simply clears.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * ListCellBinding
 */
public class ListCellBinding extends BranchItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The cell takes slot 1; slot 0 is the root passed on as the ConstraintLayout.
        sViewsWithIds.put(R.id.cell, 1);
    }

    /**
     * Starts with all bits set, so the binding reports pending work before invalidateAll narrows
     * it to 1.
     */
    public long mDirtyFlags = -1L;

    public ListCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DPGeneralListCell) bindings[1]
                , (ConstraintLayout) bindings[0]);
        // The tag is cleared before setRootTag ties this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ListCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the cell.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings then returns true until executeBindings resets the flags to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
