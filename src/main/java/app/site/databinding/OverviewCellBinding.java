/*
 * Concrete binding for an overview list item made of one DPGeneralListCell inside a root
 * ConstraintLayout. The cell's id is mapped to slot 1 by a static block at the end of the class,
 * which still runs before any constructor because all static initializers finish during class
 * initialization. setVariable accepts the BR.item id and stores an OverviewItem in the super class
 * field, but no dirty bit is set and executeBindings only clears the flag, so the item is not
 * written to the cell by this class.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.BR;

import com.velrotia.app.monitor.bean.OverviewItem;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

public class OverviewCellBinding extends ForceUpdateDefaultPassItemBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 2, the full-refresh bit, is ever set in this class.
     */
    public long mDirtyFlags;

    public OverviewCellBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Two slots: the root at 0 and the cell at 1; sViewsWithIds is already filled by the
        // trailing static block when this runs.
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    public OverviewCellBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The root is passed to the super class, which exposes it as rootLayout; its tag is
        // cleared right after.
        super(component, root, 0, (DPGeneralListCell) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        // Only the item id is handled; other ids return false.
        if (BR.item != variableId) {
            return false;
        }
        setOverviewItem((OverviewItem) variable);
        return true;
    }

    @Override
    public void setOverviewItem(@Nullable OverviewItem overviewItem) {
        // Stores the item without marking the binding dirty or requesting a rebind.
        this.overviewItem = overviewItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Static blocks run in source order, so sViewsWithIds stays null until this block runs,
        // which is still before the first instance is made.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.site_hm_force_cell, 1);
    }
}
