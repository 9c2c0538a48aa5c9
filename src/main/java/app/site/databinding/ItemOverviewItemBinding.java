/*
 * Finds the one setting-row cell of its layout and runs a near-empty binding cycle around
 * mDirtyFlags. invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it,
 * and executeBindings only clears it, because there is no variable or observable field. The
 * constructor starts one such cycle.
 */
package app.site.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

/**
 * Binding for site_hm_item_overview_item: one setting row, a DPGeneralListCell that the setting
 * adapters fill themselves. It binds no variables.
 */
public class ItemOverviewItemBinding extends ViewDataBinding {
    /**
     * The static block at the end of the class fills this map during class initialization, before
     * any constructor can read it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final DPGeneralListCell siteHmOverviewItemCell;

    public long mDirtyFlags;

    public ItemOverviewItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Slot 0 is the tagged root and slot 1 the cell found by id.
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private ItemOverviewItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.siteHmOverviewItemCell = (DPGeneralListCell) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps this write consistent with the reads in hasPendingBindings and the
        // clear in executeBindings when they run on different threads.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.site_hm_overview_item_cell, 1);
    }
}
