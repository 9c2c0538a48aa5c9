/*
 * Concrete binding for a group item with four DPGeneralListCell views stacked in a root
 * LinearLayout. The static block maps the four cell ids to slots 1 to 4, mapBindings fills five
 * slots, and the constructor passes all five views to the super class with slot 0 as the
 * container. No variables or observable fields exist, so a binding pass only clears the one dirty
 * flag that invalidateAll sets.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public class FourCellListBinding extends BranchGroupItemBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 4 follow the cell ids in order and match the casts in the constructor.
        sparseIntArray.put(R.id.cell1, 1);
        sViewsWithIds.put(R.id.cell2, 2);
        sViewsWithIds.put(R.id.cell3, 3);
        sViewsWithIds.put(R.id.cell4, 4);
    }

    public long mDirtyFlags;

    public FourCellListBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Five slots: the container at 0 and the four cells.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    public FourCellListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Unlike the other bindings here, the root LinearLayout is handed to the super class as
        // container instead of being kept in a field of this class.
        super(component, root, 0, (DPGeneralListCell) bindings[1], (DPGeneralListCell) bindings[2],
                (DPGeneralListCell) bindings[3], (DPGeneralListCell) bindings[4], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1;
        // Only the container's tag is cleared; the cells are located by id, not by binding tag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the full pass.
            this.mDirtyFlags = 0;
        }
    }
}
